/*
 * Backend stand-in: the paths of the product shop (catalogue, cart orders, vouchers), answered from
 * the tables eco_categories, eco_products (with stock), eco_slides, eco_special_offers,
 * eco_customers and eco_orders (one row per ordered product, by voucher).
 */
package com.ixdelin.unionint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static com.ixdelin.unionint.backend.Backend.fail;
import static com.ixdelin.unionint.backend.Backend.list;
import static com.ixdelin.unionint.backend.Backend.ok;
import static com.ixdelin.unionint.backend.Backend.str;
import static com.ixdelin.unionint.backend.Backend.text;

class EcoShopApi {

    static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        b.on("api/slide.php", (req, be) -> list("report", be.table("eco_slides")));

        b.on("api/home_page_category.php", (req, be) -> list("report", categories(be)));

        b.on("api/category_wise_product.php", (req, be) -> {
            JsonArray menu = new JsonArray();
            for (JsonElement c : categories(be)) {
                if (c.getAsJsonObject().get("products").getAsInt() > 0) menu.add(c);
            }
            return list("menu", menu);
        });

        b.on("api/home_page.php", (req, be) -> {
            JsonArray home = new JsonArray();
            for (JsonElement p : be.table("eco_products")) {
                if (str(p.getAsJsonObject(), "home").equals("1")) home.add(product(p.getAsJsonObject()));
            }
            return list("report", home);
        });

        b.on("api/home_special_category.php", (req, be) -> {
            JsonArray offers = be.table("eco_special_offers");
            if (offers.size() == 0) return fail("No special offer now.");
            JsonArray products = new JsonArray();
            for (JsonElement o : offers) {
                JsonObject p = be.find("eco_products", "id", str(o.getAsJsonObject(), "product_id"));
                if (p != null) products.add(product(p));
            }
            JsonObject out = list("report", products).body.getAsJsonObject();
            out.addProperty("category", str(offers.get(0).getAsJsonObject(), "title"));
            return ok(out);
        });

        b.on("api/search_product.php", (req, be) -> {
            String search = text(req.get("search")).trim().toLowerCase();
            if (search.isEmpty()) return fail("Type a product name.");
            JsonArray found = new JsonArray();
            for (JsonElement p : be.table("eco_products")) {
                if (str(p.getAsJsonObject(), "title").toLowerCase().contains(search)) found.add(product(p.getAsJsonObject()));
            }
            if (found.size() == 0) return fail("No product found for \"" + req.get("search") + "\"");
            return list("report", found);
        });

        b.on("api/product_details.php", (req, be) -> {
            JsonObject p = be.find("eco_products", "id", text(req.get("product_id")));
            if (p == null) return fail("Product not found.");
            JsonObject out = product(p);
            out.addProperty("details", str(p, "details"));
            return ok(out);
        });

        // "limit" is the page number, from 1; no "category" means every product.
        b.on("api/category_wise_prodict.php", (req, be) -> {
            String category = req.get("category");
            int page = Math.max(1, Integer.parseInt(text(req.get("limit")).isEmpty() ? "1" : req.get("limit")));
            JsonArray all = new JsonArray();
            for (JsonElement p : be.table("eco_products")) {
                if (category == null || str(p.getAsJsonObject(), "category").equals(category)) all.add(product(p.getAsJsonObject()));
            }
            JsonArray pageRows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) pageRows.add(all.get(i));
            return list("report", pageRows);
        });

        // A guest's details for an order: a customer row whose id is then sent as user_id.
        b.on("api/cart_submit.php", (req, be) -> {
            if (text(req.get("name")).isEmpty() || text(req.get("mobile")).isEmpty() || text(req.get("address")).isEmpty()) {
                return fail("Name, mobile and address are needed.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(be.nextId("eco_customers")));
            for (String f : new String[]{"unique_id", "payment_method", "trans_id", "device_id", "user_name", "name", "mobile", "address"}) {
                row.addProperty(f, text(req.get(f)));
            }
            be.table("eco_customers").add(row);
            JsonObject out = new JsonObject();
            out.addProperty("userid", row.get("id").getAsString());
            out.addProperty("error_report", "Customer saved.");
            return ok(out);
        });

        // One cart row: takes the quantity from the stock and records it under the voucher unique_id.
        b.on("api/cart_insert.php", (req, be) -> {
            JsonObject p = be.find("eco_products", "id", text(req.get("product_id")));
            if (p == null) return fail("Product not found.");
            int quantity;
            try {
                quantity = Integer.parseInt(text(req.get("quantity")));
            } catch (NumberFormatException e) {
                return fail("Wrong quantity.");
            }
            if (quantity <= 0) return fail("Wrong quantity.");
            if (text(req.get("unique_id")).isEmpty() || text(req.get("user_id")).isEmpty()) return fail("Missing order or user.");
            int stock = p.get("stock").getAsInt();
            if (quantity > stock) return fail(str(p, "title") + ": only " + stock + " in stock.");
            p.addProperty("stock", stock - quantity);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(be.nextId("eco_orders")));
            for (String f : new String[]{"unique_id", "product_id", "point", "size", "color", "special_price", "money",
                    "device_id", "user_id", "ship_cost", "trans_id", "agent", "quantity"}) {
                row.addProperty(f, text(req.get(f)));
            }
            row.addProperty("date", LocalDate.now().toString());
            be.table("eco_orders").add(row);
            JsonObject out = new JsonObject();
            out.addProperty("error_report", "Order placed.");
            return ok(out);
        });

        b.on("api/voucher_report.php", (req, be) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : be.table("eco_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "unique_id").equals(text(req.get("voucher")))) continue;
                JsonObject p = be.find("eco_products", "id", str(o, "product_id"));
                JsonObject row = new JsonObject();
                row.addProperty("product_id", str(o, "product_id"));
                row.addProperty("title", p == null ? "" : str(p, "title"));
                row.addProperty("quantity", str(o, "quantity"));
                row.addProperty("money", String.valueOf(Double.parseDouble(str(o, "money")) * Integer.parseInt(str(o, "quantity"))).replaceAll("\\.0$", ""));
                row.addProperty("agent", str(o, "agent"));
                row.addProperty("date", str(o, "date"));
                rows.add(row);
            }
            if (rows.size() == 0) return fail("No purchase for this voucher.");
            return list("report", rows);
        });
    }

    /** Categories with the number of their products. */
    static JsonArray categories(Backend be) {
        JsonArray out = new JsonArray();
        for (JsonElement e : be.table("eco_categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement p : be.table("eco_products")) {
                if (str(p.getAsJsonObject(), "category").equals(str(c, "id"))) count++;
            }
            c.addProperty("products", count);
            out.add(c);
        }
        return out;
    }

    /** A product as the lists show it (no long details). */
    static JsonObject product(JsonObject p) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "title", "image", "price", "pro_price", "point", "category"}) {
            out.addProperty(f, str(p, f));
        }
        out.addProperty("stock", p.get("stock").getAsInt());
        return out;
    }
}
