// Stands in for the app's own servers (ApiService on release.server.example, HttpUtils on
// release.backend.example): a small HTTP server on loopback that keeps what the app sends in memory.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The server stand-in. Each path has a route; a route answers from the state kept here. Two answer
 * shapes exist, as the app has two clients: {@link Shape#WRAPPED} ({"rspInfo":..,"data":..}, read
 * by ApiService/BaseCallback) and {@link Shape#FLAT} (rspInfo beside the data's own fields, read by
 * HttpUtils). Parts add their endpoints with {@link #route}.
 * <p>
 * Start: {@code ServerStub.start()} (tests), or {@code java stubs.server.ServerStub [port]}.
 * {@link #pointAppHere()} sets the system properties the app reads its base URLs from.
 */
public class ServerStub {

    public enum Shape { WRAPPED, FLAT }

    /** An error answer: the code and text go into rspInfo. Code -500 makes HttpUtils log in again. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** One request as a route sees it. */
    public static class Call {
        public final String path;
        public final JsonObject body;
        public final HttpExchange exchange;
        private final ServerStub server;

        Call(ServerStub server, String path, JsonObject body, HttpExchange exchange) {
            this.server = server;
            this.path = path;
            this.body = body;
            this.exchange = exchange;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String string(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String key, int fallback) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? fallback : e.getAsInt();
        }

        public JsonObject object(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /**
         * The logged-in user who sent this request: the EvvitixId header names the user and the
         * Signature header must be md5(path without its leading "/" + that user's token), with
         * the token not expired. Otherwise -500, on which the app logs in again.
         */
        public State.User user() throws ApiError {
            State.User user = null;
            try {
                user = server.state.userById(Integer.parseInt(header("EvvitixId")));
            } catch (NumberFormatException ignored) {
            }
            String signature = header("Signature");
            if (user == null || user.token == null || System.currentTimeMillis() >= user.expireTime
                    || signature == null || !signature.equals(md5(path.substring(1) + user.token))) {
                throw new ApiError(-500, "authorization failed");
            }
            return user;
        }

        /**
         * The user whose records a read asks for: the logged-in sender ({@link #user()}), or for a
         * request with no Signature the user its evvitixId names. The app's bundled chart pages read
         * a user's records so: the app hands them only the user's id.
         */
        public State.User reader() throws ApiError {
            State.User user = header("Signature") == null ? server.state.userById(integer("evvitixId", -1)) : user();
            if (user == null) {
                throw new ApiError(-500, "authorization failed");
            }
            return user;
        }
    }

    public interface Route {
        /** The data of the answer (null for none). */
        Object answer(Call call) throws ApiError;
    }

    /** A web page the server hands out (the app shows it in a web view): its HTML, from the query. */
    public interface Page {
        String html(Map<String, String> query) throws ApiError;
    }

    private static final class Entry {
        final Shape shape;
        final Route route;

        Entry(Shape shape, Route route) {
            this.shape = shape;
            this.route = route;
        }
    }

    public final State state = new State();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Entry> routes = new ConcurrentHashMap<>();
    private final Map<String, Page> pages = new ConcurrentHashMap<>();
    private final Map<String, Page> redirects = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private HttpServer http;

    /** Starts a server with every route of this stand-in on a free loopback port. */
    public static ServerStub start() throws IOException {
        return start(0);
    }

    private static ServerStub shared;

    /**
     * One server for the whole run, started on first use, with the app's base URLs pointed at it
     * (ApiService reads its URL once per class load, so every test of a run uses this one).
     */
    public static synchronized ServerStub shared() throws IOException {
        if (shared == null) {
            shared = start().pointAppHere();
        }
        return shared;
    }

    public static ServerStub start(int port) throws IOException {
        ServerStub server = new ServerStub();
        UserRoutes.register(server);
        NoticeRoutes.register(server);
        LoveRoutes.register(server);
        CommandRoutes.register(server);
        DiaryRoutes.register(server);
        HealthRoutes.register(server);
        DeviceRoutes.register(server);
        PartnerRoutes.register(server);
        MineRoutes.register(server);
        ShopRoutes.register(server);
        MountainRoutes.register(server);
        AmuseRoutes.register(server);
        RemindRoutes.register(server);
        AlbumRoutes.register(server);
        MatchRoutes.register(server);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        server.state.globalConfig.put("H5_HEARTWORD_SHARE_URL", server.baseUrl() + "h5/heartword"); // AlbumRoutes' share page
        return server;
    }

    public static void main(String[] args) throws IOException {
        ServerStub server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8880);
        System.out.println("server stand-in on " + server.baseUrl());
    }

    /** Adds or replaces the route of a path ("/api/..."). */
    public void route(String path, Shape shape, Route route) {
        routes.put(path, new Entry(shape, route));
    }

    /** Adds the web page of a path ("/h5/..."). */
    public void page(String path, Page page) {
        pages.put(path, page);
    }

    /** Adds a path ("/s") that sends the client on (302) to the address its Page gives for the query. */
    public void redirect(String path, Page location) {
        redirects.put(path, location);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points both of the app's base URLs here (read by ApiService.ServerConfig and HttpUtils). */
    public ServerStub pointAppHere() {
        System.setProperty("evvitix.server.url", baseUrl());
        System.setProperty("evvitix.backend.url", baseUrl());
        return this;
    }

    /** How many requests a path has had. */
    public int hits(String path) {
        Integer n = hits.get(path);
        return n == null ? 0 : n;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        hits.merge(path, 1, Integer::sum);
        if (pages.containsKey(path)) {
            servePage(exchange, pages.get(path), false);
            return;
        }
        if (redirects.containsKey(path)) {
            servePage(exchange, redirects.get(path), true);
            return;
        }
        Entry entry = routes.get(path);
        JsonObject answer = new JsonObject();
        int status = 200;
        if (entry == null) {
            status = 404;
            System.err.println("server stand-in: no route for " + path);
        } else {
            JsonObject rspInfo = new JsonObject();
            try {
                String text = read(exchange.getRequestBody());
                JsonElement parsed = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
                JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                Object data = entry.route.answer(new Call(this, path, body, exchange));
                rspInfo.addProperty("resultCode", 0);
                rspInfo.addProperty("resultDesc", "success");
                JsonElement json = data == null ? JsonNull.INSTANCE : gson.toJsonTree(data);
                if (entry.shape == Shape.WRAPPED) {
                    answer.add("data", json);
                } else if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
                        answer.add(field.getKey(), field.getValue());
                    }
                }
            } catch (ApiError e) {
                rspInfo.addProperty("resultCode", e.code);
                rspInfo.addProperty("resultDesc", e.getMessage());
            } catch (RuntimeException e) {
                rspInfo.addProperty("resultCode", 500);
                rspInfo.addProperty("resultDesc", "bad request: " + e);
            }
            answer.add("rspInfo", rspInfo);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        // The app's chart pages (file:// in its web view) read from here too.
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void servePage(HttpExchange exchange, Page page, boolean redirect) throws IOException {
        Map<String, String> query = new java.util.HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(java.net.URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        int status = 200;
        String html;
        try {
            html = page.html(query);
        } catch (ApiError | RuntimeException e) {
            status = 404;
            html = "<html><body><p>" + e.getMessage() + "</p></body></html>";
        }
        if (redirect && status == 200) {
            // A redirect's page answered the address to go on to.
            exchange.getResponseHeaders().set("Location", html);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** 32 lower-case hex digits, as the app's Md5Utils. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
