// Stand-in for the company's REST server (which can't be had); not the app's code.
// The server's state: every table as a list of JSON rows, seeded from server/seed.json, and the
// files it serves. Sync pages, saveData and the record bundles the history, filter, detail and
// resync endpoints answer with are computed here from that state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    /** Every list key of the app's firstsync.Data; each sync answer carries all of them as arrays. */
    static final String[] DATA_KEYS = {"ordertab", "order_product", "order_delivery", "order_delivery_product", "order_log",
            "product_category", "product_unit", "product", "product_image", "product_description", "attribute",
            "attribute_option", "attribute_value", "company", "profile", "news", "news_attachment", "user", "message",
            "company_settings", "transport", "activity_type", "activity", "payment_type", "payment_collection",
            "product_to_unit", "brand", "account_brand", "sales_return", "sales_return_product", "media", "complaint",
            "complaint_type", "complaint_feedback_type", "complaint_attachment", "area"};
    /** Rows of these tables belong to one account through their account_id. */
    static final Set<String> OWN_TABLES = Set.of("account_brand", "ordertab", "sales_return", "payment_collection", "complaint", "bill", "target");
    /** Child table -> {foreign key, parent table}. */
    static final Map<String, String[]> PARENT = Map.of(
            "order_product", new String[]{"order_id", "ordertab"}, "order_log", new String[]{"order_id", "ordertab"},
            "order_delivery", new String[]{"order_id", "ordertab"}, "order_delivery_product", new String[]{"order_id", "ordertab"},
            "sales_return_product", new String[]{"sales_return_id", "sales_return"}, "complaint_attachment", new String[]{"complaint_id", "complaint"});
    static final Map<String, List<String>> CHILDREN = Map.of("ordertab", List.of("order_product", "order_delivery", "order_delivery_product", "order_log"),
            "sales_return", List.of("sales_return_product"), "complaint", List.of("complaint_attachment"),
            "payment_collection", List.of(), "message", List.of());
    static final Map<String, String> STATUS_FIELD = Map.of("ordertab", "order_status", "sales_return", "sales_return_status", "complaint", "complaint_status");
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    final JsonObject config;
    final List<JsonObject> logins = new ArrayList<>();
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** "module/file name" -> bytes, served under /upload/tenant/module/kind/file. */
    final Map<String, byte[]> files = new HashMap<>();

    Store(JsonObject seed) {
        config = seed.getAsJsonObject("server");
        seed.getAsJsonArray("logins").forEach(e -> logins.add(e.getAsJsonObject()));
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("tables").entrySet())
            t.getValue().getAsJsonArray().forEach(e -> rows(t.getKey()).add(e.getAsJsonObject()));
        for (JsonElement f : seed.getAsJsonArray("files")) {
            String path = f.getAsString();
            files.put(path, path.endsWith(".png") ? PNG : ("Stand-in file " + path + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- small helpers over JSON rows ----

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    /** Now as the server's times are: Asia/Kolkata wall-clock time, as the app stamps and reads them (DateUtils2). */
    static String now() {
        return LocalDateTime.now(ZoneId.of("Asia/Kolkata")).format(FMT);
    }

    static String table(String module) {
        return module.equals("order") ? "ordertab" : module.equals("account") ? "profile" : module;
    }

    static String module(String table) {
        return table.equals("ordertab") ? "order" : table;
    }

    static boolean active(JsonObject r) {
        return i(r, "status") == 0;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static <T> List<T> page(List<T> rows, int offset, int size) {
        return rows.subList(Math.min(offset, rows.size()), Math.min(offset + size, rows.size()));
    }

    List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject byId(String table, int id) {
        for (JsonObject r : rows(table)) if (i(r, "id") == id) return r;
        return null;
    }

    List<JsonObject> where(String table, String key, Object value) {
        String v = String.valueOf(value);
        return rows(table).stream().filter(r -> s(r, key).equals(v)).collect(Collectors.toList());
    }

    String name(String table, int id) {
        return s(byId(table, id), "name");
    }

    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", rows(table).stream().mapToInt(r -> i(r, "id")).max().orElse(0) + 1);
        row.addProperty("utp", now());
        rows(table).add(row);
        return row;
    }

    /** Inserts a row, or replaces the fields of the row with the same id; either way its utp is now. */
    JsonObject put(String table, JsonObject row) {
        JsonObject old = row.has("id") ? byId(table, i(row, "id")) : null;
        if (old == null) return insert(table, row);
        row.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
        old.addProperty("utp", now());
        return old;
    }

    // ---- who sees what ----

    boolean visible(String table, JsonObject r, int account) {
        if (table.equals("profile")) return i(r, "id") == account;
        if (OWN_TABLES.contains(table)) return i(r, "account_id") == account;
        if (table.equals("message"))
            return s(r, "sender_type").equals("account") && i(r, "sender_id") == account
                    || s(r, "receiver_type").equals("account") && i(r, "receiver_id") == account;
        if (table.equals("activity")) return owned(table(s(r, "module")), i(r, "module_id"), account);
        if (table.equals("attribute_value"))
            return owned(table(s(byId("attribute", i(r, "attribute_id")), "module")), i(r, "reference_id"), account);
        String[] parent = PARENT.get(table);
        return parent == null || owned(parent[1], i(r, parent[0]), account);
    }

    boolean owned(String table, int id, int account) {
        JsonObject parent = byId(table, id);
        return parent != null && visible(table, parent, account);
    }

    List<JsonObject> visibleRows(String table, int account) {
        return rows(table).stream().filter(r -> visible(table, r, account)).collect(Collectors.toList());
    }

    // ---- sync ----

    JsonObject emptyData() {
        JsonObject data = new JsonObject();
        for (String key : DATA_KEYS) data.add(key, new JsonArray());
        return data;
    }

    /** A table's sync page as its cursor needs it: the page's last row (null when empty) and whether rows remain after it. */
    record SyncPage(JsonObject last, boolean more) {}

    /**
     * Adds to data the next sync page of a requested table: the first sync_page_size of its visible
     * rows that drop leaves, in order (none for a table the app's Data has no list for).
     */
    SyncPage syncPage(JsonObject data, String name, int account, Predicate<JsonObject> drop, Comparator<JsonObject> order) {
        List<JsonObject> rows = data.has(name) ? visibleRows(name, account) : new ArrayList<>();
        rows.removeIf(drop);
        rows.sort(order);
        List<JsonObject> page = page(rows, 0, config.get("sync_page_size").getAsInt());
        page.forEach(r -> data.getAsJsonArray(name).add(r));
        return new SyncPage(page.isEmpty() ? null : page.get(page.size() - 1), rows.size() > page.size());
    }

    /** First sync: per requested table, the next rows by id after its last_id; flag = more pages remain. */
    JsonObject firstSync(JsonArray request, int account) {
        String now = now();
        JsonObject data = emptyData();
        JsonArray cursors = new JsonArray();
        boolean more = false;
        for (JsonElement e : request) {
            String name = s(e.getAsJsonObject(), "name");
            int lastId = i(e.getAsJsonObject(), "last_id");
            SyncPage page = syncPage(data, name, account, r -> i(r, "id") <= lastId, Comparator.comparingInt(r -> i(r, "id")));
            more |= page.more();
            JsonObject cursor = new JsonObject();
            cursor.addProperty("name", name);
            cursor.addProperty("last_id", page.last() == null ? lastId : i(page.last(), "id"));
            cursor.addProperty("utp", now);
            cursor.addProperty("min_id", "");
            cursor.addProperty("min_utp", now);
            cursors.add(cursor);
        }
        JsonObject out = new JsonObject();
        out.addProperty("current_utp", now);
        out.addProperty("file_tenant", config.get("tenant").getAsString());
        out.addProperty("flag", more);
        out.add("tables", cursors);
        out.add("data", data);
        return out;
    }

    /**
     * getData: per requested table the rows changed after its cursor, ordered by (utp, id). The
     * cursor is {utp, last_id}: rows with a later utp, or the same utp and a larger id (when
     * last_id is given). tables = every table's cursor after this page; n_tables = those with more.
     */
    JsonObject getData(JsonArray request, int account) {
        JsonObject data = emptyData();
        JsonArray cursors = new JsonArray(), pending = new JsonArray();
        Comparator<JsonObject> order = Comparator.comparing((JsonObject r) -> s(r, "utp")).thenComparingInt(r -> i(r, "id"));
        for (JsonElement e : request) {
            JsonObject req = e.getAsJsonObject();
            String name = s(req, "name"), lastId = s(req, "last_id"), utp = s(req, "utp");
            SyncPage page = syncPage(data, name, account, r -> {
                int c = s(r, "utp").compareTo(utp);
                return c < 0 || c == 0 && (lastId.isEmpty() || i(r, "id") <= Integer.parseInt(lastId));
            }, order);
            JsonObject cursor = new JsonObject();
            cursor.addProperty("name", name);
            if (page.last() == null) {
                cursor.addProperty("last_id", lastId);
                cursor.addProperty("utp", utp);
            } else {
                cursor.addProperty("last_id", i(page.last(), "id"));
                cursor.addProperty("utp", s(page.last(), "utp"));
            }
            cursors.add(cursor);
            if (page.more()) pending.add(cursor);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("flag", pending.size() > 0);
        out.add("tables", cursors);
        out.add("n_tables", pending);
        return out;
    }

    // ---- saveData ----

    /** The primitive fields of an uploaded record, without local-only keys (_id, _url, mitp) and empty values. */
    static JsonObject fields(JsonObject in) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getKey().startsWith("_") || e.getKey().equals("mitp") || e.getKey().equals("id") || !e.getValue().isJsonPrimitive()
                    || e.getValue().getAsString().isEmpty()) continue;
            row.add(e.getKey(), e.getValue());
        }
        return row;
    }

    static JsonObject echo(JsonObject in, JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        if (in != null) out.add("_id", in.get("_id"));
        for (String k : keys) if (row.has(k)) out.add(k, row.get(k));
        return out;
    }

    /**
     * Stores one saveData payload for the account and answers each record with its local _id and
     * new server id. New orders, sales returns, payment collections and complaints get a serial
     * number, status 0 (pending) when none is sent, and a generated activity, which is answered too.
     */
    JsonObject saveData(JsonObject payload, Map<String, byte[]> uploads, JsonObject profile) {
        Map<String, Map<String, Integer>> serverIds = new HashMap<>();
        JsonObject data = new JsonObject();
        JsonArray activities = new JsonArray();
        for (String module : new String[]{"order", "sales_return", "payment_collection", "complaint"}) {
            if (!payload.has(module)) continue;
            JsonArray out = new JsonArray();
            for (JsonElement e : payload.getAsJsonArray(module)) {
                JsonObject in = e.getAsJsonObject();
                JsonObject row = saveRecord(module, in, uploads, profile, out);
                serverIds.computeIfAbsent(module, k -> new HashMap<>()).put(s(in, "_id"), i(row, "id"));
                activities.add(echo(null, activity(module, row, "", profile),
                        "id", "module", "module_id", "activity", "detail", "done_status", "done_date", "utp"));
            }
            data.add(module, out);
        }
        if (payload.has("message")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : payload.getAsJsonArray("message")) {
                JsonObject in = e.getAsJsonObject(), row = fields(in);
                String file = s(in, "_attachment_url");
                if (!file.isEmpty()) {
                    row.addProperty("attachment_url", file);
                    files.put("message/" + file, uploads.getOrDefault(file, new byte[0]));
                }
                row.addProperty("sender_type", "account");
                row.addProperty("sender_id", i(profile, "id"));
                row.addProperty("receiver_type", "user");
                row.addProperty("receiver_id", i(profile, "parent"));
                out.add(echo(in, insert("message", row), "id", "attachment_url", "utp"));
            }
            data.add("message", out);
        }
        if (payload.has("activity")) {
            for (JsonElement e : payload.getAsJsonArray("activity")) {
                JsonObject in = e.getAsJsonObject(), row = fields(in);
                JsonObject old = s(in, "id").isEmpty() ? null : byId("activity", i(in, "id"));
                if (old != null) row.addProperty("id", i(old, "id"));
                else {
                    // a new activity names its record by the local id when that record came in this payload
                    Map<String, Integer> ids = serverIds.getOrDefault(s(in, "module"), Map.of());
                    if (!row.has("module_id") && ids.containsKey(s(in, "_module_id"))) row.addProperty("module_id", ids.get(s(in, "_module_id")));
                    if (!row.has("created_by")) row.addProperty("created_by", i(profile, "user_id"));
                }
                activities.add(echo(in, put("activity", row), "id", "reference_id", "module_id", "utp", "module"));
            }
        }
        data.add("activity", activities);
        JsonObject out = new JsonObject();
        out.addProperty("result", "success");
        out.add("data", data);
        return out;
    }

    JsonObject saveRecord(String module, JsonObject in, Map<String, byte[]> uploads, JsonObject profile, JsonArray out) {
        String table = table(module);
        JsonObject row = fields(in);
        row.addProperty("account_id", i(profile, "id"));
        if (!row.has("status")) row.addProperty("status", 0);
        if (!row.has("created_by")) row.addProperty("created_by", i(profile, "user_id"));
        if (!row.has("owner")) {
            List<JsonObject> ab = where("account_brand", "account_id", i(profile, "id"));
            ab.removeIf(r -> !s(r, "brand_id").equals(s(row, "brand_id")));
            row.addProperty("owner", ab.isEmpty() ? i(profile, "parent") : i(ab.get(0), "order_to_id"));
        }
        row.addProperty("owner_name", name("user", i(row, "owner")));
        String status = STATUS_FIELD.get(table);
        if (status != null && !row.has(status)) row.addProperty(status, module.equals("complaint") ? "open" : "pending");
        if (!module.equals("complaint")) row.addProperty("tnc", config.get("tnc").getAsString());
        insert(table, row);
        row.addProperty("serial_no", config.getAsJsonObject("serial_prefix").get(table).getAsString() + i(row, "id"));
        JsonObject answer = echo(in, row, "id", "account_id", "serial_no", "tnc", "utp");
        for (String child : CHILDREN.get(table)) {
            if (!in.has(child)) continue;
            JsonArray lines = new JsonArray();
            for (JsonElement c : in.getAsJsonArray(child)) lines.add(saveLine(child, c.getAsJsonObject(), i(row, "id"), uploads));
            answer.add(child, lines);
        }
        if (module.equals("payment_collection")) applyPayment(row);
        if (module.equals("order")) orderLog(i(row, "id"), "created", "Order created", profile);
        answer.add("attribute", saveAttributes(in.getAsJsonArray("attribute"), i(row, "id"), uploads));
        out.add(answer);
        return row;
    }

    JsonObject saveLine(String child, JsonObject in, int parentId, Map<String, byte[]> uploads) {
        String fk = PARENT.get(child)[0];
        JsonObject line = fields(in);
        line.addProperty(fk, parentId);
        if (child.equals("complaint_attachment")) {
            String file = s(in, "name");
            line.addProperty("url", file);
            line.addProperty("type", file.substring(file.lastIndexOf('.') + 1).toLowerCase());
            files.put("complaint/" + file, uploads.getOrDefault(file, new byte[0]));
        }
        return echo(in, insert(child, line), "id", fk, "url", "utp");
    }

    JsonArray saveAttributes(JsonArray values, int referenceId, Map<String, byte[]> uploads) {
        JsonArray out = new JsonArray();
        if (values == null) return out;
        for (JsonElement e : values) {
            JsonObject in = e.getAsJsonObject(), row = fields(in);
            row.addProperty("reference_id", referenceId);
            row.addProperty("status", 0);
            if (uploads.containsKey(s(row, "value"))) files.put("attribute_value/" + s(row, "value"), uploads.get(s(row, "value")));
            out.add(echo(in, insert("attribute_value", row), "id", "reference_id", "utp", "value", "date_value"));
        }
        return out;
    }

    /** A payment's bill_detail [{bill_no, amount}] is paid into the account's bills. */
    void applyPayment(JsonObject payment) {
        if (s(payment, "bill_detail").isEmpty()) return;
        List<JsonObject> bills = where("bill", "account_id", i(payment, "account_id"));
        for (JsonElement e : new JsonParser().parse(s(payment, "bill_detail")).getAsJsonArray()) {
            for (JsonObject bill : bills) {
                if (!s(bill, "bill_no").equals(s(e.getAsJsonObject(), "bill_no"))) continue;
                bill.addProperty("paid_amount", d(bill, "paid_amount") + d(e.getAsJsonObject(), "amount"));
                bill.addProperty("utp", now());
            }
        }
        JsonObject profile = byId("profile", i(payment, "account_id"));
        profile.addProperty("outstanding_amount", bills.stream()
                .mapToDouble(b -> d(b, "bill_amount") - d(b, "paid_amount")).sum());
        profile.addProperty("outstanding_utp", now());
        profile.addProperty("utp", now());
    }

    void orderLog(int orderId, String type, String log, JsonObject profile) {
        JsonObject row = new JsonObject();
        row.addProperty("order_id", orderId);
        row.addProperty("date", now());
        row.addProperty("log_type", type);
        row.addProperty("log", log);
        row.addProperty("created_by", i(profile, "user_id"));
        row.addProperty("itp", now());
        insert("order_log", row);
    }

    /** The done activity the server records when a record is made (suffix "") or updated ("_update"). */
    JsonObject activity(String module, JsonObject record, String suffix, JsonObject profile) {
        JsonObject type = where("activity_type", "type", module + suffix).get(0);
        String status = STATUS_FIELD.get(table(module));
        JsonObject detail = new JsonObject();
        if (status != null) detail.add(status, record.get(status));
        JsonObject a = new JsonObject();
        a.addProperty("module", module);
        a.addProperty("module_id", i(record, "id"));
        a.addProperty("activity_type_id", i(type, "id"));
        a.addProperty("activity", s(type, "activity_template"));
        a.addProperty("due_date", now());
        a.addProperty("assigned_to", i(record, "owner"));
        a.addProperty("created_by", i(profile, "user_id"));
        a.addProperty("detail", detail.toString());
        a.addProperty("done_status", 1);
        a.addProperty("done_date", now());
        a.addProperty("done_by", i(profile, "user_id"));
        a.addProperty("status", 0);
        return insert("activity", a);
    }

    /** updateOrder: a pending order takes the uploaded fields, lines and attribute values in place of its own. */
    void updateOrder(JsonObject order, JsonObject in, Map<String, byte[]> uploads, JsonObject profile) {
        JsonObject changed = fields(in);
        for (String k : new String[]{"account_id", "serial_no", "order_status", "created_by"}) changed.remove(k);
        changed.addProperty("id", i(order, "id"));
        put("ordertab", changed);
        if (in.has("order_product")) {
            for (JsonObject line : where("order_product", "order_id", i(order, "id"))) put("order_product", removed(line));
            in.getAsJsonArray("order_product").forEach(c -> saveLine("order_product", c.getAsJsonObject(), i(order, "id"), uploads));
        }
        if (in.has("attribute")) {
            for (JsonObject v : attributeValues("order", Set.of(i(order, "id")), false)) put("attribute_value", removed(v));
            saveAttributes(in.getAsJsonArray("attribute"), i(order, "id"), uploads);
        }
        orderLog(i(order, "id"), "updated", "Order updated", profile);
        activity("order", order, "_update", profile);
    }

    static JsonObject removed(JsonObject row) {
        JsonObject r = new JsonObject();
        r.add("id", row.get("id"));
        r.addProperty("status", 1);
        return r;
    }

    // ---- records as the app's models read them ----

    double amount(String table, JsonObject r) {
        if (table.equals("payment_collection")) return d(r, "amount");
        String line = table.equals("order_delivery") ? "order_delivery_product" : CHILDREN.get(table).get(0);
        String fk = table.equals("order_delivery") ? "order_delivery_id" : PARENT.get(line)[0];
        return where(line, fk, i(r, "id")).stream().filter(Store::active).mapToDouble(l -> d(l, "amount_with_tax")).sum();
    }

    /** A copy of the row with the names and sums the app's list and detail models show. */
    JsonObject enrich(String table, JsonObject r) {
        JsonObject o = r.deepCopy();
        switch (table) {
            case "ordertab":
                o.addProperty("order_delivery_count", where("order_delivery", "order_id", i(r, "id")).size());
                // falls through: an order also has an amount and a brand name, as a sales return
            case "sales_return":
                o.addProperty("amount", amount(table, r));
                o.addProperty("brand_name", name("brand", i(r, "brand_id")));
                break;
            case "order_delivery":
                o.addProperty("amount", amount(table, r));
                o.addProperty("product_count", where("order_delivery_product", "order_delivery_id", i(r, "id")).stream().mapToDouble(l -> d(l, "quantity")).sum());
                o.addProperty("transport_name", name("transport", i(r, "transport_id")));
                break;
            case "order_product":
            case "order_delivery_product":
            case "sales_return_product":
                JsonObject product = byId("product", i(r, "product_id"));
                o.addProperty("name", s(product, "name"));
                o.addProperty("code", s(product, "code"));
                o.addProperty("image", image(i(r, "product_id")));
                o.addProperty("decimal_point", i(byId("product_unit", i(r, "unit_id")), "decimal_point"));
                o.addProperty("display_unit_name", name("product_unit", i(r, "display_unit_id")));
                o.addProperty("conversation_rate", where("product_to_unit", "product_id", i(r, "product_id")).stream()
                        .filter(u -> i(u, "unit_id") == i(r, "display_unit_id")).mapToDouble(u -> d(u, "conversation_rate")).findFirst().orElse(1));
                break;
            case "payment_collection":
                o.addProperty("payment_type_name", name("payment_type", i(r, "payment_type_id")));
                o.addProperty("account_name", name("profile", i(r, "account_id")));
                o.addProperty("create_by", name("profile", i(r, "account_id")));
                break;
            case "complaint":
                o.addProperty("complaint_type_name", name("complaint_type", i(r, "complaint_type_id")));
                o.addProperty("complaint_feedback_type_name", name("complaint_feedback_type", i(r, "complaint_feedback_type_id")));
                break;
            case "message":
                o.addProperty("sender_name", name(s(r, "sender_type").equals("account") ? "profile" : "user", i(r, "sender_id")));
                break;
            case "attribute_value":
                JsonObject attribute = byId("attribute", i(r, "attribute_id"));
                o.addProperty("name", s(attribute, "name"));
                o.addProperty("attribute_type", s(attribute, "type"));
                o.addProperty("section", s(attribute, "section"));
                o.addProperty("attribute_option", name("attribute_option", i(r, "attribute_option_id")));
                break;
            case "activity":
                o.addProperty("module_name", s(byId(table(s(r, "module")), i(r, "module_id")), "serial_no"));
                o.addProperty("activity_type", name("activity_type", i(r, "activity_type_id")));
                o.addProperty("assigned_to_name", name("user", i(r, "assigned_to")));
                o.addProperty("done_by_name", name("user", i(r, "done_by")));
                break;
        }
        return o;
    }

    String image(int productId) {
        return where("product_image", "product_id", productId).stream().filter(Store::active)
                .sorted(Comparator.comparingInt(im -> -i(im, "is_default"))).map(im -> s(im, "url")).findFirst().orElse("");
    }

    /** The active attribute values of the module's records ids (with the removed ones, status 1, when all). */
    List<JsonObject> attributeValues(String module, Set<Integer> ids, boolean all) {
        return rows("attribute_value").stream().filter(v -> (all || active(v)) && ids.contains(i(v, "reference_id"))
                && s(byId("attribute", i(v, "attribute_id")), "module").equals(module)).collect(Collectors.toList());
    }

    /** The active rows of a child table whose foreign key fk is one of ids (with the removed ones, status 1, when all). */
    List<JsonObject> children(String child, String fk, Set<Integer> ids, boolean all) {
        return rows(child).stream().filter(c -> (all || active(c)) && ids.contains(i(c, fk))).collect(Collectors.toList());
    }

    List<JsonObject> activities(String module, Set<Integer> ids) {
        return rows("activity").stream().filter(a -> s(a, "module").equals(module) && ids.contains(i(a, "module_id"))).collect(Collectors.toList());
    }

    JsonArray enriched(String table, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(r -> a.add(enrich(table, r)));
        return a;
    }

    /**
     * A list answer (history page, filter page, resync): the records under their table name, their
     * child rows and attribute values (the removed ones too, as a re-fetch of a record's rows gives
     * them), activities, and min_id/min_utp of the last (oldest) record.
     */
    JsonObject bundle(String table, List<JsonObject> records) {
        Set<Integer> ids = records.stream().map(r -> i(r, "id")).collect(Collectors.toSet());
        JsonObject out = new JsonObject();
        out.add(table, enriched(table, records));
        for (String child : CHILDREN.get(table))
            out.add(child, enriched(child, children(child, PARENT.get(child)[0], ids, true)));
        if (!table.equals("message")) {
            out.add("attribute_value", enriched("attribute_value", attributeValues(module(table), ids, true)));
            out.add("activity", enriched("activity", activities(module(table), ids)));
        }
        if (!records.isEmpty()) {
            out.addProperty("min_id", i(records.get(records.size() - 1), "id"));
            out.addProperty("min_utp", s(records.get(records.size() - 1), "utp"));
        }
        return out;
    }

    /** One record with everything its detail screen reads (the *ResponseForId and detail models). */
    JsonObject detail(String table, JsonObject r) {
        Set<Integer> ids = Set.of(i(r, "id"));
        JsonObject o = enrich(table, r);
        for (String child : CHILDREN.get(table)) {
            if (child.equals("order_delivery_product")) continue;
            JsonArray out = enriched(child, children(child, PARENT.get(child)[0], ids, false));
            if (child.equals("order_delivery"))
                for (JsonElement delivery : out) {
                    JsonObject dl = delivery.getAsJsonObject();
                    dl.add("order_delivery_product", enriched("order_delivery_product", where("order_delivery_product", "order_delivery_id", i(dl, "id"))));
                    dl.add("attribute_value", enriched("attribute_value", attributeValues("order_delivery", Set.of(i(dl, "id")), false)));
                }
            o.add(child, out);
        }
        List<JsonObject> acts = activities(module(table), ids);
        o.add("activity", enriched("activity", acts));
        o.add("done_activity", enriched("activity", acts.stream().filter(a -> i(a, "done_status") == 1).collect(Collectors.toList())));
        o.add("undone_activity", enriched("activity", acts.stream().filter(a -> i(a, "done_status") != 1).collect(Collectors.toList())));
        o.add("attribute_value", enriched("attribute_value", attributeValues(module(table), ids, false)));
        JsonObject account = byId("profile", i(r, "account_id"));
        o.addProperty("account_name", s(account, "name"));
        for (String k : new String[]{"address", "address2", "address3", "area", "city", "contact_no", "country", "email", "pincode", "state", "outstanding_amount"})
            if (account.has(k)) o.add("account_" + k, account.get(k));
        return o;
    }
}
