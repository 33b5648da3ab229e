/*
 * Backend stand-in: a small HTTP server on loopback that answers the paths of the app's
 * APIService. Its data is seeded from stubs/backend/data.json and kept in memory, so writes
 * (orders, transfers, sign-ups, mails...) change what later reads return. Each area of the app
 * registers its handlers in a class of its own (MemberApi, ...).
 */
package com.ixdelin.unionint.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class Backend {
    public static final String DATA_FILE = "stubs/backend/data.json";

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request, Backend backend);
    }

    /** What the app sent: path, form fields, multipart text parts, JSON body, headers. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject json;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String name) {
            return params.get(name);
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }
    }

    /** A status code and a JSON body. */
    public static class Reply {
        public final int status;
        public final JsonElement body;

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    public final JsonObject data;
    private final HttpServer server;
    private final TreeMap<String, Handler> routes = new TreeMap<>();

    public Backend(int port) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(new File(DATA_FILE).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        MemberApi.register(this);
        FormsApi.register(this);
        ReportsApi.register(this);
        EcoShopApi.register(this);
        FreeShopApi.register(this);
        ServicesApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on a free port and points the app's hosts at it. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(0);
        System.setProperty("unionint.api.host", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Registers a handler for a path from "api/" on ("api/login.php"); a path ending in "/" also
     * answers every path below it ("api/ecommerce/product_detail/").
     */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- helpers for the handlers ----

    public static Reply ok(JsonObject body) {
        if (!body.has("error")) body.addProperty("error", 0);
        return new Reply(200, body);
    }

    public static Reply fail(String report) {
        JsonObject body = new JsonObject();
        body.addProperty("error", 1);
        body.addProperty("error_report", report);
        return new Reply(200, body);
    }

    public static Reply status(int code, JsonElement body) {
        return new Reply(code, body);
    }

    /** A field of a row as text; "" when the row has no such field or it is null. */
    public static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** A request value, "" for a missing one. */
    public static String text(String value) {
        return value == null ? "" : value;
    }

    /** A request value, "" for a missing one, without surrounding spaces. */
    public static String trimmed(String value) {
        return text(value).trim();
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The rows under one key. */
    public static Reply list(String name, JsonArray rows) {
        JsonObject out = new JsonObject();
        out.add(name, rows);
        return ok(out);
    }

    /** The rows under one key, or the report as an error when there are none (null). */
    public static Reply list(String key, JsonArray rows, String emptyReport) {
        return rows == null ? fail(emptyReport) : list(key, rows);
    }

    /** The rows of a table that match under "report", or an error when none does. */
    public static Reply list(Backend be, String table, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : be.table(table)) if (keep.test(e.getAsJsonObject())) out.add(e);
        if (out.size() == 0) return fail("Nothing found.");
        return list("report", out);
    }

    /** Copies of the rows of a table whose field equals the value (every row for a null field) under "report". */
    public static Reply list(Backend be, String table, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : be.table(table)) {
            if (field == null || str(e.getAsJsonObject(), field).equals(value)) out.add(e.deepCopy());
        }
        return list("report", out);
    }

    /** The rows under one key, with "status": 200 (the free shop's answers). */
    public static Reply statusList(String name, JsonArray rows) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.add(name, rows);
        return ok(out);
    }

    public JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** First row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The member whose user name and password match, or null. */
    public JsonObject member(Request request) {
        String user = request.get("user_name");
        JsonObject row = user == null ? null : find("members", "user_name", user);
        if (row == null || !row.get("password").getAsString().equals(request.get("password"))) {
            return null;
        }
        return row;
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("id")) max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String fullPath = exchange.getRequestURI().getPath();
        int at = fullPath.indexOf("api/");
        String path = at < 0 ? fullPath : fullPath.substring(at);
        Request request = new Request(exchange.getRequestMethod(), path);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, request.params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(text, type, request.params);
        } else if (type.startsWith("application/json") && !text.isEmpty()) {
            request.json = new JsonParser().parse(text).getAsJsonObject();
        }
        Reply reply;
        synchronized (this) {
            Handler handler = route(path);
            reply = handler == null ? new Reply(404, fail("no such path: " + path).body)
                    : handler.handle(request, this);
        }
        byte[] out = new Gson().toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Handler route(String path) {
        Handler exact = routes.get(path);
        if (exact != null) return exact;
        Map.Entry<String, Handler> best = null;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (e.getKey().endsWith("/") && path.startsWith(e.getKey())
                    && (best == null || e.getKey().length() > best.getKey().length())) {
                best = e;
            }
        }
        return best == null ? null : best.getValue();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    /** Text parts by name; a file part is stored as its file name. */
    private static void parseMultipart(String text, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            into.put(name.group(1), file.find() ? file.group(1) : value);
        }
    }
}
