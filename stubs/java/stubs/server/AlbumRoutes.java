// Part of the server stand-in (stubs.server.ServerStub): the couple's time album, heart words, and
// the object store (stands in for Aliyun OSS) with the temporary credentials that let the app upload.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * Time album: the couple's posts (State.couple "timeAlbum", newest first), each with its items and
 * comments; either partner publishes (dealUserTimeAlbum operType 1), deletes their own (operType
 * 3), lists page by page (pageQryUserTimeAlbum) and comments (doTimeAlbumComment 1 add, 3 delete).
 * <p>
 * Heart words: a message (cover picture and video in the object store, text) put on a ring by its
 * serial (heartWord/bind, after validateDevice); heartWord/qry answers the heart words on the
 * serials asked for and those the caller published (type 1 the caller's own, 0 received), with
 * their replies (dealReply); qryLoversScore scores a couple by the heart words and replies they sent.
 * <p>
 * Object store: requestAliyunCredentials hands out a temporary key and security token; the store
 * (its own loopback HTTP server, the login's ossEndpoint) keeps each PUT object signed with a key
 * it handed out and still valid, serves it back on GET, and refuses any other upload (403).
 */
public final class AlbumRoutes {
    static final int ERROR_NO_ALBUM = -1501;
    static final int ERROR_NOT_OWNER = -1502;
    static final int ERROR_DEVICE_TAKEN = -1503;
    static final int ERROR_NO_MEDIA = -1504;
    static final int ERROR_NO_HEART_WORD = -1505;
    /** Temporary keys stay valid this long. */
    static final long CREDENTIALS_LIFETIME_MS = 15 * 60 * 1000L;

    private static final Map<State, ObjectStore> stores = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private AlbumRoutes() {
    }

    /** The object store's address as the login hands it out (ossEndpoint). */
    static String ossEndpoint(State state) {
        ObjectStore store = stores.get(state);
        return store == null ? null : store.url();
    }

    /** Makes the object store refuse (true) or take again (false) uploads, as a bucket over its quota does. */
    public static void refuseUploads(ServerStub server, boolean refuse) {
        stores.get(server.state).refusing = refuse;
    }

    /** Stores an object the server itself offers (e.g. a firmware image) and gives its download address. */
    static String putObject(State state, String key, byte[] data) {
        ObjectStore store = stores.get(state);
        store.objects.put(key, data);
        return store.url() + "/" + key;
    }

    /** The stored object of a key ("file/..."), or null. */
    public static byte[] storedObject(ServerStub server, String key) {
        return stores.get(server.state).objects.get(key);
    }

    static void register(ServerStub server) {
        State state = server.state;
        ObjectStore store;
        try {
            store = new ObjectStore();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        stores.put(state, store);
        // Handed out by app init: the image-process parameters the album appends to its pictures'
        // addresses for thumbnails (the store serves the picture whole).
        state.globalConfig.put("USER_TIME_ALBUM_ZOOM", "?x-oss-process=image/resize,m_fill,w_360,h_360");

        // A shared heart word's page (H5_HEARTWORD_SHARE_URL): who sent it, when and where, its words, cover and video.
        server.page("/h5/heartword", query -> "<html><body><h1>" + query.get("name") + "</h1><p>" + query.get("date") + " " + query.get("city")
                + "</p><p>" + query.get("desc") + "</p><video controls poster=\"" + query.get("cover") + "\" src=\"" + query.get("media") + "\"></video></body></html>");

        server.route("/api/user/pageQryUserTimeAlbum", Shape.FLAT, call -> page(state, call));
        server.route("/api/user/dealUserTimeAlbum", Shape.FLAT, call -> dealAlbum(state, store, call));
        server.route("/api/user/doTimeAlbumComment", Shape.FLAT, call -> comment(state, call));

        server.route("/api/base/requestAliyunCredentials", Shape.FLAT, call -> {
            call.user();
            return store.issue();
        });
        server.route("/api/heartWord/validateDevice", Shape.FLAT, call -> {
            validate(state, call.user(), UserRoutes.required(call, "evvitixSn"));
            return null;
        });
        server.route("/api/heartWord/bind", Shape.FLAT, call -> bindHeartWord(state, store, call));
        server.route("/api/heartWord/qry", Shape.FLAT, call -> qryHeartWords(state, call));
        server.route("/api/heartWord/dealReply", Shape.FLAT, call -> reply(state, store, call));
        // Legacy (HttpUtils): the couple's score, beside rspInfo (QryLoversScoreDialog reads it whole).
        server.route("/api/user/qryLoversScore", Shape.FLAT, call -> loversScore(state, call.user()));
    }

    // ---- time album ----

    private static JsonArray albums(State state, State.User user) {
        JsonObject couple = state.couple(user);
        synchronized (couple) {
            if (!couple.has("timeAlbum")) {
                couple.add("timeAlbum", new JsonArray());
            }
            return couple.getAsJsonArray("timeAlbum");
        }
    }

    private static Object page(State state, Call call) throws ApiError {
        JsonArray albums = albums(state, call.user());
        int page = Math.max(1, call.integer("currentPage", 1));
        int size = Math.max(1, call.integer("pageSize", 10));
        JsonArray records = new JsonArray();
        synchronized (albums) {
            for (int i = (page - 1) * size; i < albums.size() && i < page * size; i++) {
                records.add(albums.get(i));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("currentPage", page);
        answer.put("totalCount", albums.size());
        answer.put("records", records);
        return answer;
    }

    private static Object dealAlbum(State state, ObjectStore store, Call call) throws ApiError {
        State.User user = call.user();
        JsonArray albums = albums(state, user);
        int operType = call.integer("operType", 0);
        JsonArray ids = new JsonArray();
        for (JsonElement element : records(call)) {
            JsonObject record = element.getAsJsonObject();
            if (operType == 1) {
                ids.add(addAlbum(state, user, store, albums, record));
            } else if (operType == 3) {
                int id = record.get("timeAlbumId").getAsInt();
                synchronized (albums) {
                    JsonObject album = find(albums, "timeAlbumId", id);
                    if (album == null) {
                        throw new ApiError(ERROR_NO_ALBUM, "no such album");
                    }
                    if (album.get("evvitixId").getAsInt() != user.evvitixId) {
                        throw new ApiError(ERROR_NOT_OWNER, "only its publisher may delete an album");
                    }
                    albums.remove(album);
                }
                ids.add(id);
            } else {
                throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "operType missing");
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", ids);
        return answer;
    }

    private static int addAlbum(State state, State.User user, ObjectStore store, JsonArray albums, JsonObject record) throws ApiError {
        JsonArray items = record.has("timeAlbumItemList") && record.get("timeAlbumItemList").isJsonArray()
                ? record.getAsJsonArray("timeAlbumItemList") : new JsonArray();
        String content = string(record, "content");
        if (items.size() == 0 && (content == null || content.isEmpty())) {
            throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "an album needs text or media");
        }
        int id = nextId.getAndIncrement();
        JsonObject album = new JsonObject();
        album.addProperty("timeAlbumId", id);
        album.addProperty("evvitixId", user.evvitixId);
        album.add("nick", user.info.get("nick"));
        album.add("headImage", user.info.get("headImage"));
        album.addProperty("createTime", record.has("createTime") ? record.get("createTime").getAsLong() : System.currentTimeMillis());
        album.addProperty("content", content);
        JsonArray kept = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("albumItemId", nextId.getAndIncrement());
            item.addProperty("timeAlbumId", id);
            String res = string(item, "res");
            if (item.has("resType") && item.get("resType").getAsInt() == 1) {
                // A video was uploaded to the object store first; the album points at it.
                if (res == null || !store.objects.containsKey("file/" + res)) {
                    throw new ApiError(ERROR_NO_MEDIA, "video not uploaded");
                }
                item.addProperty("res", store.url() + "/file/" + res);
                item.addProperty("firstImg", putObject(state, "album/" + user.evvitixId + "/" + item.get("albumItemId") + "-cover.jpg",
                        java.util.Base64.getMimeDecoder().decode(string(item, "firstImg"))));
            } else {
                if (res == null || res.isEmpty()) {
                    throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "picture missing");
                }
                // The photo came as Base64; kept in the object store, the album points at its address.
                item.addProperty("res", putObject(state, "album/" + user.evvitixId + "/" + item.get("albumItemId") + ".jpg",
                        java.util.Base64.getMimeDecoder().decode(res)));
            }
            kept.add(item);
        }
        album.add("timeAlbumItemList", kept);
        album.add("timeAlbumCmtList", new JsonArray());
        synchronized (albums) {
            JsonArray newest = new JsonArray();
            newest.add(album);
            newest.addAll(albums);
            while (albums.size() > 0) {
                albums.remove(0);
            }
            albums.addAll(newest);
        }
        return id;
    }

    private static Object comment(State state, Call call) throws ApiError {
        State.User user = call.user();
        JsonArray albums = albums(state, user);
        int operType = call.integer("operType", 0);
        JsonArray ids = new JsonArray();
        for (JsonElement element : records(call)) {
            JsonObject record = element.getAsJsonObject();
            synchronized (albums) {
                JsonObject album = find(albums, "timeAlbumId", record.has("timeAlbumId") ? record.get("timeAlbumId").getAsInt() : -1);
                if (album == null) {
                    throw new ApiError(ERROR_NO_ALBUM, "no such album");
                }
                JsonArray comments = album.getAsJsonArray("timeAlbumCmtList");
                if (operType == 1) {
                    String content = string(record, "content");
                    if (content == null || content.isEmpty()) {
                        throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "content missing");
                    }
                    JsonObject kept = record.deepCopy();
                    int id = newCommentId(kept);
                    kept.addProperty("evvitixId", user.evvitixId);
                    kept.add("nick", user.info.get("nick"));
                    kept.add("headImage", user.info.get("headImage"));
                    comments.add(kept);
                    ids.add(id);
                } else if (operType == 3) {
                    JsonObject known = find(comments, "commentId", record.has("commentId") ? record.get("commentId").getAsInt() : -1);
                    if (known == null) {
                        throw new ApiError(ERROR_NO_ALBUM, "no such comment");
                    }
                    if (known.get("evvitixId").getAsInt() != user.evvitixId) {
                        throw new ApiError(ERROR_NOT_OWNER, "only its writer may delete a comment");
                    }
                    comments.remove(known);
                    ids.add(known.get("commentId").getAsInt());
                } else {
                    throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "operType missing");
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", ids);
        return answer;
    }

    private static int newCommentId(JsonObject comment) {
        int id = nextId.getAndIncrement();
        comment.addProperty("commentId", id);
        return id;
    }

    private static JsonArray records(Call call) {
        JsonElement e = call.body.get("records");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject find(JsonArray array, String key, int id) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- heart words ----

    /** Heart words by ring serial (the last one put on a ring replaces the one before). */
    private static final Map<State, Map<String, JsonObject>> heartWords = new ConcurrentHashMap<>();

    static Map<String, JsonObject> heartWords(State state) {
        return heartWords.computeIfAbsent(state, k -> new ConcurrentHashMap<>());
    }

    /** The heart word on a ring, as kept (HeartWordBean fields), or null. */
    public static JsonObject heartWord(ServerStub server, String evvitixSn) {
        return heartWords(server.state).get(evvitixSn);
    }

    /** A ring takes a heart word unless it is bound to another account. */
    private static void validate(State state, State.User user, String sn) throws ApiError {
        for (int id = 10001; state.userById(id) != null; id++) {
            State.User owner = state.userById(id);
            if (owner == user) {
                continue;
            }
            Object prods = owner.index.get("userProdList");
            if (prods instanceof List) {
                synchronized (prods) {
                    for (Object prod : (List<?>) prods) {
                        if (prod instanceof JsonObject && sn.equals(string((JsonObject) prod, "evvitixSn"))) {
                            throw new ApiError(ERROR_DEVICE_TAKEN, "the ring belongs to another account");
                        }
                    }
                }
            }
        }
    }

    private static Object bindHeartWord(State state, ObjectStore store, Call call) throws ApiError {
        State.User user = call.user();
        String sn = UserRoutes.required(call, "evvitixSn");
        validate(state, user, sn);
        String path = UserRoutes.required(call, "mediaStorePath");
        if (!store.objects.containsKey("file/" + path)) {
            throw new ApiError(ERROR_NO_MEDIA, "video not uploaded");
        }
        JsonObject word = new JsonObject();
        word.addProperty("hwId", nextId.getAndIncrement());
        word.addProperty("evvitixSn", sn);
        word.addProperty("evvitixId", user.evvitixId);
        word.add("userInfo", user.info);
        word.addProperty("heartWord", call.string("heartWord"));
        word.addProperty("city", call.string("city"));
        long bindTime = call.body.has("bindTime") ? call.body.get("bindTime").getAsLong() : System.currentTimeMillis();
        word.addProperty("bindTime", bindTime);
        word.addProperty("createTime", bindTime);
        word.addProperty("mediaUrl", store.url() + "/file/" + path);
        word.addProperty("mediaLength", call.string("mediaLength"));
        // The cover came as Base64; kept in the object store, the heart word points at its address.
        String cover = call.string("firstImg");
        word.addProperty("firstImgUrl", cover == null ? null : putObject(state, "heartword/" + user.evvitixId + "/" + word.get("hwId") + "-cover.jpg",
                java.util.Base64.getMimeDecoder().decode(cover)));
        word.addProperty("isRead", 0);
        word.addProperty("isReply", 0);
        word.add("heartWordReplyList", new JsonArray());
        heartWords(state).put(sn, word);
        return null;
    }

    private static Object qryHeartWords(State state, Call call) throws ApiError {
        State.User user = call.user();
        List<String> sns = new ArrayList<>();
        JsonElement list = call.body.get("evvitixSnList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                sns.add(e.getAsString());
            }
        }
        if (call.string("evvitixSn") != null) {
            sns.add(call.string("evvitixSn"));
        }
        JsonArray answerList = new JsonArray();
        for (JsonObject word : heartWords(state).values()) {
            boolean mine = word.get("evvitixId").getAsInt() == user.evvitixId;
            if (mine || sns.contains(word.get("evvitixSn").getAsString())) {
                JsonObject shown = word.deepCopy();
                shown.addProperty("type", mine ? 1 : 0);
                answerList.add(shown);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("heartWordList", answerList);
        return answer;
    }

    private static Object reply(State state, ObjectStore store, Call call) throws ApiError {
        State.User user = call.user();
        JsonObject word = heartWords(state).get(UserRoutes.required(call, "evvitixSn"));
        if (word == null) {
            throw new ApiError(ERROR_NO_HEART_WORD, "no heart word on this ring");
        }
        String path = UserRoutes.required(call, "mediaStorePath");
        if (!store.objects.containsKey("file/" + path)) {
            throw new ApiError(ERROR_NO_MEDIA, "voice not uploaded");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", nextId.getAndIncrement());
        reply.addProperty("replyType", call.integer("replyType", 0));
        reply.addProperty("replyTime", call.body.has("replyTime") ? call.body.get("replyTime").getAsLong() : System.currentTimeMillis());
        reply.addProperty("mediaUrl", store.url() + "/file/" + path);
        reply.addProperty("mediaLength", call.integer("mediaLength", 0));
        reply.add("userInfo", user.info);
        reply.addProperty("isRead", 0);
        synchronized (word) {
            word.getAsJsonArray("heartWordReplyList").add(reply);
            word.addProperty("isReply", 1);
        }
        return null;
    }

    static final int POINTS_PER_HEART_WORD = 10;
    static final int POINTS_PER_LEVEL = 100;

    /**
     * The couple's score from the heart words they sent each other: a heart word either partner
     * published scores, each reply to it scores again (todayScore: those of today); a level each
     * POINTS_PER_LEVEL points (loversLevel from 1, upgradeScore the points still wanting).
     */
    private static Object loversScore(State state, State.User user) {
        State.User partner = CommandRoutes.partner(state, user);
        long today = LoveRoutes.startOfDay(System.currentTimeMillis());
        int total = 0;
        int todays = 0;
        for (JsonObject word : heartWords(state).values()) {
            int by = word.get("evvitixId").getAsInt();
            if (by != user.evvitixId && (partner == null || by != partner.evvitixId)) {
                continue;
            }
            List<Long> times = new ArrayList<>();
            times.add(word.get("createTime").getAsLong());
            synchronized (word) {
                for (JsonElement reply : word.getAsJsonArray("heartWordReplyList")) {
                    times.add(reply.getAsJsonObject().get("replyTime").getAsLong());
                }
            }
            for (long time : times) {
                total += POINTS_PER_HEART_WORD;
                todays += time >= today ? POINTS_PER_HEART_WORD : 0;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("todayScore", todays);
        answer.put("totalScore", total);
        answer.put("loversLevel", 1 + total / POINTS_PER_LEVEL);
        answer.put("upgradeScore", POINTS_PER_LEVEL - total % POINTS_PER_LEVEL);
        return answer;
    }

    // ---- object store ----

    /** Stands in for the Aliyun OSS bucket the app uploads to, on its own domain (localhost here). */
    static final class ObjectStore {
        static final String BUCKET = "release-file-server";
        /** Objects by key (the path after the bucket, e.g. "file/2024/3/9/x.mp4"). */
        final Map<String, byte[]> objects = new ConcurrentHashMap<>();
        /** Security tokens handed out: token -> {access key id, expiry millis}. */
        private final Map<String, String[]> tokens = new ConcurrentHashMap<>();
        private final HttpServer http;
        volatile boolean refusing;

        ObjectStore() throws IOException {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", this::handle);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
        }

        String url() {
            // A host name, not an address: the SDK then takes the endpoint as the bucket's own domain
            // (objects at /<key>), as the app's bucket domain is.
            return "http://localhost:" + http.getAddress().getPort();
        }

        /** A temporary key pair and security token (the STS answer the app reads). */
        Map<String, Object> issue() {
            String keyId = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String token = UUID.randomUUID().toString().replace("-", "");
            long expires = System.currentTimeMillis() + CREDENTIALS_LIFETIME_MS;
            tokens.put(token, new String[]{keyId, String.valueOf(expires)});
            SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("accessKeyId", keyId);
            answer.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            answer.put("securityToken", token);
            answer.put("expiration", gmt.format(new Date(expires)));
            return answer;
        }

        /** A request signed "OSS keyId:signature" with a security token this store handed out to that key, not expired. */
        private boolean authorised(HttpExchange exchange) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
            String[] issued = token == null ? null : tokens.get(token);
            // Only the key id at the head of the Authorization header and the token's expiry are
            // checked. The signature after the colon is never verified, and the secret that issue
            // hands out is not even kept. Aliyun OSS recomputes the signature with the secret and
            // refuses a mismatch with SignatureDoesNotMatch.
            return issued != null && auth != null && auth.startsWith("OSS " + issued[0] + ":")
                    && System.currentTimeMillis() < Long.parseLong(issued[1]);
        }

        private void handle(HttpExchange exchange) throws IOException {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            String prefix = "/" + BUCKET + "/";
            String key = path.startsWith(prefix) ? path.substring(prefix.length()) : path.substring(1);
            String method = exchange.getRequestMethod();
            byte[] body = read(exchange.getRequestBody());
            if (key == null || key.isEmpty()) {
                error(exchange, 404, "NoSuchBucket", "The specified bucket does not exist.");
            } else if ("PUT".equals(method)) {
                if (!authorised(exchange)) {
                    error(exchange, 403, "AccessDenied", "The security token is not valid.");
                    return;
                }
                if (refusing) {
                    error(exchange, 403, "QuotaExceeded", "The bucket takes no more objects.");
                    return;
                }
                objects.put(key, body);
                exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            } else if ("GET".equals(method) && objects.containsKey(key)) {
                byte[] data = objects.get(key);
                exchange.sendResponseHeaders(200, data.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            } else {
                error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            }
        }

        static String md5(byte[] data) {
            try {
                return String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(data)));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
            String requestId = UUID.randomUUID().toString();
            byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                    + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
            exchange.getResponseHeaders().set("x-oss-request-id", requestId);
            exchange.sendResponseHeaders(status, xml.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(xml);
            }
        }

        private static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
