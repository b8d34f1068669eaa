/*
 * Stand-in for the app's own backend: the server behind
 * com.velbevel.swiftreceipt.data.remote.ApiService (all 31 endpoints), which is not available.
 * In memory, for runs and tests on 127.0.0.1 only. Every answer is built from stored state: users,
 * OTPs (made with SecureRandom and printed to stdout, as an SMS gateway would deliver them), bearer
 * tokens, profiles, products, customers, receipts, invoices, banks and wallet accounts. Errors carry
 * the body of data/remote/ErrorResponse: {"message": "...", "code": <HTTP status>}.
 * Java 17, JDK com.sun.net.httpserver and Gson only; see Accounts and Records for the endpoints.
 */
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

public final class BackendStandIn {

    /** A failed call: HTTP status, message, and optional extra keys for the error body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final transient JsonObject extra;

        ApiError(int status, String message) { this(status, message, null); }

        ApiError(int status, String message, JsonObject extra) {
            super(message);
            this.status = status;
            this.extra = extra;
        }
    }

    /** One request; segments are the decoded path segments after "/api/v1". */
    record Req(String method, List<String> segments, Map<String, String> query, String authorization, String body) {
        JsonObject json() {
            if (body == null || body.isBlank()) throw new ApiError(400, "Request body is required");
            JsonElement e = JsonParser.parseString(body);
            if (!e.isJsonObject()) throw new ApiError(400, "Request body must be a JSON object");
            return e.getAsJsonObject();
        }

        String seg(int i) { return i < segments.size() ? segments.get(i) : null; }

        void requireMethod(String m) {
            if (!method.equals(m)) throw new ApiError(405, "Method " + method + " not allowed here");
        }
    }

    record Reply(int status, JsonElement body) { }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final Accounts accounts = new Accounts();
    private final Records records = new Records(accounts);

    private BackendStandIn(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1 only; port 0 picks any free port. */
    public static BackendStandIn start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendStandIn b = new BackendStandIn(http);
            http.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** Base URL for Retrofit, with its trailing slash: "http://127.0.0.1:<port>/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Every request seen so far, oldest first, as "METHOD /raw/path?rawQuery". */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    public void clearRequests() { requestLog.clear(); }

    /** The last OTP issued to a user, looked up by user id, phone number or e-mail address; or null. */
    public String lastOtpFor(String phoneOrEmailOrUserId) {
        return accounts.lastOtpFor(phoneOrEmailOrUserId);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), rawPath = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        requestLog.add(method + " " + rawPath + (rawQuery == null ? "" : "?" + rawQuery));
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Req req = new Req(method, pathSegments(rawPath), queryParams(rawQuery),
                    ex.getRequestHeaders().getFirst("Authorization"), body);
            synchronized (accounts) {
                reply = route(req);
            }
        } catch (ApiError e) {
            JsonObject o = Json.obj("message", e.getMessage(), "code", e.status);
            if (e.extra != null) e.extra.entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
            reply = new Reply(e.status, o);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            reply = new Reply(400, Json.obj("message", "Invalid JSON body", "code", 400));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, Json.obj("message", "Internal server error: " + e, "code", 500));
        }
        byte[] out = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply route(Req req) {
        String head = req.seg(0) == null ? "" : req.seg(0);
        switch (head) {
            case "user":
                return accounts.route(req);
            case "qr":
                return accounts.wallet(req, accounts.requireUser(req));
            case "bank":
                if (req.segments().size() != 1) throw new ApiError(404, "Route not found");
                req.requireMethod("GET");
                return new Reply(200, records.banks());
            case "product", "customer", "receipt", "invoice":
                return records.route(req, Records.Kind.valueOf(head.toUpperCase(Locale.ROOT)), accounts.requireUser(req));
            default:
                throw new ApiError(404, "Route not found");
        }
    }

    /** Decodes "/api/v1/a/b/" into [a, b]; anything not under /api/v1 is a 404. */
    private static List<String> pathSegments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            // '+' is a literal in a path segment (e.g. "+2348012345678"), so it is kept.
            if (!s.isEmpty()) out.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        if (out.size() < 2 || !out.get(0).equals("api") || !out.get(1).equals("v1")) {
            throw new ApiError(404, "Route not found");
        }
        return out.subList(2, out.size());
    }

    private static Map<String, String> queryParams(String rawQuery) {
        Map<String, String> q = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return q;
        for (String pair : rawQuery.split("&")) {
            int i = pair.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(i < 0 ? "" : pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Starts on the port in args[0] (default 8080) and blocks until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        BackendStandIn b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            b.stop();
            done.countDown();
        }));
        System.out.println("Backend stand-in listening on " + b.baseUrl());
        done.await();
    }
}
