/*
 * Backend stand-in: the member paths (login, sign-up, maintenance check, blood requests, company
 * details, ...), answered from the "members" table and the tables named below.
 */
package com.ixdelin.unionint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Random;

import static com.ixdelin.unionint.backend.Backend.fail;
import static com.ixdelin.unionint.backend.Backend.ok;
import static com.ixdelin.unionint.backend.Backend.status;
import static com.ixdelin.unionint.backend.Backend.str;
import static com.ixdelin.unionint.backend.Backend.trimmed;

class MemberApi {

    // seeded: a fresh stand-in sends the same codes in turn, so a code read once can be typed in a later run
    static final Random RANDOM = new Random(2026);

    static void register(Backend b) {
        b.on("api/login.php", (req, be) -> {
            JsonObject m = be.member(req);
            if (m == null) return fail("Wrong user name or password.");
            JsonObject out = m.deepCopy();
            out.remove("password");
            return ok(out);
        });

        // server_status from table "settings", user_block from the member row's "blocked".
        b.on("api/construction.php", (req, be) -> {
            JsonObject m = be.find("members", "id", String.valueOf(req.get("user_id")));
            if (m == null) return fail("Unknown user.");
            JsonObject out = new JsonObject();
            out.addProperty("server_status", setting(be, "server_status"));
            out.addProperty("user_block", str(m, "blocked").equals("1") ? "1" : "0");
            return ok(out);
        });

        b.on("api/blood.php", (req, be) -> {
            JsonObject m = be.find("members", "user_name", String.valueOf(req.get("user_name")));
            if (m == null) return fail("Unknown user.");
            String blood = trimmed(req.get("blood"));
            if (!Arrays.asList("A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-").contains(blood)) {
                return fail("Select a blood group.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("request_id", String.valueOf(nextNumber(be.table("blood_requests"), "request_id")));
            row.addProperty("id", str(m, "id"));
            row.addProperty("title", blood + " blood needed");
            row.addProperty("name", str(m, "name"));
            row.addProperty("mobile", str(m, "mobile"));
            be.table("blood_requests").add(row);
            return done("Your blood request has been posted.");
        });

        b.on("api/bloods.php", (req, be) -> {
            if (be.find("members", "user_name", String.valueOf(req.get("user_name"))) == null) {
                return fail("Unknown user.");
            }
            JsonObject out = new JsonObject();
            out.add("blood_list", be.table("blood_requests").deepCopy());
            return ok(out);
        });

        b.on("api/institute.php", (req, be) -> {
            JsonArray rows = be.table("institute");
            if (rows.size() == 0) return fail("No company details.");
            return ok(rows.get(0).getAsJsonObject().deepCopy());
        });

        b.on("api/get_geo.php", (req, be) -> {
            JsonObject m = be.member(req);
            if (m == null) return fail("Wrong user name or password.");
            JsonObject out = new JsonObject();
            out.addProperty("geo", str(m, "geo"));
            out.addProperty("range", str(m, "geo_range"));
            return ok(out);
        });

        // The SMS gateway is a device-side service: the code goes back in the answer ("OTP"); the
        // stand-in also prints the SMS, for whoever types the code at the start command.
        b.on("api/otp.php", (req, be) -> {
            String to = req.has("mobile") ? trimmed(req.get("mobile")) : trimmed(req.get("user_id"));
            if (to.isEmpty()) return fail("No mobile number.");
            if (req.has("mobile") && be.find("members", "mobile", to) != null) {
                return fail("This mobile number is already registered.");
            }
            int code = 1000 + RANDOM.nextInt(9000);
            JsonObject row = new JsonObject();
            row.addProperty("to", to);
            row.addProperty("otp", code);
            be.table("otps").add(row);
            System.out.println("[sms to " + to + "] your code is " + code);
            JsonObject out = new JsonObject();
            out.addProperty("OTP", code);
            out.addProperty("error_report", "Code sent to " + to);
            return ok(out);
        });

        // Which fields the member sign-up shows ("1" = shown), from table "join_form2".
        b.on("api/join_form2.php", (req, be) -> {
            JsonObject out = new JsonObject();
            out.add("forms", be.table("join_form2").deepCopy());
            return ok(out);
        });

        b.on("api/join2.php", (req, be) -> req.has("user") ? signUp(req, be) : joinPart2(req, be));
    }

    /** The member sign-up (11 fields): a new member row that can log in at once. */
    static Backend.Reply signUp(Backend.Request req, Backend be) {
        String user = trimmed(req.get("user")), password = trimmed(req.get("first_password"));
        JsonObject referrer = be.find("members", "user_name", trimmed(req.get("referral_id")));
        if (user.isEmpty()) return fail("Insert user name.");
        if (be.find("members", "user_name", user) != null) return fail("This user name is taken, try another.");
        if (referrer == null) return fail("Referral ID not found.");
        if (password.isEmpty() || !password.equals(req.get("re_password"))) return fail("Passwords do not match.");
        if (trimmed(req.get("mobile")).isEmpty()) return fail("Insert mobile number.");
        JsonObject row = newMember(be, user, referrer);
        row.addProperty("password", password);
        row.addProperty("name", trimmed(req.get("name")));
        row.addProperty("mobile", trimmed(req.get("mobile")));
        row.addProperty("email", trimmed(req.get("email")));
        row.addProperty("gender", trimmed(req.get("gender")));
        row.addProperty("nid", trimmed(req.get("nid")));
        row.addProperty("placement_id", trimmed(req.get("placement_id")));
        row.addProperty("placement_hand", trimmed(req.get("placement_hand")));
        be.table("members").add(row);
        return done("Registration successful. You can log in now.");
    }

    /** JoiningPart2Activity (user_name, user_id, referral_id, product): a member enrols a new user name. */
    static Backend.Reply joinPart2(Backend.Request req, Backend be) {
        String user = trimmed(req.get("user_name")), product = trimmed(req.get("product"));
        JsonObject poster = be.find("members", "id", trimmed(req.get("user_id")));
        JsonObject referrer = be.find("members", "user_name", trimmed(req.get("referral_id")));
        if (poster == null) return fail("Unknown user.");
        if (user.isEmpty() || be.find("members", "user_name", user) != null) return fail("User name not valid, try another.");
        if (referrer == null) return fail("Referral ID not found.");
        if (product.isEmpty()) return fail("Select a package.");
        JsonObject row = newMember(be, user, referrer);
        row.addProperty("password", "");
        row.addProperty("posted_by", str(poster, "id"));
        row.addProperty("product", product);
        be.table("members").add(row);
        return done("Joining successful.");
    }

    static JsonObject newMember(Backend be, String user, JsonObject referrer) {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(be.nextId("members")));
        row.addProperty("user_name", user);
        row.addProperty("category", "member");
        row.addProperty("category_type", "1");
        row.addProperty("name", "");
        row.addProperty("address", "");
        row.addProperty("company_name", str(referrer, "company_name"));
        row.addProperty("base_url", str(referrer, "base_url"));
        row.addProperty("image", "");
        row.addProperty("mobile", "");
        row.addProperty("account_type", "premium");
        row.addProperty("referral_id", str(referrer, "user_name"));
        return row;
    }

    /** error 0 with a report. */
    static Backend.Reply done(String report) {
        JsonObject out = new JsonObject();
        out.addProperty("error_report", report);
        return ok(out);
    }

    static String setting(Backend be, String name) {
        JsonObject row = be.find("settings", "name", name);
        return row == null ? "0" : str(row, "value");
    }

    static int nextNumber(JsonArray rows, String field) {
        int max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }
}
