// Stand-in for the company's REST server (which can't be had); not the app's code.
// A small working replacement on loopback that serves every endpoint of the app's
// com.ixdato.calbebex.network.RetrofitInterfaces from its own state (seeded from server/seed.json
// on the class path), plus the files under /upload/<tenant>/<module>/<kind>/<file>.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static server.Store.i;
import static server.Store.s;

public final class StandInServer {

    private static final String API = "/server/public/common/", WS = "customer/ws/1.3.0/";
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\""), FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** A logged-in device: its login and tokens. */
    private static final class Session {
        final JsonObject login;
        final String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();

        Session(JsonObject login) {
            this.login = login;
        }
    }

    /** An answer other than 200: its HTTP code and JSON body. */
    private static final class Failure extends RuntimeException {
        final int code;
        final JsonObject body;

        Failure(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Reports reports;
    private final Map<String, Session> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private int maintenance;

    private StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            store = new Store(new JsonParser().parse(new InputStreamReader(in, UTF_8)).getAsJsonObject());
        }
        reports = new Reports(store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    public String uploadUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/upload/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Every access token given out so far stops working (401); refresh tokens still renew them. */
    public synchronized void expireTokens() {
        accessTokens.clear();
    }

    /** Access and refresh tokens both stop working, so a refresh fails too. */
    public synchronized void revokeTokens() {
        accessTokens.clear();
        refreshTokens.clear();
    }

    /** 503 (maintenance) or 505 (subscription expired / forced update): every API call answers that code with its ForceUpdate body; 0 ends it. */
    public synchronized void setMaintenance(int code) {
        maintenance = code;
    }

    /** The version the login answer announces, digits joined (204 for 2.0.4). */
    public synchronized void setLatestVersion(int version) {
        store.config.addProperty("latest_version", version);
    }

    /** A copy of the server's rows of a table (what the app uploaded lands here). */
    public synchronized JsonArray rows(String table) {
        JsonArray copy = new JsonArray();
        store.rows(table).forEach(r -> copy.add(r.deepCopy()));
        return copy;
    }

    /** A change made on the server side: inserts the row, or updates the row with its id; its utp becomes now. */
    public synchronized JsonObject put(String table, JsonObject row) {
        return store.put(table, row.deepCopy()).deepCopy();
    }

    /** The bytes the server holds for a file of a module (e.g. "complaint", "a.jpg"), or null. */
    public synchronized byte[] file(String module, String name) {
        return store.files.get(module + "/" + name);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] out;
        String path = exchange.getRequestURI().getPath();
        try {
            out = path.startsWith("/upload/") ? download(path.substring("/upload/".length()))
                    : api(exchange, path.startsWith(API) ? path.substring(API.length()) : null).toString().getBytes(UTF_8);
        } catch (Failure f) {
            code = f.code;
            out = f.body.toString().getBytes(UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = error("server_error", e.toString()).toString().getBytes(UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", path.startsWith("/upload/") && code == 200 ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** tenant/module/kind/file: every kind (content, thumbnail, medium) of a file is the same bytes. */
    private byte[] download(String path) {
        String[] seg = path.split("/");
        byte[] bytes = seg.length == 4 && seg[0].equals(store.config.get("tenant").getAsString()) ? store.files.get(seg[1] + "/" + seg[3]) : null;
        if (bytes == null) throw fail(404, "not_found", "No such file.");
        return bytes;
    }

    private JsonElement api(HttpExchange exchange, String endpoint) throws IOException {
        if (endpoint == null) throw fail(404, "not_found", "No such endpoint.");
        if (maintenance != 0) throw new Failure(maintenance, store.config.getAsJsonObject(maintenance == 503 ? "maintenance" : "force_update"));
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        readBody(exchange, p, files);
        boolean ws = endpoint.startsWith(WS);
        String[] seg = (ws ? endpoint.substring(WS.length()) : endpoint).split("/");
        String name = (ws ? "ws/" : "") + seg[0], arg = seg.length > 1 ? seg[1] : "0";
        switch (name) {
            case "login": return login(p);
            case "loginWithRefreshToken": return refresh(p);
            case "forgotPassword": return forgotPassword(p);
            case "checkMaintenance": return up();
        }
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Session session = header != null && header.startsWith("Bearer ") ? accessTokens.get(header.substring(7)) : null;
        if (session == null) throw fail(401, "unauthenticated", "The access token is invalid or has expired.");
        JsonObject profile = store.byId("profile", i(session.login, "profile_id"));
        int account = i(profile, "id");
        switch (name) {
            case "logout":
                accessTokens.remove(session.access);
                refreshTokens.remove(session.refresh);
                return success("You have been logged out.");
            case "changePassword": return changePassword(p, session);
            case "ws/firstSync": return store.firstSync(new JsonParser().parse(p.get("tables")).getAsJsonArray(), account);
            case "ws/getData": return store.getData(new JsonParser().parse(p.get("tables")).getAsJsonArray(), account);
            case "ws/saveData": return store.saveData(new JsonParser().parse(p.get("data")).getAsJsonObject(), files, profile);
            case "ws/getOrderHistory": return reports.history("ordertab", p, account);
            case "ws/getComplaintHistory": return reports.history("complaint", p, account);
            case "ws/getMessageHistory": return reports.history("message", p, account);
            case "ws/getSalesReturnHistory": return reports.history("sales_return", p, account);
            case "ws/getPaymentCollectionHistory": return reports.history("payment_collection", p, account);
            case "ws/getNewsHistory": return reports.news();
            case "ws/getOrderFilter": return reports.filter("ordertab", p, account);
            case "ws/getComplaintFilter": return reports.filter("complaint", p, account);
            case "ws/getSalesReturnFilter": return reports.filter("sales_return", p, account);
            case "ws/getPaymentCollectionFilter": return reports.filter("payment_collection", p, account);
            case "ws/getOrderById": return store.detail("ordertab", own("ordertab", arg, account));
            case "ws/getSalesReturnById": return store.detail("sales_return", own("sales_return", arg, account));
            case "ws/getComplaintById": return store.detail("complaint", own("complaint", arg, account));
            case "ws/getPaymentCollectionById": return store.detail("payment_collection", own("payment_collection", arg, account));
            case "ws/resyncOrderById": return store.bundle("ordertab", List.of(own("ordertab", arg, account)));
            case "ws/resyncComplaintById": return store.bundle("complaint", List.of(own("complaint", arg, account)));
            case "ws/resyncSalesReturnById": return store.bundle("sales_return", List.of(own("sales_return", arg, account)));
            case "ws/updateOrder":
                JsonObject order = own("ordertab", arg, account);
                if (!s(order, "order_status").equals("pending")) throw fail(422, "order_not_editable", "Only a pending order can be edited.");
                store.updateOrder(order, new JsonParser().parse(p.get("order")).getAsJsonObject(), files, profile);
                return success("Order " + s(order, "serial_no") + " updated.");
            case "ws/getOrderReport": return reports.report("order", p, account);
            case "ws/getSaleReport": return reports.report("sale", p, account);
            case "ws/getPendingReport": return reports.report("pending", p, account);
            case "ws/getOutstanding": return reports.outstanding(Integer.parseInt(p.getOrDefault("due_days", "0")), account);
            case "ws/getPendingBillsById": return reports.pendingBills(Integer.parseInt(arg), account);
            case "ws/getCustomerTarget": return reports.target(p.getOrDefault("period", ""), account);
        }
        throw fail(404, "not_found", "No such endpoint.");
    }

    /** Form fields (url-encoded or multipart text parts) into p; multipart file parts into files by file name. */
    private static void readBody(HttpExchange exchange, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1);
        if (type.startsWith("multipart/form-data")) {
            for (String part : body.split(Pattern.quote("--" + type.replaceFirst(".*boundary=", "").replace("\"", "")))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) continue;
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
                Matcher file = FILE_NAME.matcher(part.substring(0, split));
                if (file.find()) files.put(file.group(1), content);
                else p.put(name.group(1), new String(content, UTF_8));
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
    }

    private JsonObject own(String table, String id, int account) {
        JsonObject row = store.byId(table, Integer.parseInt(id));
        if (row == null || !store.visible(table, row, account)) throw fail(404, "not_found", "No such record.");
        return row;
    }

    private static JsonObject error(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    private static Failure fail(int code, String error, String description) {
        return new Failure(code, error(error, description));
    }

    /** 422 validation_error whose error_data gives each invalid field (in order) its message. */
    private static Failure invalid(String description, Map<String, String> messages) {
        JsonObject body = error("validation_error", description), data = new JsonObject();
        messages.forEach((field, message) -> {
            JsonArray list = new JsonArray();
            list.add(message);
            data.add(field, list);
        });
        body.add("error_data", data);
        return new Failure(422, body);
    }

    private static JsonObject success(String description) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "success");
        o.addProperty("success_description", description);
        return o;
    }

    private void checkClient(Map<String, String> p, String grantType) {
        if (!store.config.get("client_id").getAsString().equals(p.get("client_id"))
                || !store.config.get("client_secret").getAsString().equals(p.get("client_secret")))
            throw fail(401, "invalid_client", "Client authentication failed.");
        if (!grantType.equals(p.get("grant_type"))) throw fail(400, "unsupported_grant_type", "The grant type is not supported.");
    }

    /**
     * Password grant: 422 without username or password, 401 on wrong credentials, 406 gcm_not_found
     * without a push token, 406 device_blocked for a login whose device the company has blocked.
     */
    private JsonObject login(Map<String, String> p) {
        checkClient(p, "password");
        Map<String, String> missing = new LinkedHashMap<>();
        for (String field : new String[]{"username", "password"})
            if (p.getOrDefault(field, "").isEmpty()) missing.put(field, "The " + field + " field is required.");
        if (!missing.isEmpty()) throw invalid("The given data was invalid.", missing);
        JsonObject login = store.logins.stream().filter(l -> s(l, "email").equalsIgnoreCase(p.get("username"))
                && s(l, "password").equals(p.get("password"))).findFirst().orElse(null);
        if (login == null) throw fail(401, "invalid_credentials", "The user credentials were incorrect.");
        if (p.getOrDefault("fcm_id", "").isEmpty()) throw fail(406, "gcm_not_found", "The device's push token was not sent.");
        if (login.has("device_blocked") && login.get("device_blocked").getAsBoolean()) throw fail(406, "device_blocked", "This device has been blocked. Contact your company to use it again.");
        return tokens(new Session(login));
    }

    /** Refresh grant: the refresh token is spent and a new pair is given; 401 for an unknown one. */
    private JsonObject refresh(Map<String, String> p) {
        checkClient(p, "refresh_token");
        Session old = refreshTokens.remove(p.getOrDefault("refresh_token", ""));
        if (old == null) throw fail(401, "invalid_request", "The refresh token is invalid.");
        accessTokens.remove(old.access);
        return tokens(new Session(old.login));
    }

    private JsonObject tokens(Session session) {
        accessTokens.put(session.access, session);
        refreshTokens.put(session.refresh, session);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", session.access);
        out.addProperty("refresh_token", session.refresh);
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", 3600);
        out.addProperty("file_tenant", store.config.get("tenant").getAsString());
        out.add("latest_version", store.config.get("latest_version"));
        out.add("version_desc", store.config.get("version_desc"));
        out.add("company", store.config.getAsJsonObject("company").deepCopy());
        out.add("profile", store.byId("profile", i(session.login, "profile_id")).deepCopy());
        return out;
    }

    private JsonObject forgotPassword(Map<String, String> p) {
        String email = p.getOrDefault("email", p.getOrDefault("username", ""));
        if (store.logins.stream().noneMatch(l -> s(l, "email").equalsIgnoreCase(email)))
            throw fail(422, "invalid_email", "No account is registered with this email.");
        return success("A link to reset your password has been sent to " + email + ".");
    }

    private JsonObject changePassword(Map<String, String> p, Session session) {
        if (!s(session.login, "email").equalsIgnoreCase(p.getOrDefault("email", ""))) throw fail(422, "invalid_email", "The email is not the logged-in user's.");
        if (!s(session.login, "password").equals(p.get("old_password")))
            throw invalid("The old password is incorrect.", Map.of("old_password", "The old password is incorrect."));
        String password = p.getOrDefault("new_password", "");
        if (password.isEmpty() || !password.equals(p.get("confirm_password")))
            throw fail(422, "validation_error", "The new password and its confirmation must match.");
        session.login.addProperty("password", password);
        return success("Your password has been changed.");
    }

    private static JsonObject up() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.addProperty("heading", "");
        o.addProperty("description", "The server is running.");
        o.addProperty("link", "");
        return o;
    }
}
