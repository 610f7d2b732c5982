/*
 * Server stand-in (test code, never in the app): the replacement for the app's backend, written
 * from the app's calls (network/ApiService.kt and the absolute URLs the screens use). A JDK
 * HttpServer answering in the JSON shapes of the app's data/local and table classes, doing the
 * work on its own data: the seed file (standins/server/seed.json) is read at start and every
 * change (sign-ups, estimates, orders, cancellations, payments, ratings, reports, requests,
 * uploads) is kept in memory while it runs.
 *
 * Start: main(port, default 8765), or in a test new PharmacyServer().start(0) ... stop().
 * The payment page is a billing service: it answers "pending" until a test calls markPaid.
 */
package standins.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standins.server.ServerData.*;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class PharmacyServer {

    public static final int DEFAULT_PORT = 8765;
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final ServerData d;
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public PharmacyServer() { this(ServerData.loadSeed()); }

    public PharmacyServer(ServerData data) {
        System.setProperty("java.awt.headless", "true");
        this.d = data;
        prepareSeed();
        defineRoutes();
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts on 127.0.0.1:port (0: a free port) and returns the port it listens on. */
    public synchronized int start(int port) throws IOException {
        if (http != null) return port();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return port();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    public synchronized int port() { return http == null ? -1 : http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        PharmacyServer server = new PharmacyServer();
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Server stand-in listening on " + server.baseUrl() + " (Ctrl-C stops it)");
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    // ------------------------------------------------------------------ calls for tests (the supplier's and the billing side)

    /**
     * The billing service reports the latest unpaid payment-page visit for this order (0: a payment
     * on account) as paid: the payment is recorded and the page from then on calls the app back.
     * Returns false when no unpaid visit exists.
     */
    public synchronized boolean markPaid(int orderId) {
        PaymentSession s = null;
        for (PaymentSession p : d.payment_sessions) if (p.order_id == orderId && "unpaid".equals(p.status)) s = p;
        if (s == null) return false;
        s.status = "paid";
        if (orderId != 0) {
            recordPayment(order(orderId), s.amount, s.email);
        } else {
            double left = s.amount;
            for (Order o : ordersOf(s.client_id)) {
                double due = due(o);
                if (left <= 0.004 || "cancelled".equals(o.status) || due <= 0.004) continue;
                double part = Math.min(left, due);
                recordPayment(o, part, s.email);
                left = round2(left - part);
            }
        }
        return true;
    }

    /** The supplier approves (or with approved=false rejects) a client's credit-buyer application. */
    public synchronized boolean approveCreditBuyer(int clientId, boolean approved) {
        Client c = client(clientId);
        if (c == null || c.credit_buyer == null) return false;
        c.credit_buyer.status = approved ? "approved" : "rejected";
        c.credit_buyer.approved_by = approved ? d.supplier_user_id : null;
        c.credit_buyer.updated_at = now();
        return true;
    }

    /** The supplier moves an order on (processing, shipping, completed ...). */
    public synchronized boolean setOrderStatus(int orderId, String status) {
        Order o = order(orderId);
        if (o == null) return false;
        o.status = status;
        o.updated_at = now();
        return true;
    }

    /** Read access for tests: the whole state (do not change it from another thread while serving). */
    public ServerData data() { return d; }

    // ------------------------------------------------------------------ HTTP plumbing

    private interface Handler { Object handle(Req r, String[] g) throws Exception; }

    private record Route(String method, Pattern pattern, Handler handler) {}

    private record StoredFile(String type, byte[] bytes) {}

    private record Raw(int status, String type, byte[] body) {}

    private record Part(String name, String filename, String type, byte[] bytes) {}

    private static final class Req {
        String method, path, host;
        final Map<String, String> f = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();

        String s(String k) {
            String v = f.get(k);
            return v == null || v.equals("null") ? null : v.trim();
        }

        int i(String k, int def) {
            String v = s(k);
            if (v == null || v.isEmpty()) return def;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        double dbl(String k, double def) {
            String v = s(k);
            if (v == null || v.isEmpty()) return def;
            try { return Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), h));
    }

    private void handle(HttpExchange ex) throws IOException {
        Object result;
        try {
            Req r = read(ex);
            result = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Raw(500, "application/json", GSON.toJson(fail(500, "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = result instanceof Raw rr ? rr
                : new Raw(200, "application/json; charset=utf-8", GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(raw.status(), raw.body().length == 0 ? -1 : raw.body().length);
        try (OutputStream out = ex.getResponseBody()) { out.write(raw.body()); }
    }

    private synchronized Object dispatch(Req r) throws Exception {
        for (Route route : routes) {
            if (!route.method().equals(r.method)) continue;
            Matcher m = route.pattern().matcher(r.path);
            if (!m.matches()) continue;
            String[] g = new String[m.groupCount()];
            for (int i = 0; i < g.length; i++) g[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            return route.handler().handle(r, g);
        }
        if (r.method.equals("GET")) return file(r.path);
        return new Raw(404, "application/json", GSON.toJson(fail(404, "No such endpoint: " + r.method + " /" + r.path)).getBytes(StandardCharsets.UTF_8));
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        r.path = path;
        r.host = ex.getRequestHeaders().getFirst("Host");
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.f);
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            Map<String, String> q = new LinkedHashMap<>();
            parseForm(query, q);
            q.forEach(r.f::putIfAbsent);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) break;
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, end);
            String name = headerParam(headers, "name"), filename = headerParam(headers, "filename");
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
            String partType = ct.find() ? ct.group(1) : "application/octet-stream";
            if (filename != null) r.parts.add(new Part(name, filename, partType, data));
            else if (name != null) r.f.put(name, new String(data, StandardCharsets.UTF_8));
            pos = end + 2;
        }
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ JSON helpers

    private static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object o : c) a.add(j(o));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("code", 200);
        o.addProperty("status", "success");
        return o;
    }

    private static JsonObject fail(int code, String message) {
        return obj("code", code, "status", "error", "message", message);
    }

    // ------------------------------------------------------------------ routes

    private void defineRoutes() {
        on("GET", "banners", (r, g) -> ok("data", map(d.banners, this::bannerJson)));
        on("GET", "promos/active", (r, g) -> {
            List<Promo> active = d.promos.stream().filter(p -> promoActive(p, LocalDate.now())).toList();
            return active.isEmpty() ? obj("code", 400, "message", "No active promos", "data", List.of())
                    : ok("data", map(active, this::promoJson));
        });
        on("GET", "promo/(\\d+)", (r, g) -> {
            Promo p = promo(Integer.parseInt(g[0]));
            return p == null ? obj("code", 400, "message", "Promo unavailable", "data", List.of()) : ok("data", List.of(promoJson(p)));
        });
        on("GET", "brands", (r, g) -> ok("data", map(d.brands, this::brandJson)));
        on("GET", "categories", (r, g) -> ok("data", map(d.categories, this::categoryJson)));
        on("GET", "units", (r, g) -> ok("data", map(d.units, this::unitJson)));
        on("GET", "inventory", (r, g) -> ok("data", map(d.products, p -> obj("id", p.id, "product_id", p.id,
                "quantity", p.stock, "status", p.stock > 0 ? "in stock" : "out of stock"))));
        on("GET", "products", (r, g) -> ok("data", map(d.products, this::productJson)));
        on("POST", "product/search", (r, g) -> search(r));
        on("GET", "product/(\\d+)", (r, g) -> {
            Product p = product(Integer.parseInt(g[0]));
            return p == null ? fail(404, "Product not found") : ok("data_one", productJson(p));
        });
        on("POST", "product/rating/add", (r, g) -> rate(r));

        on("POST", "client/login", (r, g) -> login(r));
        on("POST", "client/signup", (r, g) -> signup(r));
        on("GET", "client/(\\d+)", (r, g) -> {
            Client c = client(Integer.parseInt(g[0]));
            return c == null ? fail(404, "Client not found") : ok("data_one", clientJson(c, false));
        });
        on("POST", "client/edit/([^/]+)", (r, g) -> editClient(r, g[0]));
        on("POST", "client/delete/(\\d+)", (r, g) -> {
            Client c = client(Integer.parseInt(g[0]));
            if (c == null) return fail(404, "Client not found");
            d.clients.remove(c);
            tokens.values().removeIf(id -> id == c.id);
            return ok("message", "Your account has been deleted");
        });

        on("GET", "creditbuyer/document/types", (r, g) -> ok("data", map(d.document_types, this::docTypeJson)));
        on("POST", "creditbuyer/add", (r, g) -> applyCreditBuyer(r));
        on("POST", "creditbuyer/contact/add", (r, g) -> {
            Client c = client(r.i("client_id", 0));
            if (c == null) return fail(404, "Client not found");
            JsonObject one = new JsonObject();
            r.f.forEach(one::addProperty);
            one.remove("id");
            String err = applyContacts(c, List.of(one));
            return err != null ? fail(422, err) : ok("message", "Contact person added", "data", map(c.contacts, this::contactJson));
        });
        on("POST", "creditbuyer/contact/edit/(\\d+)", (r, g) -> editContact(r, Integer.parseInt(g[0])));
        on("POST", "creditbuyer/document/set", (r, g) -> setDocument(r));

        on("GET", "report/types", (r, g) -> ok("data", map(d.report_types, this::reportTypeJson)));
        on("POST", "report/request/add", (r, g) -> addReport(r));
        on("GET", "report/requests/client/(\\d+)", (r, g) -> {
            int cid = Integer.parseInt(g[0]);
            List<Report> list = d.reports.stream().filter(x -> x.client_id == cid)
                    .sorted(Comparator.comparingInt((Report x) -> x.id).reversed()).toList();
            return ok("data", map(list, x -> reportJson(x, r.host)));
        });

        on("GET", "orders/client/(\\d+)", (r, g) -> {
            List<Order> all = ordersOf(Integer.parseInt(g[0]));
            all.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
            List<JsonObject> pending = new ArrayList<>(), cancelled = new ArrayList<>(), completed = new ArrayList<>();
            for (Order o : all) {
                if ("cancelled".equalsIgnoreCase(o.status)) cancelled.add(orderJson(o));
                else if ("completed".equalsIgnoreCase(o.status)) completed.add(orderJson(o));
                else pending.add(orderJson(o));
            }
            return ok("data", obj("pending_orders", pending, "cancelled_orders", cancelled, "completed_orders", completed));
        });
        on("GET", "order/(\\d+)", (r, g) -> {
            Order o = order(Integer.parseInt(g[0]));
            return o == null ? fail(404, "Order not found") : ok("data_one", orderJson(o));
        });
        on("POST", "order/status", (r, g) -> changeOrderStatus(r));
        on("POST", "order/uploaded/add", (r, g) -> uploadOrder(r));

        on("POST", "opr/add", (r, g) -> addEstimate(r));
        on("GET", "oprs/client/(\\d+)", (r, g) -> {
            int cid = Integer.parseInt(g[0]);
            List<Opr> list = d.oprs.stream().filter(o -> o.client_id == cid)
                    .sorted(Comparator.comparingInt((Opr o) -> o.id).reversed()).toList();
            return ok("data", map(list, this::oprJson));
        });
        on("GET", "opr/code/([^/]+)", (r, g) -> {
            Opr o = d.oprs.stream().filter(x -> x.opr_code.equalsIgnoreCase(g[0]) || String.valueOf(x.id).equals(g[0]))
                    .findFirst().orElse(null);
            return o == null ? fail(404, "Estimate not found") : ok("data_one", oprJson(o));
        });
        on("GET", "opr/(\\d+)", (r, g) -> {
            Opr o = opr(Integer.parseInt(g[0]));
            return o == null ? fail(404, "Estimate not found") : ok("data_one", oprJson(o));
        });
        on("POST", "opr/accept/(\\d+)", (r, g) -> {
            Opr o = opr(Integer.parseInt(g[0]));
            if (o == null) return fail(404, "Estimate not found");
            if (!"current".equals(o.status)) return fail(409, "This estimate is " + o.status + " and can't be accepted");
            Order order = orderFromOpr(o);
            return ok("message", "Order placed", "order", orderJson(order));
        });
        on("POST", "opr/reject/(\\d+)", (r, g) -> {
            Opr o = opr(Integer.parseInt(g[0]));
            if (o == null) return fail(404, "Estimate not found");
            if (!"current".equals(o.status)) return fail(409, "This estimate is " + o.status + " and can't be rejected");
            o.status = "past";
            o.updated_at = now();
            return ok("message", "Estimate rejected", "order", null);
        });

        on("POST", "medicine/request/add", (r, g) -> addProductRequest(r));
        on("GET", "medicine/requests/client/(\\d+)", (r, g) -> {
            int cid = Integer.parseInt(g[0]);
            List<ProductRequest> list = d.product_requests.stream().filter(x -> x.client_id == cid)
                    .sorted(Comparator.comparingInt((ProductRequest x) -> x.id).reversed()).toList();
            return ok("data", map(list, this::productRequestJson));
        });

        on("GET", "payment/add/([^/]+)", (r, g) -> paymentPage(g[0]));
    }

    // ------------------------------------------------------------------ catalogue

    private Object search(Req r) {
        int page = Math.max(1, r.i("page", 1));
        int limit = Math.min(100, Math.max(1, r.i("limit", 10)));
        String mode = r.s("mode") == null ? "search" : r.s("mode").toLowerCase(Locale.ROOT);
        String filter = r.s("filter") == null ? "" : r.s("filter").toLowerCase(Locale.ROOT);
        int id = r.i("id", 0);
        String term = r.s("search_param");
        if (term == null) term = r.s("query");
        String q = term == null ? "" : term.trim().toLowerCase(Locale.ROOT);

        List<Product> found = new ArrayList<>();
        for (Product p : d.products) {
            boolean in = switch (filter) {
                case "category" -> p.category_ids.contains(id);
                case "brand" -> p.brand_id == id;
                case "promo" -> { Promo pr = promo(id); yield pr != null && promoTargets(pr, p); }
                default -> true;
            };
            if (in && !q.isEmpty()) in = matches(p, q);
            if (in) found.add(p);
        }
        Comparator<Product> byName = Comparator.comparing(p -> p.product_name.toLowerCase(Locale.ROOT));
        if (mode.equals("search") && !q.isEmpty()) {
            found.sort(Comparator.comparing((Product p) -> !p.product_name.toLowerCase(Locale.ROOT).startsWith(q)).thenComparing(byName));
        } else {
            found.sort(byName);
        }
        int from = Math.min(found.size(), (page - 1) * limit), to = Math.min(found.size(), from + limit);
        List<Product> slice = found.subList(from, to);
        return ok("message", slice.size() + " of " + found.size() + " products", "total", found.size(),
                "page", page, "limit", limit, "data", map(slice, this::productJson));
    }

    private boolean matches(Product p, String q) {
        StringBuilder hay = new StringBuilder();
        hay.append(p.product_name).append(' ').append(p.generic_name).append(' ').append(p.product_composition)
                .append(' ').append(p.product_code).append(' ');
        Brand b = brand(p.brand_id);
        if (b != null) hay.append(b.brand_name).append(' ');
        for (int c : p.category_ids) { Category cat = category(c); if (cat != null) hay.append(cat.category_name).append(' '); }
        String h = hay.toString().toLowerCase(Locale.ROOT);
        for (String word : q.split("\\s+")) if (!h.contains(word)) return false;
        return true;
    }

    private boolean promoActive(Promo p, LocalDate day) {
        for (PromoTarget t : p.targets) {
            LocalDate s = parseDay(t.start_date), e = parseDay(t.end_date);
            if ((s == null || !day.isBefore(s)) && (e == null || !day.isAfter(e))) return true;
        }
        return p.targets.isEmpty();
    }

    private boolean promoTargets(Promo pr, Product p) {
        for (PromoTarget t : pr.targets) {
            switch (t.target) {
                case "product": if (t.target_id == p.id) return true; break;
                case "category": if (p.category_ids.contains(t.target_id)) return true; break;
                case "brand": if (p.brand_id == t.target_id) return true; break;
                default:
            }
        }
        return false;
    }

    private List<Promo> promosFor(Product p, LocalDate day) {
        return d.promos.stream().filter(pr -> promoActive(pr, day) && promoTargets(pr, p)).toList();
    }

    /** Discount of the promos running on that day, summed and capped at 100 %. */
    private double promoPercent(Product p, LocalDate day) {
        return Math.min(100.0, promosFor(p, day).stream().mapToDouble(pr -> pr.discount_percentage).sum());
    }

    private double rating(Product p) {
        return round2(d.reviews.stream().filter(x -> x.product_id == p.id).mapToDouble(x -> x.rating).average().orElse(0.0));
    }

    // ------------------------------------------------------------------ clients

    private Object login(Req r) {
        String email = r.s("email"), password = r.f.get("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty())
            return fail(422, "Email and password are required");
        Client c = clientByEmail(email);
        if (c == null || !c.password.equals(password)) return fail(401, "The email or password is incorrect");
        if ("suspended".equalsIgnoreCase(c.status)) return fail(403, "This account is suspended. Kindly contact support");
        return ok("message", "Login successful", "token", newToken(c), "data_one", clientJson(c, true));
    }

    private Object signup(Req r) {
        for (String k : List.of("client_name", "email", "password", "phone_number", "address", "city")) {
            if (r.s(k) == null || r.s(k).isEmpty()) return fail(422, k.replace('_', ' ') + " is required");
        }
        String email = r.s("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(422, "Email is not valid");
        if (clientByEmail(email) != null) return fail(409, "An account with this email already exists");
        if (r.f.get("password").length() < 7) return fail(422, "Password must be minimum 7 characters");
        Client c = new Client();
        c.id = nextId("client");
        c.client_name = r.s("client_name");
        c.email = email;
        c.password = r.f.get("password");
        c.phone_number = r.s("phone_number");
        c.address = r.s("address");
        c.city = r.s("city");
        c.firebase_id = r.s("firebase_id");
        c.client_type = "pharmacy";
        c.status = "active";
        c.created_at = c.updated_at = now();
        d.clients.add(c);
        return ok("message", "Signup successful", "token", newToken(c), "data_one", clientJson(c, true));
    }

    private String newToken(Client c) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, c.id);
        return t;
    }

    private Object editClient(Req r, String pathId) {
        Client c = pathId.matches("\\d+") ? client(Integer.parseInt(pathId)) : client(r.i("client_id", 0));
        if (c == null) return fail(404, "Client not found");
        String email = r.s("email");
        if (email != null && !email.equalsIgnoreCase(c.email)) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(422, "Email is not valid");
            Client other = clientByEmail(email);
            if (other != null && other != c) return fail(409, "An account with this email already exists");
        }
        String contacts = r.f.get("contact_persons");
        if (contacts != null && !contacts.isBlank()) {
            String err = applyContacts(c, jsonList(contacts));
            if (err != null) return fail(422, err);
        }
        if (r.s("client_name") != null && !r.s("client_name").isEmpty()) c.client_name = r.s("client_name");
        if (r.s("phone_number") != null && !r.s("phone_number").isEmpty()) c.phone_number = r.s("phone_number");
        if (r.s("address") != null && !r.s("address").isEmpty()) c.address = r.s("address");
        if (r.s("city") != null && !r.s("city").isEmpty()) c.city = r.s("city");
        if (email != null && !email.isEmpty()) c.email = email;
        String gps = r.s("ghanapost_gps");
        if (gps != null && !gps.isEmpty()) {
            c.ghanapost_gps = gps;
            if (c.credit_buyer != null) c.credit_buyer.ghanapost_gps = gps;
        }
        c.updated_at = now();
        return ok("message", "Account updated", "data", clientJson(c, false));
    }

    /** Adds, updates or removes contact persons (the app's ContactPerson JSON); at most 4 stay. */
    private String applyContacts(Client c, List<JsonObject> list) {
        List<Contact> result = new ArrayList<>(c.contacts);
        for (JsonObject o : list) {
            Integer id = o.has("id") && !o.get("id").isJsonNull() ? (int) o.get("id").getAsDouble() : null;
            boolean removed = o.has("isRemoved") && o.get("isRemoved").getAsBoolean();
            Contact existing = id == null ? null : result.stream().filter(x -> x.id == id).findFirst().orElse(null);
            if (removed) { if (existing != null) result.remove(existing); continue; }
            Contact k = existing != null ? existing : new Contact();
            String name = str(o, "contact_person_name");
            if (existing == null && (name == null || name.isBlank())) return "Contact person name is required";
            if (name != null) k.contact_person_name = name;
            if (str(o, "contact_person_title") != null) k.contact_person_title = str(o, "contact_person_title");
            if (str(o, "contact_person_number") != null) k.contact_person_number = str(o, "contact_person_number");
            if (str(o, "contact_person_email") != null) k.contact_person_email = str(o, "contact_person_email");
            if (str(o, "contact_person_organization") != null) k.contact_person_organization = str(o, "contact_person_organization");
            if (existing == null) { k.id = nextId("contact"); k.client_id = c.id; result.add(k); }
        }
        if (result.size() > 4) return "A credit buyer can have at most 4 contact persons";
        c.contacts = result;
        return null;
    }

    private Object editContact(Req r, int id) {
        Contact k = null;
        Client owner = null;
        for (Client c : d.clients) for (Contact x : c.contacts) if (x.id == id) { k = x; owner = c; }
        if (k == null) return fail(404, "Contact person not found");
        int cid = r.i("client_id", owner.id);
        if (cid != owner.id) return fail(403, "This contact person belongs to another client");
        if (r.s("contact_person_name") != null) k.contact_person_name = r.s("contact_person_name");
        if (r.s("contact_person_title") != null) k.contact_person_title = r.s("contact_person_title");
        if (r.s("contact_person_number") != null) k.contact_person_number = r.s("contact_person_number");
        if (r.s("contact_person_email") != null) k.contact_person_email = r.s("contact_person_email");
        if (r.s("contact_person_organization") != null) k.contact_person_organization = r.s("contact_person_organization");
        return ok("message", "Contact person updated", "data", contactJson(k));
    }

    private Object applyCreditBuyer(Req r) {
        Client c = client(r.i("client_id", 0));
        if (c == null) return fail(404, "Client not found");
        if (c.credit_buyer != null && "approved".equalsIgnoreCase(c.credit_buyer.status))
            return fail(409, "You are already an approved credit buyer");
        String gps = r.s("ghanapost_gps");
        if (gps == null || gps.isEmpty()) return fail(422, "GhanaPost GPS address is required");
        String contacts = r.f.get("contact_persons");
        if (contacts != null && !contacts.isBlank()) {
            String err = applyContacts(c, jsonList(contacts));
            if (err != null) return fail(422, err);
        }
        CreditBuyer b = c.credit_buyer != null ? c.credit_buyer : new CreditBuyer();
        if (c.credit_buyer == null) { b.id = nextId("creditbuyer"); b.client_id = c.id; b.created_at = now(); }
        b.status = "pending";
        b.approved_by = null;
        b.ghanapost_gps = gps;
        b.geocoords = r.s("geocoords");
        b.updated_at = now();
        c.credit_buyer = b;
        c.ghanapost_gps = gps;
        return ok("message", "Application received. We're reviewing your documents.", "data", creditBuyerJson(b));
    }

    private Object setDocument(Req r) {
        Client c = client(r.i("client_id", 0));
        if (c == null) return fail(404, "Client not found");
        int type = r.i("document_type", 0);
        if (d.document_types.stream().noneMatch(t -> t.id == type)) return fail(422, "Unknown document type");
        if (r.parts.isEmpty()) return fail(422, "No document was attached");
        Document doc = null;
        for (Part p : r.parts) {
            doc = c.documents.stream().filter(x -> x.document_type == type).findFirst().orElse(null);
            if (doc == null) {
                doc = new Document();
                doc.id = nextId("document");
                doc.client_id = c.id;
                doc.document_type = type;
                c.documents.add(doc);
            }
            doc.document = "uploads/documents/client-" + c.id + "-doc-" + doc.id + "-" + System.nanoTime() % 100000 + ext(p.filename(), ".pdf");
            doc.created_at = now();
            files.put(doc.document, new StoredFile(p.type(), p.bytes()));
        }
        return ok("message", "Document saved", "data", documentJson(doc));
    }

    // ------------------------------------------------------------------ estimates and orders

    private Object addEstimate(Req r) {
        Client c = client(r.i("client_id", 0));
        if (c == null) return fail(404, "Client not found");
        List<JsonObject> details = r.f.get("opr_details") == null ? List.of() : jsonList(r.f.get("opr_details"));
        if (details.isEmpty()) return fail(422, "The estimate has no products");
        if (r.s("opr_id") != null && !r.s("opr_id").isEmpty()) return negotiate(r, c, details);

        String type = r.s("order_type") == null ? "cash" : r.s("order_type").toLowerCase(Locale.ROOT);
        if (!type.equals("cash") && !type.equals("credit")) return fail(422, "Unknown order type " + type);
        if (type.equals("credit") && (c.credit_buyer == null || !"approved".equalsIgnoreCase(c.credit_buyer.status)))
            return fail(403, "Credit orders need an approved credit buyer account");
        int special = r.i("special_quote", 0) == 1 ? 1 : 0;
        if (special == 1 && c.rating_value <= 0) return fail(403, "Special quotes are open to rated clients only");

        Opr o = new Opr();
        o.id = nextId("opr");
        o.opr_code = String.format("EST%05d", o.id);
        o.client_id = c.id;
        o.order_type = type;
        o.special_quote = special;
        o.status = "current";
        o.created_by = d.supplier_user_id;
        o.created_at = o.updated_at = now();
        boolean inStock = true;
        for (JsonObject line : details) {
            int pid = (int) num(line, "product_id", 0);
            int qty = (int) num(line, "quantity", 0);
            Product p = product(pid);
            if (p == null) return fail(404, "Product " + pid + " not found");
            if (qty <= 0) return fail(422, "Quantity of " + p.product_name + " must be above 0");
            Line l = priceLine(p, qty, type, LocalDate.now(), o.created_at);
            l.negotiable = special == 1 && p.negotiable == 1 ? 1 : 0;
            o.lines.add(l);
            if (qty > p.stock) inStock = false;
        }
        d.oprs.add(o);
        boolean wantsEstimate = !"false".equalsIgnoreCase(r.s("isNegotiable"));
        if (!wantsEstimate && special == 0 && inStock) {
            Order order = orderFromOpr(o);
            return ok("message", "Order placed", "data_one", oprJson(o), "order", orderJson(order));
        }
        return ok("message", "Estimate request received", "data_one", oprJson(o));
    }

    /** The client proposes unit prices on negotiable lines; the supplier takes each down to its floor price. */
    private Object negotiate(Req r, Client c, List<JsonObject> details) {
        Opr o = opr(r.i("opr_id", 0));
        if (o == null || o.client_id != c.id) return fail(404, "Estimate not found");
        if (!"current".equals(o.status)) return fail(409, "This estimate can no longer be negotiated");
        boolean allTaken = true;
        for (JsonObject in : details) {
            int pid = (int) num(in, "product_id", 0);
            Line l = o.lines.stream().filter(x -> x.product_id == pid).findFirst().orElse(null);
            if (l == null) return fail(422, "Product " + pid + " is not on this estimate");
            double proposed = num(in, "unit_price", l.unit_price);
            if (Math.abs(proposed - l.unit_price) < 0.005) continue;
            if (l.negotiable != 1) return fail(422, "This product is not negotiable");
            if (proposed <= 0) return fail(422, "The unit price must be above 0");
        }
        for (JsonObject in : details) {
            int pid = (int) num(in, "product_id", 0);
            Line l = o.lines.stream().filter(x -> x.product_id == pid).findFirst().orElseThrow();
            double proposed = num(in, "unit_price", l.unit_price);
            if (Math.abs(proposed - l.unit_price) < 0.005) continue;
            double floor = product(pid).min_price;
            l.new_price = round2(proposed);
            l.unit_price = round2(Math.max(proposed, floor));
            if (proposed < floor) allTaken = false;
            recompute(l);
        }
        o.updated_at = now();
        return ok("message", allTaken ? "Your prices were accepted" : "Some prices were raised to the lowest the supplier takes",
                "data_one", oprJson(o));
    }

    private Order orderFromOpr(Opr o) {
        Order order = new Order();
        order.id = nextId("order");
        order.opr_code = o.opr_code;
        order.client_id = o.client_id;
        order.order_type = o.order_type;
        order.status = "pending";
        order.created_at = order.updated_at = now();
        for (Line l : o.lines) {
            Line copy = GSON.fromJson(GSON.toJson(l), Line.class);
            copy.id = nextId("line");
            copy.created_at = order.created_at;
            order.lines.add(copy);
            Product p = product(l.product_id);
            if (p != null) p.stock = Math.max(0, p.stock - l.quantity);
        }
        d.orders.add(order);
        o.status = "closed";
        o.updated_at = now();
        return order;
    }

    private Object changeOrderStatus(Req r) {
        Order o = order(r.i("order_id", 0));
        if (o == null) return fail(404, "Order not found");
        int user = r.i("user_id", r.i("client_id", 0));
        if (user != o.client_id) return fail(403, "This order belongs to another client");
        String status = r.s("status") == null ? "" : r.s("status").toLowerCase(Locale.ROOT);
        if (!status.equals("cancelled")) return fail(403, "Only the supplier can set an order " + status);
        if (!"pending".equalsIgnoreCase(o.status)) return fail(409, "Only pending orders can be cancelled");
        if (!"credit".equalsIgnoreCase(o.order_type) && "complete".equals(payStatus(o)))
            return fail(409, "A fully paid order can't be cancelled");
        o.status = "cancelled";
        o.updated_at = now();
        for (Line l : o.lines) { Product p = product(l.product_id); if (p != null) p.stock += l.quantity; }
        return ok("message", "Order cancelled", "data_one", orderJson(o));
    }

    private Object rate(Req r) {
        Order o = order(r.i("order_id", 0));
        int cid = r.i("client_id", 0), pid = r.i("product_id", 0);
        double stars = r.dbl("rating", 0);
        if (o == null || o.client_id != cid) return fail(404, "Order not found");
        if (!"completed".equalsIgnoreCase(o.status)) return fail(409, "Only completed orders can be rated");
        Line l = o.lines.stream().filter(x -> x.product_id == pid).findFirst().orElse(null);
        if (l == null) return fail(422, "This product is not on the order");
        if (l.product_rated) return fail(409, "You have already rated this product");
        if (stars < 1 || stars > 5) return fail(422, "Kindly select preferred rating");
        String text = r.s("review");
        if (text == null || text.isEmpty()) return fail(422, "Kindly provide comment on your rating");
        Review v = new Review();
        v.id = nextId("review");
        v.product_id = pid; v.client_id = cid; v.order_id = o.id; v.rating = stars; v.review = text; v.created_at = now();
        d.reviews.add(v);
        l.product_rated = true;
        return ok("message", "Thank you for your rating");
    }

    private Object uploadOrder(Req r) {
        Client c = client(r.i("client_id", 0));
        if (c == null) return fail(404, "Client not found");
        List<Part> photos = r.parts.stream().filter(p -> p.bytes().length > 0).toList();
        if (photos.isEmpty()) return fail(422, "No order photo was attached");
        UploadedOrder u = new UploadedOrder();
        u.id = nextId("upload");
        u.client_id = c.id;
        u.status = "received";
        u.created_at = now();
        int n = 1;
        for (Part p : photos) {
            String path = "uploads/orders/upload-" + u.id + "-" + n++ + ext(p.filename(), ".jpg");
            files.put(path, new StoredFile(p.type(), p.bytes()));
            u.files.add(path);
        }
        d.uploaded_orders.add(u);
        return ok("message", "Order upload successful", "data", obj("id", u.id, "client_id", c.id, "status", u.status, "files", u.files));
    }

    // ------------------------------------------------------------------ reports and product requests

    private Object addReport(Req r) {
        Client c = client(r.i("client_id", 0));
        if (c == null) return fail(404, "Client not found");
        int type = r.i("report_type", 0);
        ReportType t = d.report_types.stream().filter(x -> x.id == type).findFirst().orElse(null);
        if (t == null) return fail(422, "Unknown report type");
        LocalDate from = parseDay(r.s("date_from")), to = parseDay(r.s("date_to"));
        if (from == null || to == null) return fail(422, "Start date and end date are required (dd-MM-yyyy)");
        if (to.isBefore(from)) return fail(422, "The end date is before the start date");
        Report rep = new Report();
        rep.id = nextId("report");
        rep.client_id = c.id;
        rep.report_type = type;
        rep.start_date = from.toString();
        rep.end_date = to.toString();
        rep.created_at = now();
        makeReport(rep);
        d.reports.add(rep);
        return ok("message", "Your report is ready", "data", reportJson(rep, r.host));
    }

    /** Writes the report's PDF from the client's orders and payments in its date range. */
    private void makeReport(Report rep) {
        Client c = client(rep.client_id);
        LocalDate from = parseDay(rep.start_date), to = parseDay(rep.end_date);
        String typeName = d.report_types.stream().filter(x -> x.id == rep.report_type).map(x -> x.report_type).findFirst().orElse("Report");
        List<String> out = new ArrayList<>();
        out.add(typeName + " - " + (c == null ? "client " + rep.client_id : c.client_name));
        out.add("Period " + from + " to " + to + ", made " + now());
        out.add("");
        List<Order> inRange = ordersOf(rep.client_id).stream().filter(o -> {
            LocalDate day = parseDay(o.created_at);
            return day != null && !day.isBefore(from) && !day.isAfter(to);
        }).sorted(Comparator.comparingInt(o -> o.id)).toList();
        switch (rep.report_type) {
            case 2 -> {
                double sum = 0;
                for (Order o : ordersOf(rep.client_id)) for (Payment p : o.payments) {
                    LocalDate day = parseDay(p.created_at);
                    if (day == null || day.isBefore(from) || day.isAfter(to)) continue;
                    out.add(String.format("%s  ORD %04d  %-8s  GHS %10.2f", p.created_at, o.id, p.payment_mode, p.paid_amount));
                    sum += p.paid_amount;
                }
                out.add("");
                out.add(String.format("Total paid: GHS %.2f", sum));
            }
            case 3 -> {
                Map<Integer, Integer> qty = new LinkedHashMap<>();
                Map<Integer, Double> value = new LinkedHashMap<>();
                for (Order o : inRange) {
                    if ("cancelled".equals(o.status)) continue;
                    for (Line l : o.lines) {
                        qty.merge(l.product_id, l.quantity, Integer::sum);
                        value.merge(l.product_id, l.final_price, Double::sum);
                    }
                }
                qty.forEach((pid, q) -> out.add(String.format("%-45s %6d  GHS %10.2f", name(pid), q, value.get(pid))));
                if (qty.isEmpty()) out.add("No purchases in this period.");
            }
            default -> {
                double sum = 0, paid = 0;
                for (Order o : inRange) {
                    out.add(String.format("ORD %04d  %s  %-9s %-6s  GHS %10.2f  paid %10.2f", o.id, o.created_at, o.status,
                            o.order_type, finalTotal(o), totalPaid(o)));
                    if (!"cancelled".equals(o.status)) { sum += finalTotal(o); paid += totalPaid(o); }
                }
                if (inRange.isEmpty()) out.add("No orders in this period.");
                out.add("");
                out.add(String.format("Ordered: GHS %.2f   Paid: GHS %.2f   Outstanding: GHS %.2f", sum, paid, round2(sum - paid)));
            }
        }
        rep.filename = "reports/report-" + rep.id + ".pdf";
        rep.status = "complete";
        files.put(rep.filename, new StoredFile("application/pdf", pdf(out)));
    }

    private Object addProductRequest(Req r) {
        Client c = client(r.i("client_id", 0));
        if (c == null) return fail(404, "Client not found");
        String name = r.s("medicine_name");
        if (name == null || name.isEmpty()) return fail(422, "Product name is required");
        int qty = r.i("quantity", 0);
        if (qty <= 0) return fail(422, "Quantity must be above 0");
        ProductRequest p = new ProductRequest();
        p.id = nextId("request");
        p.client_id = c.id;
        p.medicine_name = name;
        p.description = r.s("description");
        p.strength = r.s("strength");
        p.quantity = qty;
        p.status = "pending";
        p.created_at = now();
        for (Part part : r.parts) {
            if (part.bytes().length == 0) continue;
            p.image = "uploads/requests/request-" + p.id + ext(part.filename(), ".jpg");
            files.put(p.image, new StoredFile(part.type(), part.bytes()));
        }
        d.product_requests.add(p);
        JsonObject stamp = obj("date", p.created_at + ".000000", "timezone_type", 3, "timezone", "UTC");
        return ok("message", "Product request received", "data", obj("id", String.valueOf(p.id), "medicine_name", p.medicine_name,
                "description", p.description, "client_id", p.client_id, "status", p.status, "comment", null,
                "created_at", stamp, "updated_at", stamp, "updated_by", null));
    }

    // ------------------------------------------------------------------ payments

    private Object paymentPage(String encoded) {
        JsonObject req;
        try {
            String b64 = encoded.replace('+', '-').replace('/', '_');
            req = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(b64.replace("=", "")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return html(400, "Invalid payment request", "<p>This payment link is not valid.</p>");
        }
        int clientId = (int) num(req, "client_id", 0), orderId = (int) num(req, "order_id", 0);
        double amount = round2(num(req, "paid_amount", 0));
        Client c = client(clientId);
        if (c == null) return html(404, "Unknown client", "<p>No client account matches this payment.</p>");
        double due;
        if (orderId != 0) {
            Order o = order(orderId);
            if (o == null || o.client_id != clientId) return html(404, "Unknown order", "<p>No order matches this payment.</p>");
            if ("cancelled".equals(o.status)) return html(409, "Order cancelled", "<p>This order was cancelled.</p>");
            due = due(o);
        } else {
            due = round2(ordersOf(clientId).stream().filter(o -> !"cancelled".equals(o.status)).mapToDouble(this::due).sum());
        }
        PaymentSession s = d.payment_sessions.stream().filter(x -> x.key.equals(encoded)).findFirst().orElse(null);
        if (s == null) {
            if (amount < 1) return html(422, "Amount too small", "<p>The amount must be at least GHS 1.00.</p>");
            if (amount > due + 0.005) return html(422, "Amount too large", String.format("<p>The amount due is GHS %.2f.</p>", due));
            s = new PaymentSession();
            s.key = encoded;
            s.client_id = clientId;
            s.order_id = orderId;
            s.amount = amount;
            s.email = str(req, "email");
            s.order_type = str(req, "order_type");
            s.created_at = now();
            d.payment_sessions.add(s);
        }
        String what = orderId == 0 ? "payment on account" : String.format("order ORD %04d", orderId);
        if ("paid".equals(s.status)) {
            return html(200, "Payment received", String.format("<p>GHS %.2f received for %s. Thank you.</p>", s.amount, what)
                    + "<script>if (window.AndroidCallback) { AndroidCallback.performClick('paid'); }</script>");
        }
        return html(200, "Payment pending", String.format("<p>Payment of GHS %.2f for %s is PENDING.</p>", s.amount, what)
                + "<p>Status: UNPAID. Complete the payment on your phone; this page refreshes itself.</p>"
                + "<meta http-equiv=\"refresh\" content=\"5\">");
    }

    private void recordPayment(Order o, double amount, String email) {
        if (o == null) return;
        double before = due(o);
        Payment p = new Payment();
        p.id = nextId("payment");
        p.order_id = o.id;
        p.client_id = o.client_id;
        p.paid_amount = round2(amount);
        p.bill_amount = before;
        p.balance = round2(Math.max(0, before - amount));
        p.payment_mode = "online";
        p.payment_account = email;
        p.created_at = now();
        o.payments.add(p);
        o.updated_at = now();
    }

    private static Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Raw(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ files and images

    private Object file(String path) throws IOException {
        StoredFile f = files.get(path);
        if (f != null) return new Raw(200, f.type(), f.bytes());
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.matches(".*\\.(png|jpe?g|gif|webp)") || lower.startsWith("uploads/")) {
            return new Raw(200, "image/png", png(path));
        }
        return new Raw(404, "application/json", GSON.toJson(fail(404, "Not found: /" + path)).getBytes(StandardCharsets.UTF_8));
    }

    /** A small picture for any image path: a tile in a colour drawn from the path. */
    private static byte[] png(String path) throws IOException {
        int h = path.hashCode();
        Color base = new Color(80 + (h & 0x7f), 80 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f));
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(base);
        g.fillRect(0, 0, 96, 96);
        g.setColor(base.brighter());
        g.fillRoundRect(20, 20, 56, 56, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A plain PDF of text lines, 60 to a page. */
    static byte[] pdf(List<String> lines) {
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < Math.max(1, lines.size()); i += 60) pages.add(lines.subList(Math.min(i, lines.size()), Math.min(lines.size(), i + 60)));
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder s = new StringBuilder("BT /F1 9 Tf 40 800 Td 12 TL\n");
            for (String line : pages.get(i)) {
                String esc = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7e]", "?");
                s.append('(').append(esc).append(") Tj T*\n");
            }
            s.append("ET");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objs.add("<< /Length " + s.length() + " >>\nstream\n" + s + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------------ JSON shapes the app reads

    private JsonObject unitJson(ServerData.Unit u) {
        return obj("id", u.id, "unit_name", u.unit_name, "created_at", "2023-01-10 09:00:00");
    }

    private JsonObject categoryJson(Category c) {
        return obj("id", c.id, "category_name", c.category_name, "category_image", c.category_image, "description", c.description,
                "created_at", c.created_at, "created_by", d.supplier_user_id, "updated_at", c.created_at, "updated_by", d.supplier_user_id);
    }

    private JsonObject brandJson(Brand b) {
        return obj("id", b.id, "brand_name", b.brand_name, "address", b.address, "brand_image", b.brand_image, "deleted", 0,
                "created_at", b.created_at, "created_by", d.supplier_user_id, "updated_at", b.created_at, "updated_by", d.supplier_user_id);
    }

    private JsonObject bannerJson(Banner b) {
        return obj("id", b.id, "image_title", b.image_title, "image_description", b.image_description,
                "banner_image", b.banner_image, "created_at", b.created_at);
    }

    private JsonObject promoJson(Promo p) {
        List<JsonObject> images = new ArrayList<>();
        for (int i = 0; i < p.images.size(); i++) images.add(obj("id", p.id * 100 + i + 1, "promo_id", p.id, "image", p.images.get(i)));
        return obj("id", p.id, "name", p.name, "description", p.description, "discount_percentage", p.discount_percentage,
                "deleted", 0, "created_at", p.created_at, "promo_images", images,
                "promo_targets", map(p.targets, t -> obj("id", t.id, "promo_id", String.valueOf(p.id), "target", t.target,
                        "target_id", String.valueOf(t.target_id), "start_date", t.start_date, "end_date", t.end_date,
                        "created_by", d.supplier_user_id, "updated_by", d.supplier_user_id, "created_at", p.created_at)));
    }

    private JsonObject productJson(Product p) {
        Brand b = brand(p.brand_id);
        List<JsonObject> images = new ArrayList<>();
        for (int i = 0; i < p.images.size(); i++) images.add(obj("id", p.id * 100 + i + 1, "product_id", p.id, "image", p.images.get(i)));
        List<JsonObject> units = new ArrayList<>(), productUnits = new ArrayList<>();
        for (ProductUnit u : p.units) {
            ServerData.Unit unit = d.units.stream().filter(x -> x.id == u.unit_id).findFirst().orElse(null);
            JsonObject uj = unit == null ? null : unitJson(unit);
            if (uj != null) units.add(uj);
            productUnits.add(obj("id", u.id, "product_id", p.id, "unit_id", u.unit_id, "strength", u.strength,
                    "description", u.description, "units", uj, "price", u.price));
        }
        List<JsonObject> reviews = new ArrayList<>();
        for (Review v : d.reviews) {
            if (v.product_id != p.id) continue;
            Client c = client(v.client_id);
            reviews.add(obj("id", v.id, "review", v.review, "product_id", v.product_id, "rating", v.rating, "created_at", v.created_at,
                    "client_id", v.client_id, "client", c == null ? null : obj("id", c.id, "client_name", c.client_name)));
        }
        return obj("id", p.id, "product_code", p.product_code, "product_name", p.product_name, "generic_name", p.generic_name,
                "product_strength", p.product_strength, "product_composition", p.product_composition,
                "product_description", p.product_description, "package_details", p.package_details,
                "origin_country", p.origin_country, "manufacturer", p.manufacturer, "brand_id", p.brand_id,
                "brand", b == null ? null : b.brand_name, "price", p.price, "discounted_price", p.discounted_price,
                "product_image", p.images.isEmpty() ? null : p.images.get(0),
                "limited_threshold", p.limited_threshold, "alert_quantity", p.alert_quantity,
                "status", p.stock > 0 ? "active" : "out of stock", "created_at", p.created_at, "created_by", d.supplier_user_id,
                "updated_at", p.created_at, "updated_by", d.supplier_user_id, "images", images,
                "stock", List.of(obj("quantity", p.stock)), "rating", rating(p),
                "categories", p.category_ids.stream().map(this::category).filter(x -> x != null).map(this::categoryJson).toList(),
                "reviews", reviews, "units", units, "product_units", productUnits,
                "promos", map(promosFor(p, LocalDate.now()), pr -> obj("id", pr.id, "name", pr.name, "description", pr.description,
                        "discount_percentage", pr.discount_percentage, "deleted", 0, "created_at", pr.created_at)));
    }

    private JsonObject lineJson(Line l, String key, int ownerId, String oprCode) {
        Product p = product(l.product_id);
        JsonObject o = obj("id", l.id, key, ownerId, "product_id", l.product_id, "unit_price", l.unit_price, "quantity", l.quantity,
                "total_price", l.total_price, "discount_percentage", l.discount_percentage, "discount", l.discount,
                "final_price", l.final_price, "created_at", l.created_at, "product", p == null ? null : productJson(p));
        if (oprCode != null) {
            o.addProperty("opr_code", oprCode);
            o.addProperty("negotiable", l.negotiable);
            o.add("new_price", j(l.new_price));
        } else {
            o.addProperty("product_rated", l.product_rated);
        }
        return o;
    }

    private JsonObject oprJson(Opr o) {
        return obj("id", o.id, "opr_code", o.opr_code, "client_id", o.client_id, "order_type", o.order_type,
                "total_amount", round2(o.lines.stream().mapToDouble(l -> l.total_price).sum()),
                "total_discount", round2(o.lines.stream().mapToDouble(l -> l.discount).sum()),
                "final_total", round2(o.lines.stream().mapToDouble(l -> l.final_price).sum()),
                "special_quote", o.special_quote, "status", o.status, "deleted", 0, "created_at", o.created_at,
                "created_by", o.created_by, "updated_at", o.updated_at, "updated_by", String.valueOf(d.supplier_user_id),
                "opr_details", map(o.lines, l -> lineJson(l, "opr_id", o.id, o.opr_code)));
    }

    private JsonObject orderJson(Order o) {
        List<JsonObject> ratings = new ArrayList<>();
        for (Review v : d.reviews) if (v.order_id == o.id)
            ratings.add(obj("id", v.id, "review", v.review, "product_id", v.product_id, "rating", v.rating,
                    "created_at", v.created_at, "order_id", v.order_id, "client_id", v.client_id));
        return obj("id", o.id, "opr_code", o.opr_code, "client_id", o.client_id, "order_type", o.order_type,
                "total_amount", round2(o.lines.stream().mapToDouble(l -> l.total_price).sum()),
                "total_discount", round2(o.lines.stream().mapToDouble(l -> l.discount).sum()),
                "total_payment", totalPaid(o), "final_total", finalTotal(o), "paystatus", payStatus(o), "status", o.status,
                "created_at", o.created_at, "created_by", String.valueOf(o.client_id), "updated_at", o.updated_at,
                "updated_by", String.valueOf(d.supplier_user_id),
                "order_details", map(o.lines, l -> lineJson(l, "order_id", o.id, null)),
                "payments", map(o.payments, p -> obj("id", p.id, "payment_mode", p.payment_mode, "bill_amount", p.bill_amount,
                        "payment_account", p.payment_account, "change_refund", 0.0, "balance", p.balance, "paid_amount", p.paid_amount,
                        "created_at", p.created_at, "order_id", p.order_id, "created_by", p.client_id, "client_id", p.client_id)),
                "rating", ratings);
    }

    private JsonObject creditBuyerJson(CreditBuyer b) {
        return obj("id", b.id, "approved_by", b.approved_by, "updated_at", b.updated_at, "ghanapost_gps", b.ghanapost_gps,
                "geocoords", b.geocoords, "updated_by", d.supplier_user_id, "created_at", b.created_at, "client_id", b.client_id,
                "status", b.status);
    }

    private JsonObject contactJson(Contact k) {
        return obj("id", k.id, "client_id", k.client_id, "contact_person_name", k.contact_person_name,
                "contact_person_title", k.contact_person_title, "contact_person_number", k.contact_person_number,
                "contact_person_email", k.contact_person_email, "contact_person_organization", k.contact_person_organization);
    }

    private JsonObject docTypeJson(DocumentType t) {
        return obj("id", t.id, "document_type", t.document_type, "created_at", "2023-01-10 09:00:00");
    }

    private JsonObject documentJson(Document doc) {
        DocumentType t = d.document_types.stream().filter(x -> x.id == doc.document_type).findFirst().orElse(null);
        return obj("id", doc.id, "client_id", doc.client_id, "document_type", doc.document_type, "document", doc.document,
                "created_at", doc.created_at, "type", t == null ? null : docTypeJson(t));
    }

    private JsonObject reportTypeJson(ReportType t) {
        return obj("id", t.id, "report_type", t.report_type, "created_at", "2023-01-10 09:00:00");
    }

    private JsonObject reportJson(Report x, String host) {
        Client c = client(x.client_id);
        String url = x.filename == null ? null : "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/" + x.filename;
        return obj("id", x.id, "report_type", x.report_type, "start_date", x.start_date, "end_date", x.end_date, "filename", url,
                "client_id", x.client_id, "status", x.status, "comment", x.comment, "created_at", x.created_at,
                "created_by", String.valueOf(x.client_id), "updated_at", x.created_at, "updated_by", null,
                "client", c == null ? null : obj("id", c.id, "client_name", c.client_name));
    }

    private JsonObject productRequestJson(ProductRequest p) {
        Client c = client(p.client_id);
        return obj("id", p.id, "medicine_name", p.medicine_name, "description", p.description, "client_id", p.client_id,
                "comment", p.comment, "status", p.status, "strength", p.strength, "quantity", p.quantity, "image", p.image,
                "created_at", p.created_at, "created_by", String.valueOf(p.client_id), "updated_at", p.created_at, "updated_by", null,
                "client", c == null ? null : obj("id", c.id, "client_name", c.client_name));
    }

    /** The client as login/signup (full: with orders) and client/{id} (with its account totals) send it. */
    private JsonObject clientJson(Client c, boolean withOrders) {
        List<Order> orders = ordersOf(c.id);
        double ordered = round2(orders.stream().filter(o -> !"cancelled".equals(o.status)).mapToDouble(this::finalTotal).sum());
        double paid = round2(orders.stream().mapToDouble(this::totalPaid).sum());
        JsonObject o = obj("id", c.id, "client_type", c.client_type, "client_name", c.client_name, "address", c.address,
                "city", c.city, "email", c.email, "phone_number", c.phone_number, "status", c.status, "firebase_id", c.firebase_id,
                "location", c.address + ", " + c.city, "ghanapost_gps", c.ghanapost_gps, "rating_value", c.rating_value,
                "orders_amount", String.format(Locale.ROOT, "%.2f", ordered),
                "payment_amount", String.format(Locale.ROOT, "%.2f", paid),
                "outstanding_balance", String.format(Locale.ROOT, "%.2f", Math.max(0, round2(ordered - paid))),
                "created_at", c.created_at, "created_by", null, "updated_at", c.updated_at, "updated_by", null,
                "credit_buyer", c.credit_buyer == null ? null : creditBuyerJson(c.credit_buyer),
                "credit_buyer_contacts", map(c.contacts, this::contactJson),
                "credit_buyer_documents", map(c.documents, this::documentJson));
        if (withOrders) o.add("orders", j(map(orders, this::orderJson)));
        return o;
    }

    // ------------------------------------------------------------------ state helpers

    private void prepareSeed() {
        for (Opr o : d.oprs) {
            o.opr_code = String.format("EST%05d", o.id);
            if (o.created_by == 0) o.created_by = d.supplier_user_id;
            o.updated_at = o.created_at;
            for (Line l : o.lines) priceSeedLine(l, o.order_type, o.created_at, o.special_quote == 1);
        }
        for (Order o : d.orders) {
            o.updated_at = o.created_at;
            for (Line l : o.lines) priceSeedLine(l, o.order_type, o.created_at, false);
            double paidSoFar = 0;
            for (Payment p : o.payments) {
                double before = round2(finalTotal(o) - paidSoFar);
                p.id = nextId("payment");
                p.order_id = o.id;
                p.client_id = o.client_id;
                if (p.paid_amount == null) p.paid_amount = before;
                p.bill_amount = before;
                p.balance = round2(before - p.paid_amount);
                paidSoFar += p.paid_amount;
            }
        }
        for (Review v : d.reviews) {
            Order o = order(v.order_id);
            if (o != null) o.lines.stream().filter(l -> l.product_id == v.product_id).forEach(l -> l.product_rated = true);
        }
        for (Client c : d.clients) {
            if (c.updated_at == null) c.updated_at = c.created_at;
            if (c.credit_buyer != null) { c.credit_buyer.client_id = c.id; c.credit_buyer.updated_at = c.credit_buyer.created_at; }
            for (Contact k : c.contacts) k.client_id = c.id;
            for (Document doc : c.documents) {
                doc.client_id = c.id;
                String type = d.document_types.stream().filter(t -> t.id == doc.document_type).map(t -> t.document_type).findFirst().orElse("Document");
                files.put(doc.document, new StoredFile("application/pdf", pdf(List.of(type, c.client_name, c.address + ", " + c.city))));
            }
        }
        for (Report x : d.reports) if ("complete".equals(x.status)) makeReport(x);
    }

    private void priceSeedLine(Line l, String orderType, String createdAt, boolean special) {
        Product p = product(l.product_id);
        LocalDate day = parseDay(createdAt);
        Line priced = priceLine(p, l.quantity, orderType, day == null ? LocalDate.now() : day, createdAt);
        l.id = priced.id;
        l.unit_price = priced.unit_price;
        l.discount_percentage = priced.discount_percentage;
        l.created_at = createdAt;
        l.negotiable = special && p.negotiable == 1 ? 1 : 0;
        recompute(l);
    }

    private Line priceLine(Product p, int qty, String orderType, LocalDate day, String createdAt) {
        Line l = new Line();
        l.id = nextId("line");
        l.product_id = p.id;
        l.quantity = qty;
        l.unit_price = "credit".equalsIgnoreCase(orderType) ? p.price : p.discounted_price;
        l.discount_percentage = promoPercent(p, day);
        l.created_at = createdAt;
        recompute(l);
        return l;
    }

    private static void recompute(Line l) {
        l.total_price = round2(l.unit_price * l.quantity);
        l.discount = round2(l.total_price * l.discount_percentage / 100.0);
        l.final_price = round2(l.total_price - l.discount);
    }

    private double finalTotal(Order o) { return round2(o.lines.stream().mapToDouble(l -> l.final_price).sum()); }

    private double totalPaid(Order o) { return round2(o.payments.stream().mapToDouble(p -> p.paid_amount == null ? 0 : p.paid_amount).sum()); }

    private double due(Order o) { return Math.max(0, round2(finalTotal(o) - totalPaid(o))); }

    private String payStatus(Order o) {
        double paid = totalPaid(o);
        if (paid <= 0.004) return "pending";
        return paid + 0.005 >= finalTotal(o) ? "complete" : "part";
    }

    /** Next id of a kind: one above the highest id the state holds. */
    private int nextId(String kind) {
        int next = nextIds.computeIfAbsent(kind, k -> switch (k) {
            case "client" -> d.clients.stream().mapToInt(x -> x.id).max().orElse(0);
            case "contact" -> d.clients.stream().flatMap(c -> c.contacts.stream()).mapToInt(x -> x.id).max().orElse(0);
            case "document" -> d.clients.stream().flatMap(c -> c.documents.stream()).mapToInt(x -> x.id).max().orElse(0);
            case "creditbuyer" -> d.clients.stream().filter(c -> c.credit_buyer != null).mapToInt(c -> c.credit_buyer.id).max().orElse(0);
            case "opr" -> d.oprs.stream().mapToInt(x -> x.id).max().orElse(0);
            case "order" -> d.orders.stream().mapToInt(x -> x.id).max().orElse(0);
            case "report" -> d.reports.stream().mapToInt(x -> x.id).max().orElse(0);
            case "request" -> d.product_requests.stream().mapToInt(x -> x.id).max().orElse(0);
            case "review" -> d.reviews.stream().mapToInt(x -> x.id).max().orElse(0);
            default -> 0;
        }) + 1;
        nextIds.put(kind, next);
        return next;
    }

    private Client client(int id) { return d.clients.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    private Client clientByEmail(String email) {
        return d.clients.stream().filter(c -> c.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    private Product product(int id) { return d.products.stream().filter(p -> p.id == id).findFirst().orElse(null); }

    private String name(int productId) { Product p = product(productId); return p == null ? "product " + productId : p.product_name; }

    private Brand brand(int id) { return d.brands.stream().filter(b -> b.id == id).findFirst().orElse(null); }

    private Category category(int id) { return d.categories.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    private Promo promo(int id) { return d.promos.stream().filter(p -> p.id == id).findFirst().orElse(null); }

    private Order order(int id) { return d.orders.stream().filter(o -> o.id == id).findFirst().orElse(null); }

    private Opr opr(int id) { return d.oprs.stream().filter(o -> o.id == id).findFirst().orElse(null); }

    private List<Order> ordersOf(int clientId) {
        return d.orders.stream().filter(o -> o.client_id == clientId).sorted(Comparator.comparingInt(o -> o.id)).collect(Collectors.toList());
    }

    private static <T> List<JsonObject> map(List<T> list, java.util.function.Function<T, JsonObject> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    private static List<JsonObject> jsonList(String json) {
        List<JsonObject> out = new ArrayList<>();
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        } catch (RuntimeException ignored) {
            // not JSON: no entries
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static double num(JsonObject o, String k, double def) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String ext(String filename, String def) {
        if (filename == null) return def;
        int dot = filename.lastIndexOf('.');
        return dot < 0 ? def : filename.substring(dot).toLowerCase(Locale.ROOT).replaceAll("[^.a-z0-9]", "");
    }

    private static LocalDate parseDay(String s) {
        if (s == null || s.isBlank()) return null;
        String t = s.trim();
        for (String pattern : List.of("yyyy-MM-dd", "dd-MM-yyyy", "d-M-yyyy", "dd/MM/yyyy", "yyyy/MM/dd")) {
            try {
                return LocalDate.parse(t.length() > 10 && pattern.startsWith("yyyy") ? t.substring(0, 10) : t, DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    private static String now() { return LocalDateTime.now().format(TS); }

    private static double round2(double v) { return Math.round(v * 100.0) / 100.0; }
}
