/*
 * Backend stand-in: the paths of the member reports and messages. Reports are read from the tables
 * the forms write (withdraws, transfers, fund_transfer_methods) and from this area's own tables.
 * The team reports read the "members" rows, which name their sponsor (referral_id) and the member
 * they are placed under (placement_id, both user names) and the hand there (placement_hand).
 * The company details report's api/institute.php is MemberApi's.
 */
package com.ixdelin.unionint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.ixdelin.unionint.backend.Backend.fail;
import static com.ixdelin.unionint.backend.Backend.list;
import static com.ixdelin.unionint.backend.Backend.ok;
import static com.ixdelin.unionint.backend.Backend.str;

class ReportsApi {

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** Rows of a table that match, in table order. */
    static List<JsonObject> rows(Backend be, String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : be.table(table)) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The page "offset,count" of the rows, or null when the page is empty. */
    static JsonArray page(List<JsonObject> rows, String limit) {
        String[] parts = (limit == null ? "0,10" : limit).split(",");
        int from = Integer.parseInt(parts[0].trim());
        int count = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : rows.size();
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + count; i++) out.add(rows.get(i));
        return out.size() == 0 ? null : out;
    }

    /** The name of a mail party: an admin or a member. */
    static String partyName(Backend be, String id, String category) {
        JsonObject row = be.find("admin".equals(category) ? "admins" : "members", "id", id);
        return row == null ? id : str(row, "name");
    }

    static boolean isParty(JsonObject mail, String side, JsonObject member) {
        return str(mail, side + "_id").equals(str(member, "id"))
                && str(mail, side + "_category").equals(str(member, "category"));
    }

    /** The user name of the member with this id, or null. */
    static String userName(Backend be, String id) {
        JsonObject m = be.find("members", "id", id);
        return m == null ? null : str(m, "user_name");
    }

    /** The name of a placement hand: Hand_ID "1" is Left, "2" Right; another value stays as it is. */
    static String handName(String id) {
        return id.equals("1") || id.equals("2") ? FormsApi.HANDS[Integer.parseInt(id) - 1] : id;
    }

    static int subtree(Backend be, String user) {
        int n = 0;
        for (JsonObject child : rows(be, "members", r -> str(r, "placement_id").equals(user))) {
            n += 1 + subtree(be, str(child, "user_name"));
        }
        return n;
    }

    static void register(Backend b) {
        b.on("api/notice.php", (req, be) -> {
            JsonObject body = new JsonObject();
            body.add("notice", be.member(req) == null ? new JsonArray() : be.table("notices"));
            return ok(body);
        });

        b.on("api/withdraw_report.php", (req, be) -> {
            JsonObject m = be.member(req);
            if (m == null) return fail("Wrong login information!");
            return list("report", page(rows(be, "withdraws", r -> str(r, "member_id").equals(str(m, "id"))),
                    req.get("limit")), "Reached the limit!");
        });

        b.on("api/fund_transfer_method2.php", (req, be) -> {
            JsonArray forms = new JsonArray();
            for (String table : new String[]{"fund_transfer_methods", "own_transfer_methods"}) {
                for (JsonElement e : be.table(table)) {
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"id", "Name", "on"}) row.addProperty(f, str(e.getAsJsonObject(), f));
                    forms.add(row);
                }
            }
            JsonObject body = new JsonObject();
            body.add("forms", forms);
            return ok(body);
        });

        b.on("api/transfer_report.php", (req, be) -> {
            String id = req.get("user_id");
            JsonArray out = page(rows(be, "transfers", r -> (str(r, "from_id").equals(id) || str(r, "to_id").equals(id))
                    && str(r, "type").equals(req.get("type"))), req.get("limit"));
            if (out != null) {
                for (int i = 0; i < out.size(); i++) {
                    JsonObject r = out.get(i).getAsJsonObject(), row = new JsonObject();
                    row.addProperty("id", str(r, "id"));
                    row.addProperty("sender", partyName(be, str(r, "from_id"), "member"));
                    row.addProperty("receiver", partyName(be, str(r, "to_id"), "member"));
                    row.addProperty("amount", str(r, "amount"));
                    row.addProperty("date", str(r, "date"));
                    out.set(i, row);
                }
            }
            return list("report", out, "Reached the limit!");
        });

        b.on("api/agent_withdraw_accept.php", (req, be) -> {
            JsonArray out = page(rows(be, "withdraws", r -> str(r, "agent_id").equals(req.get("user_id"))
                    && str(r, "status").equals("Pending")), req.get("limit"));
            if (out != null) {
                for (int i = 0; i < out.size(); i++) {
                    JsonObject r = out.get(i).getAsJsonObject(), row = new JsonObject();
                    row.addProperty("id", str(r, "id"));
                    row.addProperty("name", partyName(be, str(r, "member_id"), "member"));
                    row.addProperty("amount", str(r, "amount"));
                    row.addProperty("method", str(r, "method"));
                    row.addProperty("date", str(r, "date"));
                    out.set(i, row);
                }
            }
            return list("report", out, "No withdraw request.");
        });

        b.on("api/agent_withdraw_accept2.php", (req, be) -> {
            JsonObject w = be.find("withdraws", "id", req.get("id"));
            if (w == null || !str(w, "agent_id").equals(req.get("user_id")) || !str(w, "status").equals("Pending")) {
                return fail("Withdraw request not found.");
            }
            boolean accept = "1".equals(req.get("condition"));
            w.addProperty("status", accept ? "Accepted" : "Rejected");
            JsonObject body = new JsonObject();
            body.addProperty("error_report", accept ? "Withdraw accepted." : "Withdraw rejected.");
            return ok(body);
        });

        b.on("api/agent_withdraw_accepts.php", (req, be) -> {
            JsonArray out = page(rows(be, "withdraws", r -> str(r, "agent_id").equals(req.get("user_id"))
                    && str(r, "status").equals("Accepted")), req.get("limit"));
            if (out != null) {
                for (int i = 0; i < out.size(); i++) {
                    JsonObject r = out.get(i).getAsJsonObject(), row = new JsonObject();
                    row.addProperty("name", partyName(be, str(r, "member_id"), "member"));
                    row.addProperty("withdraw", str(r, "amount"));
                    row.addProperty("status", str(r, "status"));
                    row.addProperty("method", str(r, "method"));
                    row.addProperty("time", str(r, "date"));
                    out.set(i, row);
                }
            }
            return list("agent_result", out, "Reached the limit!");
        });

        b.on("api/matching_list.php", (req, be) -> {
            List<JsonObject> mine = rows(be, "matching", r -> str(r, "member_id").equals(req.get("user_id")));
            JsonArray out = page(mine, req.get("limit"));
            if (out != null) {
                for (int i = 0; i < out.size(); i++) {
                    JsonObject row = out.get(i).getAsJsonObject().deepCopy();
                    row.addProperty("serial", String.valueOf(mine.indexOf(out.get(i).getAsJsonObject()) + 1));
                    out.set(i, row);
                }
            }
            return list("report", out, "Reached the limit!");
        });

        b.on("api/joining_product.php", (req, be) -> list("products", be.table("joining_products"), ""));

        b.on("api/migration.php", (req, be) -> {
            JsonObject m = be.find("members", "id", req.get("user_id"));
            if (m == null) return fail("Member not found.");
            if (be.find("joining_products", "product_name", req.get("product")) == null) {
                return fail("Product not found.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(be.nextId("migrations")));
            row.addProperty("member_id", str(m, "id"));
            row.addProperty("product", req.get("product"));
            row.addProperty("date", now());
            be.table("migrations").add(row);
            m.addProperty("product", req.get("product"));
            JsonObject body = new JsonObject();
            body.addProperty("error_report", "Migrated to " + req.get("product") + ".");
            return ok(body);
        });

        b.on("api/rank_gallery.php", (req, be) -> list("rank_info", be.table("rank_gallery"), ""));

        b.on("api/myprofile.php", (req, be) -> {
            JsonObject m = be.find("members", "id", req.get("user_id"));
            if (m == null) return fail("Member not found.");
            JsonObject body = new JsonObject();
            body.addProperty("company_name", str(m, "company_name"));
            body.addProperty("company_address", str(m, "address"));
            body.addProperty("image", str(m, "image"));
            JsonArray profiles = new JsonArray();
            String[][] fields = {{"Name", "name"}, {"User name", "user_name"}, {"Mobile", "mobile"},
                    {"Address", "address"}, {"Date of birth", "birth"}, {"Profession", "profession"},
                    {"NID", "nid"}, {"Father's name", "father_name"}, {"Mother's name", "mother_name"}};
            for (String[] f : fields) {
                JsonObject row = new JsonObject();
                row.addProperty("title", f[0]);
                row.addProperty("value", str(m, f[1]));
                profiles.add(row);
            }
            body.add("profiles", profiles);
            return ok(body);
        });

        b.on("api/profile_edit.php", (req, be) -> {
            JsonObject m = be.member(req);
            if (m == null || !str(m, "id").equals(req.get("id"))) return fail("Wrong login information!");
            String[][] fields = {{"name", "name"}, {"birth", "birth"}, {"address", "address"},
                    {"profesasion", "profession"}, {"nid", "nid"}, {"father_name", "father_name"},
                    {"mother_name", "mother_name"}};
            for (String[] f : fields) {
                String value = req.get(f[0]);
                if (value != null && !value.trim().isEmpty()) m.addProperty(f[1], value.trim());
            }
            JsonObject body = new JsonObject();
            body.addProperty("error_report", "Profile updated.");
            return ok(body);
        });

        b.on("api/adslist.php", (req, be) -> {
            String id = req.get("user_id");
            JsonArray out = new JsonArray();
            for (JsonObject ad : rows(be, "ads", r -> rows(be, "ad_works", w -> str(w, "member_id").equals(id)
                    && str(w, "ad_id").equals(str(r, "id"))).isEmpty())) {
                out.add(ad);
            }
            return list("ads_result", out.size() == 0 ? null : out, "No work available now.");
        });

        b.on("api/worksubmit.php", (req, be) -> {
            JsonObject m = be.find("members", "id", req.get("user_id"));
            JsonObject ad = be.find("ads", "id", req.get("work_id"));
            if (m == null || ad == null) return fail("Work not found.");
            if (!rows(be, "ad_works", w -> str(w, "member_id").equals(str(m, "id"))
                    && str(w, "ad_id").equals(str(ad, "id"))).isEmpty()) {
                return fail("Work already submitted.");
            }
            JsonObject work = new JsonObject();
            work.addProperty("member_id", str(m, "id"));
            work.addProperty("ad_id", str(ad, "id"));
            work.addProperty("date", now());
            be.table("ad_works").add(work);
            double balance = m.has("income_balance") ? m.get("income_balance").getAsDouble() : 0;
            m.addProperty("income_balance", balance + ad.get("bonus").getAsDouble());
            JsonObject body = new JsonObject();
            body.addProperty("error_report", "Work submitted. Bonus " + str(ad, "bonus") + " added.");
            return ok(body);
        });

        b.on("api/generation.php", (req, be) -> {
            JsonArray out = new JsonArray();
            List<String> level = new ArrayList<>();
            level.add(userName(be, req.get("id")));
            for (int serial = 1; ; serial++) {
                List<String> next = new ArrayList<>();
                for (JsonObject r : rows(be, "members", r -> level.contains(str(r, "referral_id")))) {
                    next.add(str(r, "user_name"));
                }
                if (next.isEmpty()) break;
                JsonObject row = new JsonObject();
                row.addProperty("serial", String.valueOf(serial));
                row.addProperty("total", String.valueOf(next.size()));
                out.add(row);
                level.clear();
                level.addAll(next);
            }
            JsonObject body = new JsonObject();
            body.add("generation", out);
            return out.size() == 0 ? fail("No team member yet.") : ok(body);
        });

        b.on("api/tree.php", (req, be) -> {
            JsonArray out = new JsonArray();
            String user = userName(be, req.get("id"));
            for (JsonObject r : rows(be, "members", r -> str(r, "placement_id").equals(user))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(r, "id"));
                row.addProperty("name", str(r, "name"));
                row.addProperty("hand", handName(str(r, "placement_hand")));
                out.add(row);
            }
            return list("tree", out.size() == 0 ? null : out, "No member placed yet.");
        });

        b.on("api/team_info.php", (req, be) -> {
            JsonArray out = new JsonArray();
            String user = userName(be, req.get("id"));
            for (String hand : FormsApi.HANDS) {
                int n = 0;
                for (JsonObject r : rows(be, "members", r -> str(r, "placement_id").equals(user)
                        && handName(str(r, "placement_hand")).equals(hand))) {
                    n += 1 + subtree(be, str(r, "user_name"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("title", hand + " team");
                row.addProperty("value", n + " members");
                out.add(row);
            }
            return list("report", out, "");
        });

        b.on("api/uni_tree2.php", (req, be) -> {
            JsonArray out = new JsonArray();
            String user = userName(be, req.get("id"));
            for (JsonObject r : rows(be, "members", r -> str(r, "referral_id").equals(user))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(r, "id"));
                row.addProperty("name", str(r, "name"));
                out.add(row);
            }
            return list("report", out.size() == 0 ? null : out, "No member referred yet.");
        });

        b.on("api/purchase_list.php", (req, be) -> {
            JsonObject m = be.find("members", "user_name", req.get("user_name"));
            if (m == null) return fail("Member not found.");
            return list("report", page(rows(be, "purchases", r -> str(r, "member_id").equals(str(m, "id"))),
                    req.get("limit")), "Reached the limit!");
        });

        b.on("api/track_list.php", (req, be) ->
                list("report", page(rows(be, "tracking", r -> true), req.get("limit")), "Reached the limit!"));

        b.on("api/teacher_list.php", (req, be) -> list("search_result", be.table("admins"), ""));

        b.on("api/mail.php", (req, be) -> {
            JsonObject m = be.member(req);
            if (m == null) return fail("Wrong login information!");
            String to = req.get("receiver_id"), category = req.get("receiver_category");
            if (category == null || category.isEmpty()) category = "member";
            if (be.find("admin".equals(category) ? "admins" : "members", "id", to) == null) {
                return fail("Receiver not found.");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("id", String.valueOf(be.nextId("mails")));
            mail.addProperty("sender_id", str(m, "id"));
            mail.addProperty("sender_category", str(m, "category"));
            mail.addProperty("receiver_id", to);
            mail.addProperty("receiver_category", category);
            mail.addProperty("subject", req.get("subject"));
            mail.addProperty("message", req.get("message"));
            mail.addProperty("date", now());
            mail.addProperty("status", "unread");
            be.table("mails").add(mail);
            JsonObject body = new JsonObject();
            body.addProperty("error_report", "Mail sent.");
            return ok(body);
        });

        for (String box : new String[]{"inbox", "outbox"}) {
            String me = box.equals("inbox") ? "receiver" : "sender", other = box.equals("inbox") ? "sender" : "receiver";
            b.on("api/" + box + ".php", (req, be) -> {
                JsonObject m = be.member(req);
                JsonArray out = new JsonArray();
                if (m != null) {
                    List<JsonObject> mails = rows(be, "mails", r -> isParty(r, me, m));
                    for (int i = mails.size() - 1; i >= 0; i--) {
                        JsonObject r = mails.get(i), row = new JsonObject();
                        for (String f : new String[]{"id", "subject", "date", "status", other + "_id", other + "_category"}) {
                            row.addProperty(f, str(r, f));
                        }
                        row.addProperty(other + "_name", partyName(be, str(r, other + "_id"), str(r, other + "_category")));
                        out.add(row);
                    }
                }
                JsonObject body = new JsonObject();
                body.add(box, out);
                if (m == null) {
                    body.addProperty("error", 1);
                    body.addProperty("error_report", "Wrong login information!");
                }
                return ok(body);
            });
        }

        b.on("api/mail_details.php", (req, be) -> {
            JsonObject m = be.member(req);
            JsonObject mail = be.find("mails", "id", req.get("mail_id"));
            if (m == null || mail == null || !(isParty(mail, "sender", m) || isParty(mail, "receiver", m))) {
                return fail("Mail not found.");
            }
            JsonObject body = new JsonObject();
            for (String f : new String[]{"subject", "message", "date"}) body.addProperty(f, str(mail, f));
            body.addProperty("sender_name", partyName(be, str(mail, "sender_id"), str(mail, "sender_category")));
            body.addProperty("receiver_name", partyName(be, str(mail, "receiver_id"), str(mail, "receiver_category")));
            return ok(body);
        });

        b.on("api/read.php", (req, be) -> {
            JsonObject m = be.member(req);
            JsonObject mail = be.find("mails", "id", req.get("message_id"));
            if (m == null || mail == null || !isParty(mail, "receiver", m)) return fail("Mail not found.");
            mail.addProperty("status", "read");
            JsonObject body = new JsonObject();
            body.addProperty("error_report", "Read.");
            return ok(body);
        });
    }
}
