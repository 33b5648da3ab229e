/*
 * Backend stand-in: the paths of the service directories, mobile recharge, packages, banking and training.
 */
package com.ixdelin.unionint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static com.ixdelin.unionint.backend.Backend.blank;
import static com.ixdelin.unionint.backend.Backend.fail;
import static com.ixdelin.unionint.backend.Backend.list;
import static com.ixdelin.unionint.backend.Backend.ok;

class ServicesApi {

    static void register(Backend b) {
        b.on("api/service_search.php", (req, be) -> {
            JsonArray out = new JsonArray();
            int limit = limit(req.get("limit"));
            for (JsonElement e : be.table("services")) {
                JsonObject r = e.getAsJsonObject();
                if (out.size() < limit && eq(r, "category", req.get("category")) && place(r, req, "division")
                        && place(r, req, "district") && place(r, req, "thana")) {
                    JsonObject row = r.deepCopy();
                    row.addProperty("division", name(be, "divisions", "Division_ID", r.get("division").getAsString()));
                    row.addProperty("district", name(be, "districts", "District_ID", r.get("district").getAsString()));
                    row.addProperty("thana", name(be, "thanas", "Thana_ID", r.get("thana").getAsString()));
                    out.add(row);
                }
            }
            JsonObject body = new JsonObject();
            body.add("report", out);
            if (out.size() == 0) {
                body.addProperty("error", 1);
                body.addProperty("error_report", "No " + req.get("category") + " found here.");
            }
            return ok(body);
        });
        b.on("api/service_insert.php", (req, be) -> {
            if (be.member(req) == null) return fail("Wrong user name or password.");
            if (blank(req.get("name")) || blank(req.get("mobile"))) return fail("Name and mobile are required.");
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(be.nextId("services")));
            for (String f : new String[]{"category", "name", "mobile", "mobile2", "division", "district", "thana"}) {
                row.addProperty(f, req.get(f) == null ? "" : req.get(f));
            }
            row.addProperty("image", req.get("image") == null ? "" : "service/" + req.get("image"));
            be.table("services").add(row);
            return ok(new JsonObject());
        });
        b.on("api/courier_list.php", (req, be) -> list(be, "couriers", r -> true));
        b.on("api/agent_list.php", (req, be) -> list(be, "agents", r -> true));

        b.on("api/load_permission.php", (req, be) -> {
            JsonObject m = be.find("members", "id", req.get("user_id"));
            if (m == null) return fail("Unknown member.");
            JsonObject out = new JsonObject();
            out.addProperty("balance", balance(m));
            out.addProperty("permission", permission(be, m));
            return ok(out);
        });
        b.on("api/load_rate.php", (req, be) -> {
            double amount = number(req.get("amount"));
            if (amount <= 0) return fail("Enter an amount.");
            double rate = rate(be, req.get("country"));
            if (rate <= 0) return fail("No rate for this country.");
            JsonObject out = new JsonObject();
            out.addProperty("rate", rate);
            out.addProperty("cost", amount * rate);
            return ok(out);
        });
        b.on("api/load_request.php", (req, be) -> request(req, be, null));
        b.on("api/load_request2.php", (req, be) -> request(req, be, new String[]{"name", "bank", "branch", "account"}));
        b.on("api/load_report.php", (req, be) -> {
            String[] lim = req.get("limit") == null ? new String[]{"0"} : req.get("limit").split(",");
            int from = (int) number(lim[0]), count = lim.length > 1 ? (int) number(lim[1]) : 10;
            JsonArray mine = new JsonArray();
            JsonArray rows = be.table("load_requests");
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject r = rows.get(i).getAsJsonObject();
                if (eq(r, "user_id", req.get("user_id")) && eq(r, "type", req.get("type"))) mine.add(r);
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < mine.size() && i < from + count; i++) page.add(mine.get(i));
            if (page.size() == 0) return fail("No more reports.");
            JsonObject body = new JsonObject();
            body.add("report", page);
            return ok(body);
        });
        b.on("api/load_package.php", (req, be) -> list(be, "packages", r -> eq(r, "operator", req.get("operator"))));
        b.on("api/training_service_category.php", (req, be) ->
                list(be, "training_categories", r -> eq(r, "type", req.get("type"))));
        b.on("api/training_service.php", (req, be) -> list(be, "training_items",
                r -> eq(r, "type", req.get("type")) && eq(r, "category", req.get("category"))));
    }

    /** Records a load request of the member (balance lowered by amount x rate) for its report. */
    private static Backend.Reply request(Backend.Request req, Backend be, String[] extra) {
        JsonObject m = be.find("members", "id", req.get("user_id"));
        if (m == null || !m.get("password").getAsString().equals(req.get("password"))) return fail("Wrong password.");
        if (blank(req.get("number"))) return fail("Enter the number.");
        double amount = number(req.get("amount"));
        if (amount <= 0) return fail("Enter an amount.");
        if (amount > permission(be, m)) return fail("The amount is over your permission of " + permission(be, m) + ".");
        double rate = rate(be, req.get("country"));
        if (rate <= 0) return fail("No rate for this country.");
        double cost = amount * rate;
        if (cost > balance(m)) return fail("Insufficient balance.");
        m.addProperty("balance", balance(m) - cost);
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(be.nextId("load_requests")));
        for (String f : new String[]{"user_id", "number", "amount", "type", "operator", "country"}) {
            row.addProperty(f, req.get(f));
        }
        if (extra != null) for (String f : extra) row.addProperty(f, req.get(f));
        row.addProperty("cost", cost);
        row.addProperty("status", "Pending");
        row.addProperty("date", LocalDate.now().toString());
        be.table("load_requests").add(row);
        return ok(new JsonObject());
    }

    private static boolean eq(JsonObject r, String field, String value) {
        return r.has(field) && r.get(field).getAsString().equals(value);
    }

    /** An empty search field matches every place. */
    private static boolean place(JsonObject r, Backend.Request req, String field) {
        return blank(req.get(field)) || eq(r, field, req.get(field));
    }

    private static String name(Backend be, String table, String idField, String id) {
        JsonObject r = be.find(table, idField, id);
        return r == null ? "" : r.get("Name").getAsString();
    }

    private static double rate(Backend be, String country) {
        JsonObject r = be.find("load_rates", "country", country);
        return r == null ? 0 : r.get("rate").getAsDouble();
    }

    private static double balance(JsonObject m) {
        return m.has("balance") ? m.get("balance").getAsDouble() : 0;
    }

    private static double permission(Backend be, JsonObject m) {
        JsonObject r = be.find("load_permissions", "user_id", m.get("id").getAsString());
        return r == null ? 0 : r.get("permission").getAsDouble();
    }

    private static int limit(String s) {
        return blank(s) ? Integer.MAX_VALUE : (int) number(s);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
