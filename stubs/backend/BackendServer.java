/*
 * Stand-in for the operator's subscriber-management back end (the server behind
 * http://primary.example/api/index.php/ and http://secondary.example/api/index.php/ that keeps
 * subscribers, accounts, packs, wallets and complaints and commands set-top boxes through CAS
 * servers), which can't be had here. Own code written from the app's callers: an in-memory store
 * of JSON records (one array per table) seeded from a JSON file, Yii-style list queries (filter[],
 * notfilter[], sort, page, per-page, X-Pagination-Total-Count) and small per-endpoint actions that
 * change the store. Device commands are only written to the store's command log; no CAS is
 * reached. Paths outside /api/ answer a page saying online payment is not available; it never
 * takes a payment. The app reaches it through the JVM proxy setting (http.proxyHost/proxyPort).
 * Paths under /logo/ answer a small plain PNG (channel logos).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /**
     * Derived fields per table: "key=field:table:field:..." follows the foreign key in field to
     * the named table and reads the next field there (a path ending on a table gives the whole
     * record); "key=field" copies a field.
     */
    private static final String[] RULES = {
            "account|customer_name=subscriber_id:subscriber:name|customer_id=subscriber_id:subscriber:customer_id"
                    + "|mobile_no=subscriber_id:subscriber:mobile_no|address=subscriber_id:subscriber:installation_address"
                    + "|status_lbl=status:account_status:name|boxtype_lbl=boxtype:boxtype:name|brand_lbl=brand_id:brand:name"
                    + "|cas_lbl=cas_id:cas:name|cas_code=cas_id:cas:code|stbbrand_id=brand_id|account_id=id|auto_renew=autorenew"
                    + "|auto_renew_lbl=autorenew:yesno:name|operator_lbl=operator_id:operator:name|operator_code_lbl=operator_id:operator:code"
                    + "|branch_lbl=operator_id:operator:branch_id:operator:name|branch_code_lbl=operator_id:operator:branch_id:operator:code"
                    + "|distributor_lbl=operator_id:operator:distributor_id:operator:name"
                    + "|distributor_code_lbl=operator_id:operator:distributor_id:operator:code"
                    + "|location_lbl=location_id:location:name|sublocation_lbl=sublocation_id:sublocation:name"
                    + "|created_by_lbl=created_by:user:name",
            "subscriber|status_lbl=status:account_status:name|operator_lbl=operator_id:operator:name"
                    + "|operator_code_lbl=operator_id:operator:code|address=installation_address|addr=installation_address"
                    + "|gender_lbl=gender:gender:name|connection_lbl=customer_type:customertype:name",
            "bouque|type_lbl=type:bouquetype:name|boxtype_lbl=boxtype:boxtype:name|is_exclusive_lbl=is_exclusive:yesno:name"
                    + "|is_promotional_lbl=is_promotional:yesno:name|broadcaster_lbl=sort_by:bouque_owner:name",
            "account_bouque|name=bouque_id:bouque:name|code=bouque_id:bouque:code|type_lbl=bouque_type:bouquetype:name"
                    + "|boxtype_lbl=bouque_id:bouque:boxtype:boxtype:name|status_lbl=status:pack_status:name"
                    + "|created_by_lbl=created_by:user:name|stbno_lbl=account_id:account:stbno|smartcardno_lbl=account_id:account:smartcardno"
                    + "|customer_id_lbl=account_id:account:subscriber_id:subscriber:customer_id"
                    + "|customer_name_lbl=account_id:account:subscriber_id:subscriber:name"
                    + "|mobile_no_lbl=account_id:account:subscriber_id:subscriber:mobile_no"
                    + "|operator_lbl=account_id:account:operator_id:operator:name|brand_lbl=account_id:account:brand_id:brand:name",
            "complaint|priority_lbl=priority:priority:name|created_by_lbl=created_by:user:name|updated_by_lbl=updated_by:user:name"
                    + "|operator_id=account_id:account:operator_id|operator_lbl=account_id:account:operator_id:operator:name"
                    + "|operator_code_lbl=account_id:account:operator_id:operator:code"
                    + "|location_lbl=account_id:account:location_id:location:name"
                    + "|sublocation_lbl=account_id:account:sublocation_id:sublocation:name"
                    + "|category_lbl=category_id:complaint_category:name|subcategory_lbl=subcategory_id:complaint_subcategory:name"
                    + "|smartcard_lbl=account_id:account:smartcardno|smartcard=account_id:account:smartcardno|stb_lbl=account_id:account:stbno"
                    + "|status_lbl=status:complaint_status:name|reply_lbl=replies|name_lbl=account_id:account:subscriber_id:subscriber:name"
                    + "|account_status_lbl=account_id:account:status:account_status:name"
                    + "|address_lbl=account_id:account:subscriber_id:subscriber:installation_address"
                    + "|mobile_lbl=account_id:account:subscriber_id:subscriber:mobile_no|pincode=account_id:account:subscriber_id:subscriber:pincode",
            "operator|distributor_lbl=distributor_id:operator:name|branch_lbl=branch_id:operator:name|status_lbl=status:operator_status:name"
                    + "|created_by_lbl=created_by:user:name|address=addr|type_lbl=type:operator_type:name",
            "operator_account|type_lbl=type:transactionType:name|cr_operator_lbl=cr_operator_id:operator:name"
                    + "|dr_operator_lbl=dr_operator_id:operator:name|cr_code_lbl=cr_operator_id:operator:code"
                    + "|cr_contact_person_lbl=cr_operator_id:operator:contact_person|cr_operator=cr_operator_id:operator"
                    + "|dr_operator=dr_operator_id:operator|branch_lbl=cr_operator_id:operator:branch_id:operator:name"
                    + "|branch_code_lbl=cr_operator_id:operator:branch_id:operator:code"
                    + "|distributor_lbl=cr_operator_id:operator:distributor_id:operator:name"
                    + "|distributor_code_lbl=cr_operator_id:operator:distributor_id:operator:code|receiptno_lbl=reciept_no"
                    + "|mso_lbl=dr_operator_id:operator:name|created_by_lbl=created_by:user:name|credited_by=created_by:user:name"
                    + "|status_lbl=status:operator_status:name|payment_mode_lbl=payment_mode:paymentMode:name|bank_lbl=bank_id:bank:name"
                    + "|chequeno_lbl=chequeno|name=cr_operator_id:operator:name|balance=cr_operator_id:operator:balance"
                    + "|code=cr_operator_id:operator:code|contact_person=cr_operator_id:operator:contact_person"
                    + "|mobile_no=cr_operator_id:operator:mobile_no",
            "subscriber_transaction|operator_lbl=operator_id:operator:name|operator_code_lbl=operator_id:operator:code"
                    + "|type_lbl=type:transactionType:name|distributor_lbl=operator_id:operator:distributor_id:operator:name"
                    + "|distributor_code_lbl=operator_id:operator:distributor_id:operator:code"
                    + "|branch_lbl=operator_id:operator:branch_id:operator:name|branch_code_lbl=operator_id:operator:branch_id:operator:code"
                    + "|customerid_lbl=account_id:account:subscriber_id:subscriber:customer_id"
                    + "|customer_lbl=account_id:account:subscriber_id:subscriber:name|smartcardno_lbl=account_id:account:smartcardno"
                    + "|stbno_lbl=account_id:account:stbno|created_by_lbl=created_by:user:name|username_lbl=created_by:user:username"
                    + "|smartcard=account_id:account:smartcardno|stb=account_id:account:stbno"
                    + "|customer_id=account_id:account:subscriber_id:subscriber:customer_id|uid=account_id:account:subscriber_id:subscriber:uid"
                    + "|payment_mode_lbl=payment_mode:paymentMode:name|bank_lbl=bank_id:bank:name|chequeno_lbl=chequeno"
                    + "|opt_bill_header=operator_id:operator",
            "operator_transaction|operator_lbl=operator_id:operator:name|cr_operator_lbl=operator_id:operator:name"
                    + "|cr_code_lbl=operator_id:operator:code|branch_lbl=operator_id:operator:branch_id:operator:name"
                    + "|distributor_lbl=operator_id:operator:distributor_id:operator:name"
                    + "|customerid_lbl=account_id:account:subscriber_id:subscriber:customer_id|customer_id_lbl=account_id:account:subscriber_id:subscriber:customer_id"
                    + "|customer_name_lbl=account_id:account:subscriber_id:subscriber:name"
                    + "|customer_address_lbl=account_id:account:subscriber_id:subscriber:installation_address"
                    + "|smartcardno_lbl=account_id:account:smartcardno|smartcardno=account_id:account:smartcardno"
                    + "|stbno_lbl=account_id:account:stbno|bouque_lbl=bouque_id:bouque:name|bouquename_lbl=bouque_id:bouque:name"
                    + "|bouque_name=bouque_id:bouque:name|name=bouque_id:bouque:name|bouque_type_lbl=bouque_id:bouque:type:bouquetype:name"
                    + "|activation_lbl=start_date|decativation_lbl=expiry|created_by_lbl=created_by:user:name"
                    + "|status_lbl=status:operator_status:name|receiptno_lbl=reciept_no|type_lbl=type:transactionType:name",
            "pairing_allotment|cas_lbl=cas_id:cas:name|brand_lbl=brand_id:brand:name|boxtype_lbl=boxtype:boxtype:name"
                    + "|is_embeded_lbl=is_embeded:yesno:name|operator_lbl=operator_id:operator:name|status_lbl=status:pairing_status:name"
                    + "|created_by_lbl=created_by:user:name",
            "command|created_by_lbl=created_by:user:name|createdBy=created_by:user:name|operator_lbl=operator_id:operator:name"
                    + "|status_lbl=status",
            "schedule_announcement|start_time_lbl=start_time|end_time_lbl=end_time"
                    + "|announcement_templ_lbl=announcement_templ_id:announcement_templ",
            "sublocation|location_lbl=location_id:location:name|operator_lbl=operator_id:operator:name"
                    + "|distributor_lbl=operator_id:operator:distributor_id:operator:name"
                    + "|branch_lbl=operator_id:operator:branch_id:operator:name|city_lbl=operator_id:operator:city_lbl"
                    + "|state_lbl=operator_id:operator:state_lbl|district_lbl=operator_id:operator:district_lbl",
            "scheme|boxtype_lbl=boxtype:boxtype:name",
    };
    private static final Map<String, List<String[]>> DERIVED = new HashMap<>();

    static {
        for (String r : RULES) {
            String[] parts = r.split("\\|");
            List<String[]> list = new ArrayList<>();
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split("=");
                String[] path = (kv[0] + ":" + kv[1]).split(":");
                list.add(path);
            }
            DERIVED.put(parts[0], list);
        }
    }

    private static final String PAY_PAGE = "<html><head><title>Online payment</title></head><body>"
            + "<h3>Online payment is not available here.</h3><p>This is a stand-in for the operator's back end; "
            + "it takes no payment. Please record the payment as a collection instead.</p></body></html>";
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern REL_DATE = Pattern.compile("@([+-]?\\d+)(?: (\\d\\d:\\d\\d(?::\\d\\d)?))?");
    private static final List<String> DEVICE = Arrays.asList("re-add-card", "card-pair", "reboot-stb", "refresh",
            "bouque-refresh", "resetpin", "eff-refresh", "change-area");

    private final JsonObject db;
    private final HttpServer http;
    private final Random random = new Random();

    private BackendServer(int port, JsonObject db) throws IOException {
        this.db = db;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port, String seedPath) throws IOException {
        String path = seedPath != null ? seedPath : System.getProperty("backend.seed", "stubs/backend/seed.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new BackendServer(port, resolveDates(JsonParser.parseString(text)).getAsJsonObject());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A table of the store, for tests that set up or read records in-process. */
    public JsonArray table(String name) {
        return t(name);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("Back-end stand-in listening on 127.0.0.1:" + s.port()
                + " (use it as HTTP proxy for http://primary.example/ and http://secondary.example/)");
    }

    /** Seed strings "@N" / "@N HH:mm" are dates N days from today, so the seed never goes stale. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveDates(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL_DATE.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate d = LocalDate.now().plusDays(Long.parseLong(m.group(1)));
                String t = m.group(2);
                return new JsonPrimitive(t == null ? d.toString() : d + " " + (t.length() == 5 ? t + ":00" : t));
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- HTTP

    private static class Err extends RuntimeException {
        final int code;

        Err(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Req {
        String method;
        String[] seg;
        Map<String, String> q = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;
        Map<String, String> headers = new LinkedHashMap<>();
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath();
            int i = path.indexOf("/api/index.php/");
            if (path.startsWith("/logo/")) {
                sendLogo(x);
                return;
            }
            if (i < 0) {
                send(x, 200, "text/html; charset=UTF-8", PAY_PAGE, null);
                return;
            }
            Req r = new Req();
            r.method = x.getRequestMethod();
            String p = path.substring(i + 15).replaceAll("^v1/", "").replaceAll("/+$", "");
            r.seg = p.split("/");
            for (int k = 0; k < r.seg.length; k++) r.seg[k] = dec(r.seg[k]);
            String rq = x.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.q.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
            }
            byte[] raw = readAll(x);
            if (raw.length > 0) {
                JsonElement b = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (b.isJsonPrimitive()) b = JsonParser.parseString(b.getAsString());
                if (b.isJsonObject()) r.body = b.getAsJsonObject();
            }
            int code = 200;
            JsonObject out;
            try {
                synchronized (db) {
                    String route = r.seg[0] + "/" + (r.seg.length > 1 ? r.seg[1] : "");
                    if (!route.equals("user/login") && !route.equals("user/app-version") && !route.equals("user/send-otp") && !route.equals("user/forgot-password")) {
                        r.user = auth(x.getRequestHeaders().getFirst("Authorization"));
                    }
                    out = route(r);
                }
            } catch (Err e) {
                code = e.code;
                out = error(code, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                out = error(500, e.toString());
            }
            send(x, code, "application/json; charset=UTF-8", out.toString(), r.headers);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 400, "application/json; charset=UTF-8", error(400, e.toString()).toString(), null);
        }
    }

    private static byte[] readAll(HttpExchange x) throws IOException {
        return x.getRequestBody().readAllBytes();
    }

    private static String dec(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange x, int code, String type, String body, Map<String, String> headers) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        if (headers != null) headers.forEach((k, v) -> x.getResponseHeaders().set(k, v));
        x.sendResponseHeaders(code, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    /** A channel logo: a small plain PNG. */
    private static void sendLogo(HttpExchange x) throws IOException {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        x.getResponseHeaders().set("Content-Type", "image/png");
        x.sendResponseHeaders(200, png.size());
        try (OutputStream o = x.getResponseBody()) {
            png.writeTo(o);
        }
    }

    private JsonObject auth(String header) {
        String token = header == null ? "" : header.replaceFirst("(?i)^bearer\\s+", "").trim();
        for (JsonObject u : rows("user", null, null)) {
            if (!token.isEmpty() && token.equals(str(u, "auth_key"))) return u;
        }
        throw new Err(401, "Your request was made with invalid credentials.");
    }

    private static JsonObject ok(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("status", 200);
        if (message != null) o.addProperty("message", message);
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("status", code);
        o.addProperty("name", code == 401 ? "Unauthorized" : code == 404 ? "Not Found" : "Error");
        o.addProperty("message", message);
        JsonObject d = new JsonObject();
        d.addProperty("message", message);
        o.add("data", d);
        return o;
    }

    // ---------------------------------------------------------------- routing

    private JsonObject route(Req r) {
        String[] s = r.seg;
        int n = s.length;
        String a = s[0], b = n > 1 ? s[1] : "", c = n > 2 ? s[2] : "";
        StringBuilder k = new StringBuilder(r.method);
        for (int i = 0; i < n; i++) k.append(i == 0 ? " " : "/").append(s[i].matches("-?\\d+") ? "#" : s[i]);
        if (a.equals("recharge-period") && c.equals("appmultiview")) return periods(r, b);
        switch (k.toString()) {
            case "POST user/login": return login(r);
            case "GET user/app-version": return ok(new JsonPrimitive("active"), null);
            case "POST user/send-otp/#": return sendOtp(r);
            case "POST user/forgot-password": return forgotPassword(r);
            case "GET user/me": return me(r);
            case "GET account/dashboard": return accountCounts(r);
            case "GET operator-account/col-dash": return collectionSummary(r);
            case "GET account-bouque/bouque-count": return expiringBouquets();
            case "GET pairing/dashboard": return stbDashboard();
            case "GET pairing/invent-report": return stbReport(r);
            case "GET pairing-allotment/#/lock": return lockStb(r, b);
            case "GET subscriber/profile/#": return profile(c);
            case "GET subscriber/search/adminapp": return list(r, "search", null);
            case "GET latens/command/search": return commandMonths();
            case "GET operator-account/#": return ok(view("operator", need("operator", b)), null);
            case "GET report/activeCustomers": case "GET report/inactiveCustomers": return list(r, "account", null);
            case "GET report/expiredCustomers": return list(r, "account", v -> "-2".equals(str(v, "status")));
            case "GET report/operatorLedger": return list(r, "operator_transaction", null);
            case "PUT subscriber/#": return updateSubscriber(r, b);
            case "POST subscriber": return createSubscriber(r);
            case "POST account": return createAccount(r);
            case "POST complaint": return createComplaint(r);
            case "PUT complaint/#": return replyComplaint(r, b);
            case "PUT account/#/suspend": case "PUT account/#/resume": case "POST account/#/resume":
                return accountAction(r, b.equals("0") ? ids(r.body) : List.of(b), c, r.body.has("refund_type"));
            case "POST account/#/disconnect": return accountAction(r, ids(r.body), "disconnect", false);
            case "POST account-bouque": return saveBouquets(r);
            case "PUT account-bouque/#": return saveBouquets(r);
            case "POST account-bouque/#/remove": return removeBouquets(r);
            case "POST account/#/renew": return renewAccounts(r);
            case "POST account/#/replace-bouque": return replaceBase(r);
            case "POST account/#/modify": return replaceStb(r);
            case "POST account/auto-renew": case "PUT account/auto-renew": return autoRenew(r, r.method.equals("POST"));
            case "POST account/add-discount": return discount(r, "discount");
            case "POST account/add-extra-ncf": return discount(r, "extra_ncf");
            case "POST subscriber-transaction/wallet-payment": return walletPayment(r);
            case "POST operator-account": return addLcoCredit(r);
            default:
        }
        if (r.method.equals("POST") && n == 3 && (a.equals("account") || a.equals("account-bouque")) && DEVICE.contains(c)) {
            return deviceCommand(r, a, b, c);
        }
        if (r.method.equals("GET")) {
            if (n == 2 && b.equals("command")) return list(r, "command", v -> a.equalsIgnoreCase(str(v, "cas")));
            if (n == 3 && b.equals("list") && c.equals("commands")) return list(r, "command_type", v -> a.equalsIgnoreCase(str(v, "cas")));
            if (n == 4 && b.equals("command") && c.equals("account")) return list(r, "command", v -> s[3].equals(str(v, "account_id")));
            if (n == 3 && c.equals("audit")) return list(r, "audit", v -> a.equals(str(v, "model")) && b.equals(str(v, "model_id")));
            if (k.toString().equals("GET pairing-allotment/list")) {
                return list(r, "pairing_allotment", v -> "0".equals(str(v, "account_id")) && "1".equals(str(v, "status"))
                        && !"1".equals(str(v, "isLocked")));
            }
            String table = a.equals("list") ? b : a.replace('-', '_');
            if (db.has(table) && db.get(table).isJsonArray()) {
                if (n == 1 || (n == 2 && (a.equals("list") || b.equals("list")))) return list(r, table, null);
                if (n == 2) return ok(view(table, need(table, b)), null);
            }
        }
        throw new Err(404, "Page not found.");
    }

    // ---------------------------------------------------------------- store helpers

    private JsonArray t(String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) db.add(name, a = new JsonArray());
        return a;
    }

    private List<JsonObject> rows(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : t(table)) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || String.valueOf(value).equals(str(o, field))) out.add(o);
        }
        return out;
    }

    private JsonObject find(String table, Object id) {
        if (id == null || id instanceof JsonNull) return null;
        String s = id instanceof JsonElement ? ((JsonElement) id).getAsString() : id.toString();
        List<JsonObject> l = rows(table, "id", s);
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject need(String table, Object id) {
        JsonObject o = find(table, id);
        if (o == null) throw new Err(404, "Object not found: " + id);
        return o;
    }

    private JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject o : rows(table, null, null)) max = Math.max(max, (int) num(o, "id"));
        row.addProperty("id", max + 1);
        t(table).add(row);
        return row;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** First present value among the keys (the app's payload classes name them either way). */
    private static String val(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null) return str(o, k);
        return null;
    }

    private static List<String> list(JsonObject o, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            else for (String p : e.getAsString().split("[,-]")) if (!p.trim().isEmpty()) out.add(p.trim());
            break;
        }
        return out;
    }

    private static List<String> ids(JsonObject body) {
        return list(body, "account_ids", "accountIds", "ids", "account_id", "accountId");
    }

    private static String fmt(double d) {
        return String.format("%.2f", d);
    }

    private static double r2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String now() {
        return LocalDateTime.now().format(DT);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private String userName(Req r) {
        return r.user == null ? "" : str(r.user, "name");
    }

    private static boolean isNum(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d+)?");
    }

    // ---------------------------------------------------------------- views and lists

    private JsonObject view(String table, JsonObject row) {
        JsonObject o = row.deepCopy();
        for (String[] p : DERIVED.getOrDefault(table, List.of())) {
            JsonElement v = row.get(p[1]);
            for (int i = 2; i < p.length && v != null && !v.isJsonNull(); i += 2) {
                JsonObject ref = find(p[i], v);
                v = ref == null ? JsonNull.INSTANCE : i + 1 < p.length ? ref.get(p[i + 1]) : view(p[i], ref);
            }
            o.add(p[0], v == null ? JsonNull.INSTANCE : v);
        }
        String id = str(row, "id");
        switch (table) {
            case "account": {
                JsonArray packs = new JsonArray();
                StringBuilder names = new StringBuilder();
                double mrp = 0, rate = 0;
                JsonArray bids = new JsonArray();
                for (JsonObject ab : renewalPacks(row)) {
                    JsonObject bq = find("bouque", ab.get("bouque_id"));
                    bids.add(str(ab, "bouque_id"));
                    packs.add(view("account_bouque", ab));
                    names.append(names.length() > 0 ? ", " : "").append(str(bq, "name"));
                    mrp += num(bq, "mrp");
                    rate += num(bq, "rate");
                }
                o.add("bouqueD", packs);
                o.add("bouque_ids", bids);
                o.addProperty("bouque_lbl", names.toString());
                o.addProperty("estimated_renew_mrp", fmt(mrp));
                o.addProperty("estimated_renew_amount", fmt(rate * 1.18));
                double cr = 0, dr = 0;
                for (JsonObject st : rows("subscriber_transaction", "account_id", id)) cr += num(st, "total_amount");
                JsonObject last = null;
                for (JsonObject ot : rows("operator_transaction", "account_id", id)) {
                    dr += num(ot, "total_amount");
                    last = ot;
                }
                for (JsonObject ch : rows("account_charge", "account_id", id)) {
                    if ("discount".equals(str(ch, "type"))) cr += num(ch, "amount");
                    else dr += num(ch, "amount");
                }
                o.addProperty("cr_lbl", fmt(cr));
                o.addProperty("dr_lbl", fmt(dr));
                o.addProperty("balance_lbl", fmt(cr - dr));
                o.addProperty("last_bill_amount", last == null ? "0.00" : fmt(num(last, "total_amount")));
                o.addProperty("last_bill_date", last == null ? null : str(last, "created_at"));
                o.addProperty("last_bill_no", last == null ? null : str(last, "reciept_no"));
                String end = str(row, "deactivation_date");
                if (end != null) o.addProperty("days_left", daysBetween(end));
                break;
            }
            case "subscriber": {
                JsonArray accounts = new JsonArray();
                for (JsonObject acc : rows("account", "subscriber_id", id)) accounts.add(view("account", acc));
                o.add("account_list", accounts);
                break;
            }
            case "bouque": {
                Map<String, JsonObject> genres = new LinkedHashMap<>();
                for (String cid : list(row, "channel_ids")) {
                    JsonObject ch = find("channel", cid);
                    if (ch == null) continue;
                    JsonObject g = genres.computeIfAbsent(str(ch, "genre_id"), gid -> {
                        JsonObject x = new JsonObject();
                        x.addProperty("genre_id", gid);
                        x.addProperty("genre_name", str(find("genre", gid), "name"));
                        x.add("channel_list", new JsonArray());
                        return x;
                    });
                    JsonObject c = ch.deepCopy();
                    c.addProperty("logo_url", "http://primary.example/logo/" + cid + ".png");
                    g.getAsJsonArray("channel_list").add(c);
                }
                JsonArray ga = new JsonArray();
                genres.values().forEach(ga::add);
                o.add("channels", ga);
                break;
            }
            case "account_bouque": {
                long left = Math.max(0, daysBetween(str(row, "deactivation_date")));
                long total = Math.max(1, daysBetween(str(row, "activation_date"), str(row, "deactivation_date")));
                JsonObject ref = new JsonObject();
                double amt = "1".equals(str(row, "status")) ? num(row, "amount") * left / total : 0;
                ref.addProperty("amt", fmt(amt));
                ref.addProperty("tax", fmt(amt * 0.18));
                o.add("refundAble", ref);
                break;
            }
            case "operator": {
                List<JsonObject> us = rows("user", "operator_id", id);
                o.addProperty("username", us.isEmpty() ? null : str(us.get(0), "username"));
                break;
            }
            case "operator_account": {
                JsonObject pd = new JsonObject();
                pd.addProperty("mode", str(find("paymentMode", row.get("payment_mode")), "name"));
                o.add("payment_details", pd);
                JsonObject pr = new JsonObject();
                LocalDate d = LocalDate.parse(str(row, "created_at").substring(0, 10));
                int fy = d.getMonthValue() >= 4 ? d.getYear() : d.getYear() - 1;
                pr.addProperty("fy_lbl", fy + "-" + String.valueOf(fy + 1).substring(2));
                o.add("print_details", pr);
                o.addProperty("credit_amount", str(row, "amount"));
                break;
            }
            case "pairing_allotment":
                o.addProperty("isHD", "2".equals(str(row, "boxtype")) ? 1 : 0);
                break;
            case "command":
                o.addProperty("success", "Success".equalsIgnoreCase(str(row, "status")) ? 1 : 2);
                break;
            default:
        }
        return o;
    }

    private static long daysBetween(String date) {
        return daysBetween(today(), date);
    }

    private static long daysBetween(String from, String to) {
        if (from == null || to == null) return 0;
        return LocalDate.parse(from.substring(0, 10)).until(LocalDate.parse(to.substring(0, 10)), java.time.temporal.ChronoUnit.DAYS);
    }

    private interface Cond {
        boolean test(JsonObject v);
    }

    private JsonObject list(Req r, String table, Cond extra) {
        Map<String, String> f = new LinkedHashMap<>(), nf = new LinkedHashMap<>();
        r.q.forEach((k, v) -> {
            Map<String, String> m = k.startsWith("filter[") ? f : k.startsWith("notfilter[") ? nf : null;
            if (m == null || v == null || v.isEmpty()) return;
            String key = k.substring(k.indexOf('[') + 1, k.endsWith("]") ? k.length() - 1 : k.length());
            if (!key.contains("]")) m.put(key, v);
        });
        List<JsonObject> all = new ArrayList<>();
        String scope = scope(r);
        outer:
        for (JsonObject row : rows(table, null, null)) {
            JsonObject v = view(table, row);
            if (extra != null && !extra.test(v)) continue;
            if (scope != null && v.has("operator_id") && !scope.equals(str(v, "operator_id"))) continue;
            for (Map.Entry<String, String> e : f.entrySet()) if (Boolean.FALSE.equals(test(table, v, e.getKey(), e.getValue()))) continue outer;
            for (Map.Entry<String, String> e : nf.entrySet()) if (Boolean.TRUE.equals(test(table, v, e.getKey(), e.getValue()))) continue outer;
            all.add(v);
        }
        String sort = r.q.get("sort");
        if (sort != null && !sort.isEmpty()) {
            Comparator<JsonObject> cmp = null;
            for (String key : sort.split(",")) {
                boolean desc = key.startsWith("-");
                String kk = desc ? key.substring(1) : key;
                Comparator<JsonObject> one = (x, y) -> {
                    String p = str(x, kk), q = str(y, kk);
                    if (p == null || q == null) return p == null ? (q == null ? 0 : -1) : 1;
                    return isNum(p) && isNum(q) ? Double.compare(Double.parseDouble(p), Double.parseDouble(q)) : p.compareToIgnoreCase(q);
                };
                if (desc) one = one.reversed();
                cmp = cmp == null ? one : cmp.thenComparing(one);
            }
            all.sort(cmp);
        }
        int per = isNum(r.q.get("per-page")) ? Math.max(1, Integer.parseInt(r.q.get("per-page"))) : 20;
        int page = isNum(r.q.get("page")) ? Math.max(1, Integer.parseInt(r.q.get("page"))) : 1;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) out.add(all.get(i));
        r.headers.put("X-Pagination-Total-Count", String.valueOf(all.size()));
        r.headers.put("X-Pagination-Page-Count", String.valueOf((all.size() + per - 1) / per));
        r.headers.put("X-Pagination-Current-Page", String.valueOf(page));
        r.headers.put("X-Pagination-Per-Page", String.valueOf(per));
        return ok(out, null);
    }

    /** An LCO's user sees only its own operator's records; MSO staff see all. */
    private String scope(Req r) {
        JsonObject op = r.user == null ? null : find("operator", r.user.get("operator_id"));
        return op != null && "3".equals(str(op, "type")) ? str(op, "id") : null;
    }

    /** TRUE/FALSE when the filter applies to the row, null when it names nothing the row has. */
    private Boolean test(String table, JsonObject v, String key, String val) {
        String end = str(v, "deactivation_date");
        switch (key) {
            case "days_left":
                return end != null && daysBetween(end) >= 0 && daysBetween(end) <= Long.parseLong(val);
            case "notlocked":
                return !"1".equals(str(v, "is_locked"));
            case "expired":
                return end != null && daysBetween(end) < 0;
            case "coldash":
                return inPeriod(str(v, "created_at"), val);
            case "current_activemsg":
                return now().compareTo(str(v, "start_time")) >= 0 && now().compareTo(str(v, "end_time")) <= 0
                        && "1".equals(str(v, "status"));
            case "command_month":
                return str(v, "createdOn") != null && str(v, "createdOn").replace("-", "").startsWith(val);
            default:
        }
        if (table.equals("account") && key.equals("status") && val.equals("30")) {
            return "1".equals(str(v, "status")) || "-2".equals(str(v, "status"));
        }
        if (table.equals("account") && key.equals("bouque_id")) {
            for (JsonElement p : v.getAsJsonArray("bouqueD")) if (eq(p.getAsJsonObject().get("bouque_id"), val)) return true;
            return false;
        }
        if (table.equals("bouque") && key.equals("account_id")) {
            for (JsonObject ab : rows("account_bouque", "account_id", val)) {
                if ("1".equals(str(ab, "status")) && str(v, "id").equals(str(ab, "bouque_id"))) return true;
            }
            return false;
        }
        if (key.startsWith("FRM_") || key.startsWith("TO_")) {
            String x = str(v, key.substring(key.indexOf('_') + 1));
            if (x == null) return false;
            x = x.substring(0, Math.min(x.length(), val.length()));
            return key.startsWith("FRM_") ? x.compareTo(val) >= 0 : x.compareTo(val) <= 0;
        }
        JsonElement e = v.get(key);
        if (e == null && v.get("account_list") != null) {
            for (JsonElement acc : v.getAsJsonArray("account_list")) if (eq(acc.getAsJsonObject().get(key), val)) return true;
            return false;
        }
        return e == null ? null : eq(e, val);
    }

    private static boolean eq(JsonElement e, String val) {
        if (e == null || e.isJsonNull()) return false;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        for (String p : val.split(",")) {
            p = p.trim();
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && isNum(p) ? Double.parseDouble(s) == Double.parseDouble(p) : s.toLowerCase().contains(p.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static boolean inPeriod(String date, String period) {
        if (date == null) return false;
        LocalDate d = LocalDate.parse(date.substring(0, 10)), t = LocalDate.now(), from, to = t;
        switch (period) {
            case "today": from = t; break;
            case "yesterday": from = to = t.minusDays(1); break;
            case "last_7_days": from = t.minusDays(6); break;
            case "last_month": from = t.minusMonths(1).withDayOfMonth(1); to = t.withDayOfMonth(1).minusDays(1); break;
            default: return true;
        }
        return !d.isBefore(from) && !d.isAfter(to);
    }

    // ---------------------------------------------------------------- session

    private JsonObject login(Req r) {
        JsonObject form = r.body.has("LoginForm") ? r.body.getAsJsonObject("LoginForm") : r.body;
        String name = val(form, "username"), pass = val(form, "password");
        JsonObject u = rows("user", "username", name).stream().findFirst().orElse(null);
        if (u == null || pass == null || !pass.equals(str(u, "password"))) throw new Err(422, "Incorrect username or password.");
        if (str(u, "auth_key") == null) u.addProperty("auth_key", UUID.randomUUID().toString().replace("-", ""));
        return ok(userData(u), "Login successful");
    }

    private JsonObject userData(JsonObject u) {
        JsonObject d = u.deepCopy();
        d.remove("password");
        d.remove("otp");
        d.addProperty("access_token", str(u, "auth_key"));
        JsonObject op = find("operator", u.get("operator_id"));
        d.addProperty("balance", op == null ? 0 : num(op, "balance"));
        d.add("operator", op == null ? JsonNull.INSTANCE : view("operator", op));
        JsonArray cas = new JsonArray();
        rows("cas", null, null).forEach(cas::add);
        d.add("cas", cas);
        return d;
    }

    private JsonObject me(Req r) {
        return ok(userData(r.user), null);
    }

    private JsonObject sendOtp(Req r) {
        JsonObject u = rows("user", "username", val(r.body, "username")).stream().findFirst()
                .orElseThrow(() -> new Err(422, "User not found."));
        String otp = String.format("%06d", random.nextInt(1000000));
        u.addProperty("otp", otp);
        String mobile = String.valueOf(str(u, "mobile_no"));
        // Stand-in for the SMS gateway: the OTP goes to this server's console.
        System.out.println("[backend] SMS to " + mobile + ": your OTP is " + otp);
        JsonObject d = new JsonObject();
        d.addProperty("mobile_no", "******" + mobile.substring(Math.max(0, mobile.length() - 4)));
        return ok(d, "OTP sent to your registered mobile number");
    }

    private JsonObject forgotPassword(Req r) {
        JsonObject u = rows("user", "username", val(r.body, "username")).stream().findFirst()
                .orElseThrow(() -> new Err(422, "User not found."));
        String otp = val(r.body, "otp"), pass = val(r.body, "password");
        if (otp == null || !otp.equals(str(u, "otp"))) throw new Err(422, "Invalid OTP.");
        if (pass == null || pass.isEmpty() || !pass.equals(val(r.body, "confirm_password", "confirmPassword"))) {
            throw new Err(422, "Password and Confirm Password do not match.");
        }
        u.addProperty("password", pass);
        u.remove("otp");
        return ok(new JsonObject(), "Password changed successfully");
    }

    // ---------------------------------------------------------------- dashboards and reports

    private JsonObject accountCounts(Req r) {
        int active = 0, inactive = 0, expired = 0;
        String scope = scope(r);
        for (JsonObject acc : rows("account", scope == null ? null : "operator_id", scope)) {
            String s = str(acc, "status");
            if ("1".equals(s)) active++;
            else if ("-2".equals(s)) expired++;
            else inactive++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("active", String.valueOf(active));
        d.addProperty("inactive", String.valueOf(inactive));
        d.addProperty("expired", String.valueOf(expired));
        d.addProperty("total", String.valueOf(active + inactive + expired));
        return ok(d, null);
    }

    private JsonObject collectionSummary(Req r) {
        JsonObject d = new JsonObject();
        for (String p : new String[]{"today", "yesterday", "last_7_days", "last_month"}) {
            double sum = 0;
            for (JsonObject st : rows("subscriber_transaction", null, null)) {
                if (inPeriod(str(st, "created_at"), p)) sum += num(st, "total_amount");
            }
            d.addProperty(p, fmt(sum));
        }
        return ok(d, null);
    }

    private JsonObject expiringBouquets() {
        Map<String, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject acc : rows("account", "status", 1)) {
            long left = daysBetween(str(acc, "deactivation_date"));
            if (left < 0 || left > 7) continue;
            for (JsonObject ab : rows("account_bouque", "account_id", str(acc, "id"))) {
                if (!"1".equals(str(ab, "status"))) continue;
                JsonObject bq = find("bouque", ab.get("bouque_id"));
                JsonObject row = by.computeIfAbsent(str(ab, "bouque_id"), id -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("bouque_id", Integer.parseInt(id));
                    x.addProperty("name", str(bq, "name"));
                    x.addProperty("counts", 0);
                    JsonObject bo = new JsonObject();
                    bo.addProperty("id", Integer.parseInt(id));
                    bo.addProperty("name", str(bq, "name"));
                    x.add("bouque", bo);
                    return x;
                });
                row.addProperty("counts", row.get("counts").getAsInt() + 1);
            }
        }
        JsonArray a = new JsonArray();
        by.values().forEach(a::add);
        return ok(a, null);
    }

    private JsonObject stbCounts(List<JsonObject> stbs, String name) {
        int instock = 0, active = 0, inactive = 0, expired = 0, faulty = 0, blacklist = 0;
        for (JsonObject p : stbs) {
            String st = str(p, "status");
            JsonObject acc = find("account", p.get("account_id"));
            if ("3".equals(st)) faulty++;
            else if ("4".equals(st)) blacklist++;
            else if (acc == null) instock++;
            else if ("1".equals(str(acc, "status"))) active++;
            else if ("-2".equals(str(acc, "status"))) expired++;
            else inactive++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        d.addProperty("total", String.valueOf(stbs.size()));
        d.addProperty("instock", String.valueOf(instock));
        d.addProperty("active", String.valueOf(active));
        d.addProperty("inactive", String.valueOf(inactive));
        d.addProperty("expired", String.valueOf(expired));
        d.addProperty("faulty", String.valueOf(faulty));
        d.addProperty("blacklist", String.valueOf(blacklist));
        return d;
    }

    private JsonObject stbDashboard() {
        JsonArray a = new JsonArray();
        stbCounts(rows("pairing_allotment", null, null), "").entrySet().forEach(e -> {
            if (e.getKey().equals("name")) return;
            JsonObject d = new JsonObject();
            d.addProperty("name", e.getKey().equals("instock") ? "In Stock" : e.getKey().substring(0, 1).toUpperCase() + e.getKey().substring(1));
            d.add("count", e.getValue());
            a.add(d);
        });
        return ok(a, null);
    }

    private JsonObject stbReport(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject op : rows("operator", "type", 3)) {
            JsonObject d = stbCounts(rows("pairing_allotment", "operator_id", str(op, "id")), str(op, "name"));
            d.addProperty("operator_id", str(op, "id"));
            d.addProperty("operator_code_lbl", str(op, "code"));
            a.add(d);
        }
        r.headers.put("X-Pagination-Total-Count", String.valueOf(a.size()));
        return ok(a, null);
    }

    private JsonObject commandMonths() {
        Map<String, JsonObject> months = new java.util.TreeMap<>(Comparator.reverseOrder());
        List<String> dates = new ArrayList<>();
        dates.add(today());
        for (JsonObject c : rows("command", null, null)) dates.add(str(c, "createdOn"));
        for (String d : dates) {
            LocalDate ld = LocalDate.parse(d.substring(0, 10));
            String id = d.substring(0, 7).replace("-", "");
            JsonObject m = new JsonObject();
            m.addProperty("id", Integer.parseInt(id));
            m.addProperty("name", ld.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH) + " " + ld.getYear());
            months.put(id, m);
        }
        JsonArray a = new JsonArray();
        months.values().forEach(a::add);
        JsonObject cm = new JsonObject();
        cm.add("data", a);
        JsonObject d = new JsonObject();
        d.add("command_month", cm);
        return ok(d, null);
    }

    /** Recharge periods for the packs named in the path (dash- or comma-joined ids, 0 = none). */
    private JsonObject periods(Req r, String idList) {
        double rate = 0, mrp = 0;
        JsonArray bids = new JsonArray();
        for (String id : idList.split("[-,]")) {
            JsonObject bq = find("bouque", id.trim());
            if (bq == null) continue;
            rate += num(bq, "rate");
            mrp += num(bq, "mrp");
            bids.add(str(bq, "id"));
        }
        JsonObject acc = find("account", val(r.body, "account_id", "accountId"));
        String from = acc != null && daysBetween(str(acc, "deactivation_date")) > 0 ? str(acc, "deactivation_date") : today();
        JsonArray rp = new JsonArray();
        for (JsonObject p : rows("recharge_period", null, null)) {
            double f = num(p, "months");
            JsonObject o = p.deepCopy();
            o.addProperty("factor", f);
            o.addProperty("price", r2(rate * f));
            o.addProperty("tax", r2(rate * f * 0.18));
            o.addProperty("amount", r2(rate * f * 1.18));
            o.addProperty("rental", r2(rate * f));
            o.addProperty("mrp", r2(mrp));
            o.addProperty("mrpPrice", r2(mrp * f));
            o.addProperty("mrpTax", r2(mrp * f * 0.18));
            o.addProperty("mrpAmount", r2(mrp * f * 1.18));
            o.addProperty("activation_date", today());
            String exp = LocalDate.parse(from.substring(0, 10)).plusDays((long) num(p, "days")).toString();
            o.addProperty("expiry", exp);
            o.addProperty("expiry_disp", exp);
            o.addProperty("is_refundable", "1");
            rp.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("rp0", rp);
        d.add("rpall_bouque_id", bids);
        return ok(d, null);
    }

    private JsonObject profile(String id) {
        JsonObject p = view("subscriber", need("subscriber", id));
        p.remove("account_list");
        p.add("gender", p.get("gender_lbl"));
        JsonObject d = new JsonObject();
        d.add("profile", p);
        return ok(d, null);
    }

    // ---------------------------------------------------------------- subscriber and complaints

    private JsonObject updateSubscriber(Req r, String id) {
        JsonObject s = need("subscriber", id);
        JsonObject before = s.deepCopy();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (e.getKey().equals("id") || e.getValue().isJsonNull()) continue;
            if (e.getValue().isJsonObject() && s.get(e.getKey()) != null && s.get(e.getKey()).isJsonObject()) {
                e.getValue().getAsJsonObject().entrySet().forEach(x -> s.getAsJsonObject(e.getKey()).add(x.getKey(), x.getValue()));
            } else {
                s.add(e.getKey(), e.getValue());
            }
        }
        String full = (String.valueOf(val(s, "fname")) + " " + (val(s, "mname") == null ? "" : val(s, "mname") + " ")
                + String.valueOf(val(s, "lname"))).replace("null", "").replaceAll("\\s+", " ").trim();
        if (!full.isEmpty()) s.addProperty("name", full);
        audit(r, "subscriber", s, "Profile Updated", "Profile updated", before);
        return ok(view("subscriber", s), "Profile Updated");
    }

    private JsonObject createSubscriber(Req r) {
        JsonObject s = r.body.deepCopy();
        s.addProperty("customer_id", "C" + (1001 + t("subscriber").size()));
        s.addProperty("status", 1);
        s.addProperty("operator_id", val(s, "operator_id") == null ? str(r.user, "operator_id") : val(s, "operator_id"));
        s.addProperty("name", (val(s, "fname") + " " + val(s, "lname")).replace("null", "").trim());
        s.addProperty("created_at", now());
        s.addProperty("created_by", str(r.user, "id"));
        return ok(view("subscriber", insert("subscriber", s)), "Subscriber created");
    }

    /** A new subscriber's account on the chosen pairing (its STB and smart card), with its first packs. */
    private JsonObject createAccount(Req r) {
        JsonObject stb = need("pairing_allotment", val(r.body, "pairing_id"));
        JsonObject acc = new JsonObject();
        for (String k : new String[]{"subscriber_id", "operator_id", "sublocation_id", "scheme_id"}) acc.addProperty(k, intVal(r, k));
        acc.add("location_id", need("sublocation", val(r.body, "sublocation_id")).get("location_id"));
        for (String k : new String[]{"stbno", "smartcardno", "cas_id", "brand_id", "boxtype"}) acc.add(k, stb.get(k));
        acc.addProperty("status", 1);
        acc.addProperty("cas_status", 1);
        acc.addProperty("activation_date", today());
        acc.addProperty("autorenew", 0);
        acc.addProperty("is_locked", 0);
        acc.addProperty("created_by", (int) num(r.user, "id"));
        acc.addProperty("created_at", now());
        insert("account", acc);
        stb.add("account_id", acc.get("id"));
        stb.addProperty("status", 2);
        stb.addProperty("isLocked", 0);
        for (String b : list(r.body, "bouque_ids")) subscribe(r, acc, b, val(r.body, "rperiod_id"), 0, 0);
        return ok(view("account", acc), "Account created");
    }

    private JsonObject createComplaint(Req r) {
        JsonObject acc = need("account", val(r.body, "account_id", "accountId"));
        JsonObject c = new JsonObject();
        c.addProperty("ticketno", "TKT" + (10001 + t("complaint").size()));
        c.addProperty("account_id", num(acc, "id") > 0 ? (int) num(acc, "id") : 0);
        c.addProperty("category_id", val(r.body, "category_id", "categoryId"));
        c.addProperty("subcategory_id", val(r.body, "subcategory_id", "subcategoryId"));
        c.addProperty("opening_remark", val(r.body, "opening_remark", "openingRemark"));
        c.addProperty("priority", 2);
        c.addProperty("status", 2);
        c.addProperty("created_by", (int) num(r.user, "id"));
        c.addProperty("created_at", now());
        c.add("replies", new JsonArray());
        return ok(view("complaint", insert("complaint", c)), "Complaint registered");
    }

    private JsonObject replyComplaint(Req r, String id) {
        JsonObject c = need("complaint", id);
        String remark = val(r.body, "closing_remark", "closingRemark", "remark");
        if (remark != null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("description", remark);
            reply.addProperty("repliedby", userName(r));
            reply.addProperty("repliedon", now());
            c.getAsJsonArray("replies").add(reply);
        }
        String status = val(r.body, "status");
        if (status != null) c.addProperty("status", Integer.parseInt(status));
        if ("3".equals(status)) c.addProperty("closing_remark", remark);
        c.addProperty("updated_by", (int) num(r.user, "id"));
        c.addProperty("updated_at", now());
        return ok(view("complaint", c), "3".equals(status) ? "Complaint closed" : "Reply sent");
    }

    // ---------------------------------------------------------------- account actions

    private void audit(Req r, String model, JsonObject row, String name, String remark, JsonObject before) {
        JsonArray nd = new JsonArray();
        for (String k : row.keySet()) {
            if (Objects.equals(before.get(k), row.get(k))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("key", k);
            d.addProperty("old", str(before, k));
            d.addProperty("new", str(row, k));
            nd.add(d);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("createdby", userName(r));
        meta.addProperty("created_on", now());
        meta.addProperty("createdOn", now());
        JsonObject a = new JsonObject();
        a.addProperty("model", model);
        a.addProperty("model_id", str(row, "id"));
        a.addProperty("name", name);
        a.addProperty("_remark", remark);
        a.addProperty("remark", remark);
        a.add("_metadata", meta);
        a.add("nData", nd);
        insert("audit", a);
        if (!model.equals("account")) return;
        JsonObject v = view("account", row);
        JsonObject tr = new JsonObject();
        tr.addProperty("_id", t("track_sc_stb").size() + 1);
        tr.addProperty("action", name);
        tr.addProperty("action_detail", remark);
        tr.addProperty("model", "account");
        tr.addProperty("model_id", str(row, "id"));
        tr.addProperty("remark", remark);
        for (String k : new String[]{"stbno", "smartcardno", "status", "status_lbl", "customer_id", "operator_id"}) tr.add(k, v.get(k));
        tr.addProperty("old_stbno", str(before, "stbno"));
        tr.addProperty("old_smartcardno", str(before, "smartcardno"));
        tr.add("casName", v.get("cas_lbl"));
        tr.addProperty("action_date", now());
        tr.addProperty("action_by", userName(r));
        tr.add("subscriber_name", v.get("customer_name"));
        tr.add("operator_name", v.get("operator_lbl"));
        tr.add("operator_code", v.get("operator_code_lbl"));
        tr.add("stbCurrentStatus", v.get("status_lbl"));
        tr.add("scCurrentStatus", v.get("status_lbl"));
        tr.add("stb_brand_lbl", v.get("brand_lbl"));
        insert("track_sc_stb", tr);
    }

    private JsonObject accountAction(Req r, List<String> ids, String action, boolean deactivate) {
        String remark = val(r.body, "remark");
        JsonArray done = new JsonArray();
        for (String id : ids) {
            JsonObject acc = need("account", id);
            JsonObject before = acc.deepCopy();
            String name;
            if (action.equals("suspend") && deactivate) {
                acc.addProperty("status", -6);
                acc.addProperty("cas_status", 0);
                name = "Deactivate";
            } else if (action.equals("suspend")) {
                acc.addProperty("status", 0);
                acc.addProperty("cas_status", 1);
                name = "Suspend";
            } else if (action.equals("resume")) {
                acc.addProperty("status", daysBetween(str(acc, "deactivation_date")) < 0 ? -2 : 1);
                acc.addProperty("cas_status", 1);
                name = "-6".equals(str(before, "status")) ? "Activate" : "Resume";
            } else {
                acc.addProperty("status", 4);
                acc.addProperty("cas_status", 0);
                name = "Terminate";
            }
            acc.addProperty("updated_at", now());
            audit(r, "account", acc, name, remark, before);
            addCommand(r, acc, name);
            done.add(view("account", acc));
        }
        return ok(done.size() == 1 ? done.get(0) : done, "Action Successful");
    }

    private JsonObject addCommand(Req r, JsonObject acc, String type) {
        JsonObject v = view("account", acc);
        JsonObject cas = find("cas", acc.get("cas_id"));
        JsonObject c = new JsonObject();
        c.addProperty("cas", str(cas, "code"));
        c.add("account_id", acc.get("id"));
        c.add("operator_id", acc.get("operator_id"));
        c.add("customerId", v.get("customer_id"));
        c.add("smartcardno", acc.get("smartcardno"));
        c.add("stbno", acc.get("stbno"));
        c.addProperty("casName", str(cas, "name"));
        c.addProperty("action", type);
        c.addProperty("commandType", type.matches("(?i).*(refresh|resume|activate|renew|replace).*") ? "SendEntitlement"
                : type.matches("(?i)(suspend|deactivate|terminate).*") ? "CancelEntitlement" : type);
        c.addProperty("createdOn", now());
        c.addProperty("sendOn", now());
        c.addProperty("status", "Sent");
        c.addProperty("created_by", (int) num(r.user, "id"));
        JsonArray products = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("bouqueD")) {
            JsonObject ab = e.getAsJsonObject(), p = new JsonObject();
            p.add("productNumber", ab.get("code"));
            p.add("productName", ab.get("name"));
            p.add("productBeginTime", ab.get("activation_date"));
            p.add("productEndTime", ab.get("deactivation_date"));
            p.add("description", ab.get("type_lbl"));
            products.add(p);
        }
        c.add("products", products);
        return insert("command", c);
    }

    private JsonObject deviceCommand(Req r, String model, String id, String command) {
        JsonObject acc;
        String type = command;
        if (model.equals("account-bouque")) {
            JsonObject ab = need("account_bouque", id);
            acc = need("account", ab.get("account_id"));
            type = "bouque-refresh " + str(find("bouque", ab.get("bouque_id")), "name");
        } else {
            acc = need("account", id);
        }
        JsonObject v = view("command", addCommand(r, acc, type));
        v.addProperty("msg", "Command " + type + " sent for " + str(acc, "smartcardno"));
        return ok(v, str(v, "msg"));
    }

    /** Adds or extends a pack on an account for a recharge period, debiting the account's operator. */
    private void subscribe(Req r, JsonObject acc, String bouqueId, String periodId, int extraDays, int dayOfMonth) {
        JsonObject bq = need("bouque", bouqueId);
        JsonObject rp = need("recharge_period", periodId);
        JsonObject ab = null;
        for (JsonObject x : rows("account_bouque", "account_id", str(acc, "id"))) {
            if ("1".equals(str(x, "status")) && bouqueId.equals(str(x, "bouque_id"))) ab = x;
        }
        if (ab == null) {
            ab = new JsonObject();
            ab.add("account_id", acc.get("id"));
            ab.addProperty("bouque_id", Integer.parseInt(bouqueId));
            ab.add("bouque_type", bq.get("type"));
            ab.addProperty("activation_date", today());
            ab.addProperty("created_at", now());
            ab.addProperty("created_by", (int) num(r.user, "id"));
            insert("account_bouque", ab);
        }
        String cur = str(ab, "deactivation_date");
        LocalDate end = (cur != null && daysBetween(cur) > 0 ? LocalDate.parse(cur.substring(0, 10)) : LocalDate.now())
                .plusDays((long) num(rp, "days") + extraDays);
        if (dayOfMonth > 0) end = end.withDayOfMonth(Math.min(dayOfMonth, end.lengthOfMonth()));
        double price = num(bq, "rate") * num(rp, "months");
        ab.addProperty("status", 1);
        ab.addProperty("rperiod_id", Integer.parseInt(periodId));
        ab.addProperty("deactivation_date", end.toString());
        ab.addProperty("amount", fmt(price));
        JsonObject op = find("operator", acc.get("operator_id"));
        if (op != null) op.addProperty("balance", r2(num(op, "balance") - price * 1.18));
        JsonObject ot = new JsonObject();
        ot.add("operator_id", acc.get("operator_id"));
        ot.add("account_id", acc.get("id"));
        ot.addProperty("bouque_id", Integer.parseInt(bouqueId));
        ot.addProperty("type", 2);
        ot.addProperty("amount", fmt(price));
        ot.addProperty("tax", fmt(price * 0.18));
        ot.addProperty("tds", "0.00");
        ot.addProperty("total_amount", fmt(price * 1.18));
        ot.addProperty("start_date", today());
        ot.addProperty("expiry", end.toString());
        ot.addProperty("reciept_no", "RN" + (100001 + t("operator_transaction").size()));
        ot.addProperty("payment_for", "Renewal");
        ot.addProperty("status", 1);
        ot.addProperty("created_at", now());
        ot.addProperty("created_by", (int) num(r.user, "id"));
        insert("operator_transaction", ot);
        JsonObject before = acc.deepCopy();
        String accEnd = str(acc, "deactivation_date");
        if (accEnd == null || end.toString().compareTo(accEnd) > 0) acc.addProperty("deactivation_date", end.toString());
        if (acc.get("status").getAsInt() == 1 || acc.get("status").getAsInt() == -2) acc.addProperty("status", 1);
        audit(r, "account", acc, "Pack " + str(bq, "name") + " renewed", val(r.body, "remark"), before);
    }

    private int intVal(Req r, String... keys) {
        String v = val(r.body, keys);
        return isNum(v) ? (int) Double.parseDouble(v) : 0;
    }

    private JsonObject saveBouquets(Req r) {
        List<String> packs = list(r.body, "bouque_ids", "bouqueIds", "newbouque_ids", "newbouqueIds", "new_bouque_ids");
        String period = val(r.body, "rperiod_id", "rperiodId");
        for (String acc : ids(r.body)) {
            for (String b : packs) {
                subscribe(r, need("account", acc), b, period, intVal(r, "extendeddays"), intVal(r, "dayofmonth"));
            }
        }
        return ok(idArray(ids(r.body)), "Your request is saved");
    }

    private JsonObject renewAccounts(Req r) {
        boolean baseOnly = "1".equals(val(r.body, "renew_only_base", "renewOnlyBase"));
        String period = val(r.body, "rperiod_id", "rperiodId");
        for (String id : ids(r.body)) {
            JsonObject acc = need("account", id);
            for (JsonObject ab : renewalPacks(acc)) {
                if (!baseOnly || "1".equals(str(ab, "bouque_type"))) {
                    subscribe(r, acc, str(ab, "bouque_id"), period, intVal(r, "extendeddays"), intVal(r, "dayofmonth"));
                }
            }
        }
        return ok(idArray(ids(r.body)), "Accounts renewed");
    }

    /** The account's active packs, or for a lapsed account the packs of its last period. */
    private List<JsonObject> renewalPacks(JsonObject acc) {
        List<JsonObject> active = new ArrayList<>(), last = new ArrayList<>();
        for (JsonObject ab : rows("account_bouque", "account_id", str(acc, "id"))) {
            if ("1".equals(str(ab, "status"))) active.add(ab);
            else if (Objects.equals(str(acc, "deactivation_date"), str(ab, "deactivation_date"))) last.add(ab);
        }
        return active.isEmpty() ? last : active;
    }

    private JsonObject removeBouquets(Req r) {
        List<String> tranIds = list(r.body, "subs_tran_ids", "subsTranIds");
        List<String> packs = list(r.body, "bouque_ids", "bouqueIds");
        List<String> accounts = ids(r.body);
        JsonArray removed = new JsonArray();
        for (JsonObject ab : rows("account_bouque", null, null)) {
            boolean hit = tranIds.contains(str(ab, "id"))
                    || (accounts.contains(str(ab, "account_id")) && packs.contains(str(ab, "bouque_id")));
            if (!hit || !"1".equals(str(ab, "status"))) continue;
            JsonObject acc = need("account", ab.get("account_id"));
            JsonObject before = acc.deepCopy();
            t("account_bouque").remove(ab);
            removed.add(ab);
            audit(r, "account", acc, "Pack " + str(find("bouque", ab.get("bouque_id")), "name") + " removed",
                    val(r.body, "remark"), before);
        }
        return ok(removed, removed.size() + " pack(s) removed");
    }

    private JsonObject replaceBase(Req r) {
        String newBase = val(r.body, "new_bouque_id", "newbouque_ids", "newbouqueIds", "newBouqueId");
        for (String id : ids(r.body)) {
            JsonObject acc = need("account", id);
            for (JsonObject ab : rows("account_bouque", "account_id", id)) {
                if ("1".equals(str(ab, "bouque_type"))) t("account_bouque").remove(ab);
            }
            subscribe(r, acc, newBase, val(r.body, "rperiod_id", "rperiodId"), 0, 0);
        }
        return ok(idArray(ids(r.body)), "Base plan changed");
    }

    private JsonObject replaceStb(Req r) {
        JsonObject acc = need("account", val(r.body, "account_id", "accountId"));
        JsonObject stb = need("pairing_allotment", val(r.body, "pairing_id", "pairingId"));
        JsonObject before = acc.deepCopy();
        for (JsonObject old : rows("pairing_allotment", "account_id", str(acc, "id"))) {
            old.addProperty("account_id", 0);
            String st = val(r.body, "status");
            old.addProperty("status", isNum(st) && !"0".equals(st) ? Integer.parseInt(st) : 1);
        }
        stb.add("account_id", acc.get("id"));
        stb.addProperty("isLocked", 0);
        for (String k : new String[]{"stbno", "smartcardno", "brand_id", "boxtype", "cas_id"}) acc.add(k, stb.get(k));
        audit(r, "account", acc, "Replace STB", val(r.body, "remark"), before);
        addCommand(r, acc, "Replace STB");
        return ok(view("account", acc), "STB replaced");
    }

    private JsonObject lockStb(Req r, String id) {
        JsonObject stb = need("pairing_allotment", id);
        stb.addProperty("isLocked", 1);
        stb.addProperty("locked_by", (int) num(r.user, "id"));
        return ok(view("pairing_allotment", stb), "STB locked");
    }

    private JsonObject autoRenew(Req r, boolean on) {
        for (String id : ids(r.body)) {
            JsonObject acc = need("account", id);
            JsonObject before = acc.deepCopy();
            acc.addProperty("autorenew", on ? 1 : 0);
            acc.addProperty("autorenew_all_bouque", "1".equals(val(r.body, "all_bouque")) ? 1 : 0);
            audit(r, "account", acc, on ? "Auto renewal set" : "Auto renewal unset", val(r.body, "remark"), before);
        }
        return ok(idArray(ids(r.body)), on ? "Auto Renewal Enabled" : "Auto Renewal Disabled");
    }

    private JsonObject discount(Req r, String type) {
        JsonArray out = new JsonArray();
        for (String id : ids(r.body)) {
            JsonObject acc = need("account", id);
            JsonObject d = new JsonObject();
            d.addProperty("type", type);
            d.add("account_id", acc.get("id"));
            d.addProperty("label", val(r.body, "discount_label", "discountLabel"));
            d.addProperty("amount", val(r.body, "discount_amount", "discountAmount"));
            d.addProperty("is_recurring", intVal(r, "is_recurring", "isRecurring"));
            d.addProperty("remark", val(r.body, "remark"));
            d.addProperty("created_at", now());
            d.addProperty("created_by", (int) num(r.user, "id"));
            out.add(insert("account_charge", d));
            audit(r, "account", acc, type.equals("discount") ? "Discount added" : "Extra NCF added", val(r.body, "remark"), acc);
        }
        return ok(out, type.equals("discount") ? "Discount added" : "Extra NCF added");
    }

    private static JsonArray idArray(List<String> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }

    // ---------------------------------------------------------------- money

    private JsonObject walletPayment(Req r) {
        JsonArray meta = r.body.has("meta_data") ? r.body.getAsJsonArray("meta_data")
                : r.body.has("metaData") ? r.body.getAsJsonArray("metaData") : new JsonArray();
        JsonArray newIds = new JsonArray();
        JsonObject ok = new JsonObject();
        for (JsonElement e : meta) {
            JsonObject m = e.getAsJsonObject();
            JsonObject acc = need("account", val(m, "account_id", "accountId"));
            double amount = num(m, "amount");
            JsonObject st = new JsonObject();
            st.add("account_id", acc.get("id"));
            st.add("operator_id", acc.get("operator_id"));
            st.addProperty("type", 20);
            st.addProperty("amount", fmt(amount));
            st.addProperty("total_amount", amount);
            st.addProperty("payment_mode", (int) num(m, "payment_mode") > 0 ? (int) num(m, "payment_mode") : (int) num(m, "paymentMode"));
            st.add("bank_id", bank(val(m, "bankname", "bank_name", "bank", "bank_id")));
            st.addProperty("chequeno", val(m, "instrument_no", "instrumentNo"));
            st.addProperty("cheque_date", val(m, "instrument_date", "instrumentDate"));
            st.addProperty("reciept_no", "CR" + (100001 + t("subscriber_transaction").size()));
            String remark = val(m, "remark");
            st.addProperty("remark", remark != null ? remark : val(r.body, "remark"));
            st.addProperty("end_date", str(acc, "deactivation_date"));
            st.addProperty("created_at", now());
            st.addProperty("updated_at", now());
            st.addProperty("created_by", (int) num(r.user, "id"));
            insert("subscriber_transaction", st);
            newIds.add(st.get("id"));
            JsonObject res = new JsonObject();
            res.addProperty("success", "Payment of " + fmt(amount) + " recorded for " + str(acc, "smartcardno")
                    + ", receipt " + str(st, "reciept_no"));
            ok.add(str(acc, "id"), res);
        }
        JsonObject details = new JsonObject();
        details.add("sucess", ok);
        JsonObject d = new JsonObject();
        d.add("ids", newIds);
        d.add("details", details);
        return ok(d, "Collection recorded");
    }

    /** The app sends a bank's id or its name; the store keeps the id when the bank is known. */
    private JsonElement bank(String v) {
        for (JsonObject b : rows("bank", null, null)) {
            if (str(b, "id").equals(v) || str(b, "name").equalsIgnoreCase(String.valueOf(v))) return b.get("id");
        }
        return v == null ? JsonNull.INSTANCE : new JsonPrimitive(v);
    }

    private JsonObject addLcoCredit(Req r) {
        JsonObject op = need("operator", val(r.body, "operator_id", "operatorId", "cr_operator_id"));
        double amount = num(r.body, "amount");
        JsonObject oa = new JsonObject();
        oa.add("operator_id", op.get("id"));
        oa.add("cr_operator_id", op.get("id"));
        oa.add("dr_operator_id", op.get("distributor_id"));
        oa.addProperty("type", 1);
        oa.addProperty("islmocredit", 1);
        oa.addProperty("amount", fmt(amount));
        oa.addProperty("igst", "0.00");
        oa.addProperty("cgst", "0.00");
        oa.addProperty("sgst", "0.00");
        oa.addProperty("payment_mode", intVal(r, "payment_mode", "paymentModeId", "payment_mode_id"));
        oa.add("bank_id", bank(val(r.body, "bank", "bankname", "bank_name", "bankName", "bank_id")));
        oa.addProperty("chequeno", val(r.body, "chequeno", "cheque_no", "chequeNo", "instrument_no"));
        oa.addProperty("cheque_date", val(r.body, "cheque_date", "chequeDate", "instrument_date"));
        oa.addProperty("remark", val(r.body, "remark"));
        oa.addProperty("reciept_no", "LR" + (100001 + t("operator_account").size()));
        oa.addProperty("status", 1);
        oa.addProperty("created_at", now());
        oa.addProperty("updated_at", now());
        oa.addProperty("created_by", (int) num(r.user, "id"));
        insert("operator_account", oa);
        op.addProperty("balance", r2(num(op, "balance") + amount));
        return ok(view("operator_account", oa), "Credit added");
    }
}
