// Stand-in for the company's REST server (which can't be had); not the app's code.
// The read endpoints computed from the stand-in's state: history pages, filters, the order, sale
// and pending reports, outstanding and pending bills, news and customer targets.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static server.Store.d;
import static server.Store.i;
import static server.Store.s;

final class Reports {

    final Store store;

    Reports(Store store) {
        this.store = store;
    }

    int pageSize() {
        return store.config.getAsJsonObject("company").get("rows_per_page").getAsInt();
    }

    /** The offset parameter, 0 when not given. */
    static int offset(Map<String, String> p) {
        return p.getOrDefault("offset", "").isEmpty() ? 0 : Integer.parseInt(p.get("offset"));
    }

    /** The records newest first, bundled one page from offset. */
    JsonObject newestFirst(String table, List<JsonObject> rows, int offset) {
        rows.sort(Comparator.comparingInt(r -> -i(r, "id")));
        return store.bundle(table, Store.page(rows, offset, pageSize()));
    }

    /** History: the account's records older than min_id (all when empty), newest first, one page. */
    JsonObject history(String table, Map<String, String> p, int account) {
        String minId = p.getOrDefault("min_id", "");
        List<JsonObject> rows = store.visibleRows(table, account);
        if (!minId.isEmpty()) rows.removeIf(r -> i(r, "id") >= Integer.parseInt(minId));
        return newestFirst(table, rows, 0);
    }

    /** News that has not run out, with its attachments. */
    JsonObject news() {
        String now = Store.now();
        List<JsonObject> news = store.rows("news").stream()
                .filter(n -> Store.active(n) && (s(n, "to_date").isEmpty() || s(n, "to_date").compareTo(now) >= 0)).collect(Collectors.toList());
        Set<Integer> ids = news.stream().map(n -> i(n, "id")).collect(Collectors.toSet());
        JsonObject out = new JsonObject();
        out.add("news", Store.array(news));
        out.add("news_attachment", Store.array(store.children("news_attachment", "news_id", ids, false)));
        return out;
    }

    /** Filter: the account's records meeting every given criterion, newest first, one page from offset. */
    JsonObject filter(String table, Map<String, String> p, int account) {
        List<JsonObject> rows = store.visibleRows(table, account);
        for (Map.Entry<String, String> f : p.entrySet())
            if (!f.getValue().isEmpty() && !f.getKey().equals("offset")) rows.removeIf(r -> !matches(table, r, f.getKey(), f.getValue()));
        return newestFirst(table, rows, offset(p));
    }

    boolean matches(String table, JsonObject r, String key, String v) {
        switch (key) {
            case "serial_no":
                return s(r, "serial_no").toLowerCase().contains(v.toLowerCase());
            case "search":
                return (s(r, "serial_no") + " " + s(r, "message")).toLowerCase().contains(v.toLowerCase());
            case "from_date":
            case "to_date":
                return inRange(s(r, "date"), Map.of(key, v));
            case "from_amount":
                return store.amount(table, r) >= Double.parseDouble(v);
            case "to_amount":
                return store.amount(table, r) <= Double.parseDouble(v);
            case "brand":
                return values(v).contains(s(r, "brand_id"));
            case "attribute":
                // [{attribute_id, attribute_option_id: id or [ids]}]: the record holds each attribute with one of the options
                List<JsonObject> held = store.attributeValues(Store.module(table), Set.of(i(r, "id")), false);
                for (JsonElement e : new JsonParser().parse(v).getAsJsonArray()) {
                    JsonObject f = e.getAsJsonObject();
                    List<String> options = values(f.get("attribute_option_id").toString());
                    if (held.stream().noneMatch(a ->
                            s(a, "attribute_id").equals(s(f, "attribute_id")) && options.contains(s(a, "attribute_option_id")))) return false;
                }
                return true;
            default: // order_status, complaint_type_id, payment_type_id, ...: the field holds one of the values
                return values(v).contains(s(r, key).toLowerCase());
        }
    }

    /** A JSON array ["a",1] or a comma list, as lower-case strings. */
    static List<String> values(String v) {
        List<String> out = new ArrayList<>();
        if (v.startsWith("[")) new JsonParser().parse(v).getAsJsonArray().forEach(e -> out.add(e.getAsString().toLowerCase()));
        else Arrays.stream(v.replace("\"", "").split(",")).forEach(x -> out.add(x.trim().toLowerCase()));
        return out;
    }

    /** dd-MM-yyyy[ time] -> yyyy-MM-dd[ time]; other forms stay. */
    static String date(String v) {
        return v.matches("\\d\\d-\\d\\d-\\d{4}.*") ? v.substring(6, 10) + "-" + v.substring(3, 5) + "-" + v.substring(0, 2) + v.substring(10) : v;
    }

    static boolean inRange(String date, Map<String, String> p) {
        String from = date(p.getOrDefault("from_date", "")), to = date(p.getOrDefault("to_date", ""));
        return (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to.length() == 10 ? to + " 23:59:59" : to) <= 0);
    }

    /**
     * Order report (ordered quantity and value per product in the date range), sale report
     * (dispatched quantity and value by delivery date) and pending report (ordered less
     * dispatched on orders not closed), over the account's orders that are not cancelled.
     */
    JsonObject report(String kind, Map<String, String> p, int account) {
        Map<Integer, double[]> perProduct = new LinkedHashMap<>(); // product -> {ordered, dispatched, amount}
        for (JsonObject order : store.visibleRows("ordertab", account)) {
            String status = s(order, "order_status");
            if (status.equals("cancelled") || kind.equals("pending") && status.equals("closed")) continue;
            for (JsonObject line : store.where("order_product", "order_id", i(order, "id"))) {
                if (!Store.active(line) || kind.equals("sale") || kind.equals("order") && !inRange(s(order, "date"), p)) continue;
                double[] t = perProduct.computeIfAbsent(i(line, "product_id"), k -> new double[3]);
                t[0] += d(line, "quantity");
                t[2] += d(line, "amount_with_tax");
            }
            for (JsonObject line : store.where("order_delivery_product", "order_id", i(order, "id"))) {
                String date = s(store.byId("order_delivery", i(line, "order_delivery_id")), "date");
                if (kind.equals("order") || kind.equals("sale") && !inRange(date, p)) continue;
                double[] t = perProduct.computeIfAbsent(i(line, "product_id"), k -> new double[3]);
                t[1] += d(line, "quantity");
                t[2] += kind.equals("sale") ? d(line, "amount_with_tax") : -d(line, "amount_with_tax");
            }
        }
        String productName = p.getOrDefault("product_name", "").toLowerCase(), sortBy = p.getOrDefault("sort_by", "");
        List<JsonObject> rows = new ArrayList<>();
        perProduct.forEach((id, t) -> {
            JsonObject product = store.byId("product", id);
            double quantity = kind.equals("order") ? t[0] : kind.equals("sale") ? t[1] : t[0] - t[1];
            if (quantity <= 0 || !s(product, "name").toLowerCase().contains(productName)) return;
            JsonObject unit = store.byId("product_unit", i(product, "product_unit_id"));
            JsonObject row = new JsonObject();
            row.addProperty("name", s(product, "name"));
            row.addProperty("code", s(product, "code"));
            row.addProperty("url", store.image(id));
            row.addProperty("product_unit", s(unit, "name"));
            row.addProperty("decimal_point", i(unit, "decimal_point"));
            row.addProperty("o_qty", String.valueOf(t[0]));
            row.addProperty("d_qty", String.valueOf(t[1]));
            row.addProperty("quantity", String.valueOf(quantity));
            row.addProperty("amount", String.valueOf(t[2]));
            rows.add(row);
        });
        rows.sort(sortBy.contains("amount") ? Comparator.comparingDouble(r -> -d(r, "amount"))
                : sortBy.contains("q") ? Comparator.comparingDouble(r -> -d(r, "quantity")) : Comparator.comparing(r -> s(r, "name")));
        JsonObject out = new JsonObject();
        out.add("data", Store.array(Store.page(rows, offset(p), pageSize())));
        out.addProperty("total", String.valueOf(rows.stream().mapToDouble(r -> d(r, "amount")).sum()));
        return out;
    }

    /** A bill with its pending amount and the days it is overdue (0 before the due date). */
    JsonObject bill(JsonObject bill) {
        JsonObject o = bill.deepCopy();
        o.addProperty("pending_amount", d(bill, "bill_amount") - d(bill, "paid_amount"));
        o.addProperty("overdue_days", Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(s(bill, "due_date")), LocalDate.now())));
        o.addProperty("account_name", store.name("profile", i(bill, "account_id")));
        o.addProperty("is_company", 0);
        return o;
    }

    /** Outstanding: unpaid bills overdue by at least due_days, each company's row (is_company 1, total) before its bills. */
    JsonObject outstanding(int dueDays, int account) {
        Map<String, List<JsonObject>> byCompany = new LinkedHashMap<>();
        for (JsonObject b : store.visibleRows("bill", account)) {
            JsonObject bill = bill(b);
            if (d(bill, "pending_amount") != 0 && i(bill, "overdue_days") >= dueDays)
                byCompany.computeIfAbsent(s(bill, "company_name"), k -> new ArrayList<>()).add(bill);
        }
        JsonArray rows = new JsonArray();
        byCompany.forEach((company, bills) -> {
            JsonObject head = new JsonObject();
            head.addProperty("is_company", 1);
            head.addProperty("company_name", company);
            head.addProperty("total", String.valueOf(bills.stream().mapToDouble(b -> d(b, "pending_amount")).sum()));
            rows.add(head);
            bills.forEach(rows::add);
        });
        JsonObject out = new JsonObject();
        out.add("outstanding", rows);
        return out;
    }

    /** Pending bills of the account named in the path (only the caller's own). */
    JsonObject pendingBills(int accountId, int account) {
        JsonObject out = new JsonObject();
        out.addProperty("success", "success");
        out.add("pending_bills", Store.array(store.visibleRows("bill", account).stream().filter(b -> i(b, "account_id") == accountId)
                .map(this::bill).filter(b -> d(b, "pending_amount") != 0).collect(Collectors.toList())));
        return out;
    }

    /**
     * Customer target: the account's targets set for the period's unit (the app's periods in
     * res/values: this_month, last_month, this_year) with what its orders in the period achieved:
     * their value for an "amount" type, their quantity for a "quantity" type, else their count.
     */
    JsonObject target(String period, int account) {
        String unit = period.equals("this_year") ? "year" : "month";
        LocalDate today = LocalDate.now();
        LocalDate start = unit.equals("year") ? today.withDayOfYear(1) : today.withDayOfMonth(1).minusMonths(period.equals("last_month") ? 1 : 0);
        LocalDate end = start.plus(unit.equals("year") ? Period.ofYears(1) : Period.ofMonths(1)).minusDays(1);
        Map<String, String> range = Map.of("from_date", start.toString(), "to_date", end.toString());
        List<JsonObject> orders = store.visibleRows("ordertab", account).stream()
                .filter(o -> !s(o, "order_status").equals("cancelled") && inRange(s(o, "date"), range)).collect(Collectors.toList());
        JsonArray data = new JsonArray();
        for (JsonObject t : store.visibleRows("target", account)) {
            if (!s(t, "period").equals(unit)) continue;
            List<JsonObject> counted = orders.stream().filter(o -> !t.has("brand_id") || i(o, "brand_id") == i(t, "brand_id")).collect(Collectors.toList());
            double achievement = s(t, "type").contains("amount") ? counted.stream().mapToDouble(o -> store.amount("ordertab", o)).sum()
                    : s(t, "type").contains("quantity") ? counted.stream().flatMap(o -> store.where("order_product", "order_id", i(o, "id")).stream())
                    .filter(Store::active).mapToDouble(l -> d(l, "quantity")).sum() : counted.size();
            JsonObject row = new JsonObject();
            row.addProperty("type", s(t, "type"));
            row.addProperty("type_name", s(t, "type_name"));
            row.addProperty("target", d(t, "target"));
            row.addProperty("achievement", achievement);
            data.add(row);
        }
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        JsonObject out = new JsonObject();
        out.addProperty("period", start.format(shown) + " to " + end.format(shown));
        out.add("data", data);
        return out;
    }
}
