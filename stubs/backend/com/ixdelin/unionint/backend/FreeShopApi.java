/*
 * Backend stand-in: the paths of the free shop (customers and their tokens, sliders, brands,
 * products, coupons, checkout) and a stand-in of the Nagad payment page, which answers unpaid
 * unless a test marks the payment paid.
 */
package com.ixdelin.unionint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.UUID;

import static com.ixdelin.unionint.backend.Backend.blank;
import static com.ixdelin.unionint.backend.Backend.ok;
import static com.ixdelin.unionint.backend.Backend.status;
import static com.ixdelin.unionint.backend.Backend.statusList;
import static com.ixdelin.unionint.backend.Backend.str;

class FreeShopApi {
    static final String NAGAD_PAGE = "api/ecommerce/nagad_page/";

    static void register(Backend b) {
        b.on("api/auth/login", (req, be) -> {
            String user = req.get("username") == null ? "" : req.get("username");
            for (JsonElement e : be.table("customers")) {
                JsonObject c = e.getAsJsonObject();
                boolean named = user.equals(str(c, "username")) || user.equals(str(c, "phone")) || user.equals(str(c, "email"));
                if (named && str(c, "password").equals(req.get("password"))) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    c.addProperty("access_token", token);
                    JsonObject out = new JsonObject();
                    out.addProperty("access_token", token);
                    out.addProperty("token_type", "bearer");
                    out.addProperty("account_type", str(c, "account_type"));
                    out.addProperty("user_id", str(c, "id"));
                    return ok(out);
                }
            }
            return status(401, message("Invalid username or password."));
        });
        b.on("api/auth/register", (req, be) -> {
            String error = null;
            if (blank(req.get("name"))) error = "The name field is required.";
            else if (blank(req.get("phone"))) error = "The phone field is required.";
            else if (be.find("customers", "phone", req.get("phone")) != null) error = "The phone has already been taken.";
            else if (!blank(req.get("email")) && be.find("customers", "email", req.get("email")) != null) error = "The email has already been taken.";
            else if (req.get("password") == null || req.get("password").length() < 6) error = "The password must be at least 6 characters.";
            else if (!req.get("password").equals(req.get("password_confirmation"))) error = "The password confirmation does not match.";
            if (error != null) return status(422, message(error));
            JsonObject c = new JsonObject();
            c.addProperty("id", be.nextId("customers"));
            c.addProperty("name", req.get("name"));
            c.addProperty("username", req.get("phone"));
            c.addProperty("email", req.get("email"));
            c.addProperty("phone", req.get("phone"));
            c.addProperty("password", req.get("password"));
            c.addProperty("gender", req.get("gender"));
            c.addProperty("account_type", "customer");
            c.addProperty("access_token", "");
            be.table("customers").add(c);
            JsonObject out = message("Registration successful. Please log in.");
            out.addProperty("status", 200);
            return ok(out);
        });
        b.on("api/auth/profile", (req, be) -> {
            JsonObject c = customer(req, be);
            if (c == null) return unauthenticated();
            JsonObject user = new JsonObject();
            for (String k : new String[]{"name", "address", "phone", "email", "gender"}) {
                if (c.has(k)) user.add(k, c.get(k));
            }
            JsonObject out = new JsonObject();
            out.add("user", user);
            return ok(out);
        });
        b.on("api/auth/logout", (req, be) -> {
            JsonObject c = customer(req, be);
            if (c == null) return unauthenticated();
            c.addProperty("access_token", "");
            return ok(message("Successfully logged out"));
        });

        b.on("api/ecommerce/slider", (req, be) -> statusList("sliders", be.table("free_sliders")));
        b.on("api/ecommerce/brand", (req, be) -> {
            JsonArray brands = new JsonArray();
            for (JsonElement e : be.table("free_brands")) {
                JsonObject brand = e.getAsJsonObject().deepCopy();
                brand.addProperty("products_count", products(be, "brand_id", brand.get("id").getAsInt(), 0).size());
                brands.add(brand);
            }
            return statusList("brands", brands);
        });
        for (String flag : new String[]{"featured", "trending", "flash_deal", "best_sale", "new_arrival"}) {
            b.on("api/ecommerce/" + flag + "_product", (req, be) -> statusList("products", products(be, flag, 1, 6)));
            b.on("api/ecommerce/" + flag + "_product_all", (req, be) -> statusList("products", products(be, flag, 1, 0)));
        }
        b.on("api/ecommerce/whole_sale_product", (req, be) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : be.table("free_products")) {
                if (e.getAsJsonObject().get("whole_sale_quantity").getAsInt() > 0) all.add(e);
            }
            int page = req.get("page") == null ? 1 : Integer.parseInt(req.get("page"));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) out.add(all.get(i));
            return statusList("products", out);
        });
        b.on("api/ecommerce/brand_wise_product/", (req, be) -> statusList("products", products(be, "brand_id", last(req), 0)));
        b.on("api/ecommerce/category_wise_product/", (req, be) -> statusList("products", products(be, "category_id", last(req), 0)));
        b.on("api/ecommerce/subcat_wise_product/", (req, be) -> statusList("products", products(be, "sub_category_id", last(req), 0)));
        b.on("api/ecommerce/product_detail/", (req, be) -> {
            JsonObject p = be.find("free_products", "id", String.valueOf(last(req)));
            if (p == null) return status(404, message("Product not found"));
            JsonObject out = new JsonObject();
            out.addProperty("status", 200);
            out.add("product", p);
            return ok(out);
        });

        b.on("api/ecommerce/coupon_list", (req, be) -> {
            if (customer(req, be) == null) return unauthenticated();
            return statusList("coupons", be.table("free_coupons"));
        });
        b.on("api/ecommerce/apply_coupon", (req, be) -> {
            if (customer(req, be) == null) return unauthenticated();
            JsonObject coupon = be.find("free_coupons", "coupon_code", req.get("coupon_code"));
            JsonObject out = new JsonObject();
            if (coupon == null || expired(coupon)) {
                out.addProperty("status", 400);
                out.addProperty("message", "Coupon not found or expired");
                return ok(out);
            }
            out.addProperty("status", 200);
            out.add("coupons", coupon);
            return ok(out);
        });

        b.on("api/ecommerce/amount_set", (req, be) -> {
            JsonObject c = customer(req, be);
            if (c == null) return unauthenticated();
            JsonObject pay = new JsonObject();
            int id = be.nextId("nagad_payments");
            pay.addProperty("id", id);
            pay.addProperty("transaction", "NGD" + (100000 + id));
            pay.addProperty("customer_id", c.get("id").getAsInt());
            pay.addProperty("amount", Integer.parseInt(req.get("amount")));
            pay.addProperty("status", "unpaid");
            be.table("nagad_payments").add(pay);
            JsonObject out = new JsonObject();
            out.addProperty("url", "http://" + req.headers.get("host") + "/" + NAGAD_PAGE + id);
            return ok(out);
        });
        // The gateway page: the result it hands to the app's page script (Android.showToast).
        b.on(NAGAD_PAGE, (req, be) -> {
            JsonObject pay = be.find("nagad_payments", "id", String.valueOf(last(req)));
            if (pay == null) return status(404, message("No such payment"));
            boolean paid = "paid".equals(str(pay, "status"));
            JsonObject out = new JsonObject();
            out.addProperty("status", str(pay, "status"));
            out.addProperty("result", paid ? str(pay, "transaction") : "error");
            return ok(out);
        });

        b.on("api/ecommerce/checkout", (req, be) -> {
            JsonObject c = customer(req, be);
            if (c == null) return unauthenticated();
            return checkout(req.json, c, be);
        });
    }

    /** The customer whose token is in the "Authorization: bearer <token>" header, or null. */
    static JsonObject customer(Backend.Request req, Backend be) {
        String auth = req.headers.get("authorization");
        if (auth == null || !auth.toLowerCase().startsWith("bearer ")) return null;
        String token = auth.substring(7).trim();
        return token.isEmpty() ? null : be.find("customers", "access_token", token);
    }

    private static Backend.Reply checkout(JsonObject body, JsonObject customer, Backend be) {
        JsonArray lines = body == null || !body.has("products") ? new JsonArray() : body.getAsJsonArray("products");
        if (lines.size() == 0) return refused("Your cart is empty");
        int subtotal = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = be.find("free_products", "id", line.get("product_id").getAsString());
            int qty = line.get("quantity").getAsInt();
            if (p == null || qty < 1) return refused("Unknown product in the cart");
            subtotal += p.get("current_price").getAsInt() * qty;
        }
        int total = subtotal;
        int couponId = body.has("coupon_id") ? body.get("coupon_id").getAsInt() : 0;
        if (couponId > 0) {
            JsonObject coupon = be.find("free_coupons", "id", String.valueOf(couponId));
            if (coupon == null || expired(coupon)) return refused("Coupon not found or expired");
            if (coupon.get("shopping_amount").getAsInt() >= subtotal) return refused("The cart is below the coupon's minimum");
            int discount = coupon.get("discount").getAsInt();
            total = "flat".equals(str(coupon, "type")) ? subtotal - discount : subtotal - subtotal * discount / 100;
        }
        if (body.get("amount").getAsInt() != total) return refused("The amount does not match the cart total " + total);
        String method = "cash_on_delivery";
        if (!body.has("payment_method") || body.get("payment_method").isJsonNull()) {
            JsonObject pay = be.find("nagad_payments", "transaction", str(body, "order_id"));
            if (pay == null || !"paid".equals(str(pay, "status")) || pay.get("amount").getAsInt() != total
                    || pay.get("customer_id").getAsInt() != customer.get("id").getAsInt()) {
                return refused("The Nagad payment was not made");
            }
            pay.addProperty("status", "used");
            method = "nagad";
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", be.nextId("free_orders"));
        order.addProperty("customer_id", customer.get("id").getAsInt());
        order.addProperty("payment_method", method);
        order.addProperty("transaction", str(body, "order_id"));
        order.addProperty("subtotal", subtotal);
        order.addProperty("coupon_id", couponId);
        order.addProperty("total", total);
        order.add("products", lines);
        for (String k : new String[]{"name", "phone", "address", "city", "zip", "notes", "latitude", "longitude"}) {
            order.add(k, body.get(k));
        }
        order.addProperty("status", "pending");
        be.table("free_orders").add(order);
        JsonObject out = message("Your order has been placed successfully");
        out.addProperty("status", 200);
        out.addProperty("order_id", order.get("id").getAsInt());
        return ok(out);
    }

    /** Rows of free_products whose field equals the value; at most max rows (0 = all). */
    private static JsonArray products(Backend be, String field, int value, int max) {
        JsonArray out = new JsonArray();
        for (JsonElement e : be.table("free_products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has(field) && p.get(field).getAsInt() == value && (max == 0 || out.size() < max)) out.add(p);
        }
        return out;
    }

    private static boolean expired(JsonObject coupon) {
        return LocalDate.parse(str(coupon, "end_date")).isBefore(LocalDate.now());
    }

    private static Backend.Reply refused(String why) {
        JsonObject out = message(why);
        out.addProperty("status", 400);
        return ok(out);
    }

    private static Backend.Reply unauthenticated() {
        return status(401, message("Unauthenticated."));
    }

    private static JsonObject message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return out;
    }

    private static int last(Backend.Request req) {
        return Integer.parseInt(req.path.substring(req.path.lastIndexOf('/') + 1));
    }
}
