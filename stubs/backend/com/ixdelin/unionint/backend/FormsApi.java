/*
 * Backend stand-in: the paths of the member forms and money (joining, withdraw, transfers, payment settings, account status, PV upload).
 * Balances live on the "members" rows (income_balance, purchase_balance, pv); withdrawals, transfers
 * and PV uploads are appended to "withdraws", "transfers" (type = transfer method id, "3" = own
 * transfer) and "pv_uploads".
 */
package com.ixdelin.unionint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.ixdelin.unionint.backend.Backend.fail;
import static com.ixdelin.unionint.backend.Backend.list;
import static com.ixdelin.unionint.backend.Backend.ok;
import static com.ixdelin.unionint.backend.Backend.str;
import static com.ixdelin.unionint.backend.Backend.text;
import static com.ixdelin.unionint.backend.Backend.trimmed;

class FormsApi {

    static final String OWN_TRANSFER = "3";
    /** The placement hands by Hand_ID - 1. */
    static final String[] HANDS = {"Left", "Right"};

    static void register(Backend b) {
        // ---- finding members ----
        b.on("api/search.php", (req, be) -> {
            String key = text(req.get("search")).toLowerCase(), whom = text(req.get("whom"));
            JsonArray out = new JsonArray();
            for (JsonElement e : be.table("members")) {
                JsonObject m = e.getAsJsonObject();
                if (!whom.isEmpty() && !whom.equalsIgnoreCase("All") && !whom.equalsIgnoreCase(str(m, "category"))) continue;
                if (!matches(m, key)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", str(m, "id"));
                row.addProperty("user", str(m, "user_name"));
                row.addProperty("name", str(m, "name"));
                row.addProperty("mobile", str(m, "mobile"));
                row.addProperty("image", str(m, "image"));
                row.addProperty("rank", str(m, "rank"));
                out.add(row);
            }
            if (out.size() == 0) return fail("No user found!");
            JsonObject body = new JsonObject();
            body.add("search_result", out);
            return ok(body);
        });

        b.on("api/fund_transfer_info1.php", (req, be) -> {
            String key = text(req.get("receiver")).toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : be.table("members")) {
                JsonObject m = e.getAsJsonObject();
                if (str(m, "id").equals(req.get("member_id")) || !matches(m, key)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("ID", str(m, "id"));
                row.addProperty("name", str(m, "name") + " (" + str(m, "user_name") + ")");
                out.add(row);
            }
            JsonObject body = new JsonObject();
            body.add("report", out);
            return ok(body);
        });

        // ---- joining ----
        b.on("api/join_form.php", (req, be) -> {
            JsonObject flags = be.table("join_form").get(0).getAsJsonObject().deepCopy();
            if ("1".equals(req.get("type"))) {
                // an existing user keeps his own account fields
                if (be.find("members", "id", text(req.get("euser"))) == null) return fail("User not found!");
                for (String f : new String[]{"User", "Email", "Image", "Name", "Mobile", "Gender", "NID", "Password"}) {
                    flags.addProperty(f, "0");
                }
            }
            JsonObject body = new JsonObject();
            JsonArray forms = new JsonArray();
            forms.add(flags);
            body.add("forms", forms);
            body.add("agents", be.table("join_agents").deepCopy());
            body.add("products", be.table("join_products").deepCopy());
            return ok(body);
        });

        // the check is chosen by which key is present; user_check answers 1 when the name is free
        b.on("api/check.php", (req, be) -> {
            JsonObject m = be.find("members", "user_name", text(req.get("user")));
            if (req.has("user_check")) return code(m == null ? 1 : 0, m == null ? "Available" : "Already taken");
            if (m == null) return code(1, "User not found");
            if (req.has("refer_check")) return code(0, str(m, "name"));
            JsonArray hands = new JsonArray();
            for (int i = 0; i < HANDS.length; i++) {
                if (handTaken(be, str(m, "user_name"), "" + (i + 1))) continue;
                JsonObject h = new JsonObject();
                h.addProperty("Hand", HANDS[i]);
                h.addProperty("Hand_ID", "" + (i + 1));
                hands.add(h);
            }
            JsonObject body = new JsonObject();
            body.add("hands", hands);
            return ok(body);
        });

        b.on("api/rbp_list.php", (req, be) -> {
            if (req.has("country_check")) return list(be, "countries", null, null);
            if (req.has("division_check")) return list(be, "divisions", "Country_ID", req.get("Country_ID"));
            if (req.has("district_check")) return list(be, "districts", "Division_ID", req.get("Division_ID"));
            if (req.has("thana_check")) return list(be, "thanas", "District_ID", req.get("District_ID"));
            if (req.has("union_check")) return list(be, "unions", "Thana_ID", req.get("Thana_ID"));
            if (req.has("founder_check")) return list(be, "founders", null, null);
            if (req.has("cofounder_check")) return list(be, "cofounders", "Founder_ID", req.get("Founder_ID"));
            return fail("Unknown list");
        });

        b.on("api/join.php", (req, be) -> {
            JsonObject poster = be.member(req);
            if (poster == null) return fail("Login required!");
            String pass = text(req.get("first_password"));
            if (!pass.equals(text(req.get("re_password")))) return fail("Password and retype password do not match!");
            String referral = text(req.get("referral_id")), place = text(req.get("placement_id")), hand = text(req.get("placement_hand"));
            if (!referral.equals("0") && be.find("members", "user_name", referral) == null) return fail("Referral ID not found!");
            if (!place.equals("0") && handTaken(be, place, hand)) return fail("Placement team already taken!");
            JsonObject row;
            if ("1".equals(req.get("type"))) {
                row = be.find("members", "id", text(req.get("euser")));
                if (row == null) return fail("User not found!");
            } else {
                String user = text(req.get("user"));
                if (user.isEmpty() || user.equals("0")) return fail("User name required!");
                if (be.find("members", "user_name", user) != null) return fail("User name already taken!");
                row = new JsonObject();
                row.addProperty("id", "" + be.nextId("members"));
                row.addProperty("user_name", user);
                row.addProperty("password", pass);
                row.addProperty("category", "member");
                row.addProperty("category_type", "2");
                row.addProperty("name", text(req.get("name")));
                row.addProperty("address", "");
                row.addProperty("company_name", str(poster, "company_name"));
                row.addProperty("base_url", str(poster, "base_url"));
                row.addProperty("image", text(req.get("image")));
                row.addProperty("mobile", text(req.get("mobile")));
                row.addProperty("account_type", "premium");
                row.addProperty("email", text(req.get("email")));
                row.addProperty("gender", text(req.get("gender")));
                row.addProperty("nid", text(req.get("nid")));
                row.addProperty("income_balance", 0);
                row.addProperty("purchase_balance", 0);
                row.addProperty("pv", 0);
                row.addProperty("withdraw_permission", 0);
                row.addProperty("rank", "Member");
                be.table("members").add(row);
            }
            for (String f : new String[]{"agent", "country", "division", "distict", "thana", "union", "product", "founder", "cofounder"}) {
                row.addProperty(f, text(req.get(f)));
            }
            row.addProperty("referral_id", referral);
            row.addProperty("placement_id", place);
            row.addProperty("placement_hand", hand);
            row.addProperty("posted_by", str(poster, "id"));
            return code(0, "Joining successful: " + str(row, "user_name"));
        });

        // ---- payment settings ----
        b.on("api/online_payment.php", (req, be) -> {
            // also the product shop's payment method list (lower-case "method")
            JsonArray out = new JsonArray();
            for (JsonElement e : be.table("payment_methods")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("method", str(p, "Method"));
                JsonObject acc = account(be, req.get("member_id"), str(p, "ID"));
                for (String f : new String[]{"acc", "accname", "bank"}) p.addProperty(f, acc == null ? "" : str(acc, f));
                out.add(p);
            }
            JsonObject body = new JsonObject();
            body.add("payments", out);
            return ok(body);
        });

        b.on("api/online_payment_submit.php", (req, be) -> {
            JsonObject m = be.member(req);
            if (m == null) return fail("Login required!");
            if (be.find("payment_methods", "ID", text(req.get("id"))) == null) return fail("Select a payment method!");
            if (text(req.get("account_number")).isEmpty()) return fail("Account number required!");
            JsonObject acc = account(be, str(m, "id"), req.get("id"));
            if (acc == null) {
                acc = new JsonObject();
                acc.addProperty("member_id", str(m, "id"));
                acc.addProperty("payment_id", req.get("id"));
                be.table("payment_accounts").add(acc);
            }
            acc.addProperty("acc", req.get("account_number"));
            acc.addProperty("accname", text(req.get("account_name")));
            acc.addProperty("bank", text(req.get("bank")));
            return code(0, "Payment account saved.");
        });

        // ---- withdraw ----
        b.on("api/withdraw_info.php", (req, be) -> {
            JsonObject m = be.find("members", "id", text(req.get("member_id")));
            if (m == null) return fail("Member not found!");
            JsonObject body = be.table("withdraw_settings").get(0).getAsJsonObject().deepCopy();
            body.addProperty("balance", fmt(num(m, "income_balance")));
            body.addProperty("permission", (int) num(m, "withdraw_permission"));
            return ok(body);
        });
        b.on("api/withdraw.php", (req, be) -> withdraw(req, be, null));
        b.on("api/agent_withdraw.php", (req, be) -> withdraw(req, be, text(req.get("agent"))));

        // ---- transfers ----
        b.on("api/fund_transfer_method.php", (req, be) -> {
            JsonArray forms = new JsonArray();
            for (JsonElement e : be.table("fund_transfer_methods")) {
                JsonObject t = e.getAsJsonObject(), row = new JsonObject();
                for (String f : new String[]{"id", "Name", "on"}) row.addProperty(f, str(t, f));
                forms.add(row);
            }
            JsonObject body = new JsonObject();
            body.add("forms", forms);
            return ok(body);
        });

        b.on("api/fund_transfer_info.php", (req, be) -> {
            JsonObject m = be.find("members", "id", text(req.get("member_id")));
            JsonObject t = be.find("fund_transfer_methods", "id", text(req.get("type")));
            if (m == null || t == null) return fail("Transfer not available!");
            JsonObject body = new JsonObject();
            body.addProperty("balance", fmt(num(m, str(t, "wallet"))));
            body.addProperty("permission", (int) num(t, "permission"));
            body.addProperty("minimum", (int) num(t, "minimum"));
            body.addProperty("charge", (int) num(t, "charge"));
            return ok(body);
        });

        b.on("api/fund_transfer.php", (req, be) -> {
            JsonObject m = be.member(req);
            if (m == null) return fail("Login required!");
            JsonObject t = be.find("fund_transfer_methods", "id", text(req.get("type")));
            if (t == null || num(t, "permission") != 1) return fail("Transfer not available!");
            JsonObject receiver = be.find("members", "id", text(req.get("receiver_id")));
            if (receiver == null || receiver == m) return fail("Receiver not valid!");
            double amount = amount(req.get("amount"));
            if (amount <= 0) return fail("Amount not valid!");
            if (amount < num(t, "minimum")) return fail("Minimum transfer " + (int) num(t, "minimum"));
            String wallet = str(t, "wallet");
            double charge = amount * num(t, "charge") / 100;
            if (amount + charge > num(m, wallet)) return fail("Insufficient balance!");
            m.addProperty(wallet, num(m, wallet) - amount - charge);
            receiver.addProperty(wallet, num(receiver, wallet) + amount);
            transfer(be, m, receiver, amount, charge, str(t, "id"), text(req.get("commend")));
            return code(0, "Fund transferred to " + str(receiver, "name") + ".");
        });

        b.on("api/own_fund_transfer_info.php", (req, be) -> {
            JsonObject m = be.find("members", "id", text(req.get("user_id")));
            if (m == null) return fail("Member not found!");
            JsonObject body = be.table("own_transfer_settings").get(0).getAsJsonObject().deepCopy();
            body.addProperty("balance", fmt(num(m, "income_balance")));
            return ok(body);
        });

        b.on("api/own_fund_transfer.php", (req, be) -> {
            JsonObject m = be.member(req);
            if (m == null) return fail("Login required!");
            double amount = amount(req.get("amount"));
            double minimum = num(be.table("own_transfer_settings").get(0).getAsJsonObject(), "minimum");
            if (amount <= 0) return fail("Amount not valid!");
            if (amount < minimum) return fail("Minimum transfer " + (int) minimum);
            if (amount > num(m, "income_balance")) return fail("Insufficient balance!");
            m.addProperty("income_balance", num(m, "income_balance") - amount);
            m.addProperty("purchase_balance", num(m, "purchase_balance") + amount);
            transfer(be, m, m, amount, 0, OWN_TRANSFER, "Own transfer");
            return code(0, fmt(amount) + " moved to your purchase wallet.");
        });

        // ---- PV upload ----
        b.on("api/point_up.php", (req, be) -> {
            JsonObject m = be.find("members", "id", text(req.get("user_id")));
            JsonObject receiver = be.find("members", "id", text(req.get("receiver_id")));
            double pv = amount(req.get("pv"));
            if (m == null || receiver == null || receiver == m) return fail("Receiver not valid!");
            if (pv <= 0) return fail("PV not valid!");
            if (pv > num(m, "pv")) return fail("Not enough PV!");
            m.addProperty("pv", num(m, "pv") - pv);
            receiver.addProperty("pv", num(receiver, "pv") + pv);
            JsonObject row = new JsonObject();
            row.addProperty("id", be.nextId("pv_uploads"));
            row.addProperty("from_id", str(m, "id"));
            row.addProperty("to_id", str(receiver, "id"));
            row.addProperty("pv", fmt(pv));
            row.addProperty("date", today());
            be.table("pv_uploads").add(row);
            return code(0, fmt(pv) + " PV sent to " + str(receiver, "name") + ".");
        });

        // ---- account status ----
        b.on("api/accounts.php", (req, be) -> {
            JsonObject m = be.find("members", "id", text(req.get("id")));
            if (m == null) return fail("Member not found!");
            JsonArray report = new JsonArray();
            report.add(line("Income Wallet", num(m, "income_balance")));
            report.add(line("Purchase Wallet", num(m, "purchase_balance")));
            report.add(line("PV", num(m, "pv")));
            return report(report);
        });

        b.on("api/accounts_income.php", (req, be) -> {
            String id = text(req.get("id"));
            if (be.find("members", "id", id) == null) return fail("Member not found!");
            JsonArray report = new JsonArray();
            for (JsonElement e : be.table("incomes")) {
                JsonObject income = e.getAsJsonObject();
                if (str(income, "member_id").equals(id)) report.add(line(str(income, "title"), num(income, "amount")));
            }
            double received = 0;
            for (JsonElement e : be.table("transfers")) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "to_id").equals(id) && !str(t, "from_id").equals(id)) received += num(t, "amount");
            }
            report.add(line("Fund Received", received));
            return report(report);
        });

        b.on("api/accounts_expense.php", (req, be) -> {
            String id = text(req.get("id"));
            if (be.find("members", "id", id) == null) return fail("Member not found!");
            double withdrawn = 0, sent = 0, own = 0;
            for (JsonElement e : be.table("withdraws")) {
                if (str(e.getAsJsonObject(), "member_id").equals(id)) withdrawn += num(e.getAsJsonObject(), "amount");
            }
            for (JsonElement e : be.table("transfers")) {
                JsonObject t = e.getAsJsonObject();
                if (!str(t, "from_id").equals(id)) continue;
                if (str(t, "to_id").equals(id)) own += num(t, "amount");
                else sent += num(t, "amount") + num(t, "charge");
            }
            JsonArray report = new JsonArray();
            report.add(line("Withdraw", withdrawn));
            report.add(line("Fund Transfer", sent));
            report.add(line("Own Transfer", own));
            return report(report);
        });
    }

    /** Direct withdraw (agentId null) or withdraw through an agent. */
    static Backend.Reply withdraw(Backend.Request req, Backend be, String agentId) {
        JsonObject m = be.member(req);
        if (m == null) return fail("Login required!");
        if (num(m, "withdraw_permission") == 1) return fail("Withdraw inactive by Admin!");
        JsonObject settings = be.table("withdraw_settings").get(0).getAsJsonObject();
        JsonObject method = be.find("payment_methods", "ID", text(req.get("payment_id")));
        if (method == null) return fail("Please select a payment option.");
        double amount = amount(req.get("amount"));
        if (amount <= 0) return fail("Amount not valid!");
        if (amount < num(settings, "minimum")) return fail("Minimum withdraw amount is: " + (int) num(settings, "minimum"));
        if (amount > num(m, "income_balance")) return fail("Insufficient balance!");
        JsonObject acc = account(be, str(m, "id"), str(method, "ID"));
        if (acc == null) return fail("Set your " + str(method, "Method") + " account in Payment Settings first!");
        JsonObject agent = agentId == null ? null : be.find("members", "id", agentId);
        if (agentId != null && (agent == null || agent == m)) return fail("Agent not valid!");
        double withdrawCharge = amount * num(settings, "charge") / 100;
        double charge = withdrawCharge + (amount - withdrawCharge) * num(method, "Charge") / 100;
        m.addProperty("income_balance", num(m, "income_balance") - amount);
        JsonObject row = new JsonObject();
        row.addProperty("id", be.nextId("withdraws"));
        row.addProperty("member_id", str(m, "id"));
        row.addProperty("amount", fmt(amount));
        row.addProperty("charge", fmt(charge));
        row.addProperty("method", str(method, "Method"));
        row.addProperty("account", str(acc, "acc"));
        row.addProperty("date", today());
        row.addProperty("status", "Pending");
        if (agent != null) row.addProperty("agent_id", str(agent, "id"));
        be.table("withdraws").add(row);
        return code(0, "Withdraw request of " + fmt(amount) + " submitted.");
    }

    static void transfer(Backend be, JsonObject from, JsonObject to, double amount, double charge, String type, String comment) {
        JsonObject row = new JsonObject();
        row.addProperty("id", be.nextId("transfers"));
        row.addProperty("from_id", str(from, "id"));
        row.addProperty("to_id", str(to, "id"));
        row.addProperty("amount", fmt(amount));
        row.addProperty("charge", fmt(charge));
        row.addProperty("date", today());
        row.addProperty("type", type);
        row.addProperty("comment", comment);
        be.table("transfers").add(row);
    }

    static boolean matches(JsonObject m, String key) {
        return str(m, "name").toLowerCase().contains(key) || str(m, "user_name").toLowerCase().contains(key);
    }

    static boolean handTaken(Backend be, String placementUser, String hand) {
        for (JsonElement e : be.table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "placement_id").equals(placementUser) && str(m, "placement_hand").equals(hand)) return true;
        }
        return false;
    }

    static JsonObject account(Backend be, String memberId, String paymentId) {
        for (JsonElement e : be.table("payment_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "member_id").equals(memberId) && str(a, "payment_id").equals(paymentId)) return a;
        }
        return null;
    }

    static Backend.Reply report(JsonArray report) {
        JsonObject body = new JsonObject();
        body.add("report", report);
        return ok(body);
    }

    static JsonObject line(String title, double amount) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("amount", fmt(amount));
        return row;
    }

    static Backend.Reply code(int error, String report) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_report", report);
        return ok(body);
    }

    static double amount(String text) {
        try {
            return Double.parseDouble(trimmed(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double num(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? amount(row.get(field).getAsString()) : 0;
    }

    static String fmt(double value) {
        return value == Math.rint(value) ? "" + (long) value : String.format("%.2f", value);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
