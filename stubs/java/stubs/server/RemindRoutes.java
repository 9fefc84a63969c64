// Part of the server stand-in (stubs.server.ServerStub): device reminders (reminder switches, app
// reminders and the app catalogue, VIP and SOS contacts; legacy HttpUtils endpoints, flat answers) and the
// "no-feel tech" counters (ApiService endpoints, wrapped answers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * Kept in the user's index (the lists the user index hands back): "switchInfoList" (SwitchInfo,
 * one per switchType), "appRmdInfoList" (UserAppRmd, one per packageName), "vipInfoList" and
 * "sosInfoList" (UserVip, one per phoneId each). Counters are kept in "deviceCounts"
 * (NoFeelTecBean.DataListBean fields, oldest first, listed newest first) with each day's count in
 * "days" (yyyyMMdd to count); a counter with a preset picture has as its image that picture, the
 * operator's, in the object store. The apps the reminder screen offers (qryAppType) are the
 * operator's catalogue, {@link #appTypes}.
 */
public final class RemindRoutes {
    static final int ERROR_NOT_FOUND = -1301;
    static final int ERROR_MISSING_FIELD = -1302;
    private static final Map<ServerStub, JsonArray> CATALOGUES = new ConcurrentHashMap<>();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private RemindRoutes() {
    }

    /** The apps the server offers for app reminders (UserAppRmd: appName, packageName, image, appType), as the operator set them. */
    public static JsonArray appTypes(ServerStub server) {
        return CATALOGUES.computeIfAbsent(server, k -> new JsonArray());
    }

    static void register(ServerStub server) {
        AtomicInteger nextCountId = new AtomicInteger(1);
        server.route("/api/user/dealUserSwitch", Shape.FLAT, call -> {
            State.User user = call.user();
            JsonArray switches = AmuseRoutes.list(user, "switchInfoList");
            synchronized (switches) {
                for (JsonElement e : items(call, "switchInfoList")) {
                    JsonObject item = e.getAsJsonObject();
                    if (!item.has("switchType")) throw new ApiError(ERROR_MISSING_FIELD, "switchType missing");
                    item.addProperty("evvitixId", user.evvitixId);
                    put(switches, "switchType", item);
                }
            }
            return null;
        });
        server.route("/api/base/qryAppType", Shape.FLAT, call -> {
            call.user();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("appTypeInfoList", appTypes(server));
            return answer;
        });
        server.route("/api/user/dealUserAppRmd", Shape.FLAT, call -> deal(call, "appRmdInfoList", "packageName"));
        server.route("/api/user/dealUserVip", Shape.FLAT, call -> deal(call, "vipInfoList", "phoneId"));
        server.route("/api/user/dealUserSos", Shape.FLAT, call -> deal(call, "sosInfoList", "phoneId"));
        server.route("/api/user/doUserSosSms", Shape.FLAT, call -> sos(server, call));
        server.page("/h5/sos", query -> {
            JsonObject alert = null;
            synchronized (server.state.sosAlerts) {
                for (JsonObject a : server.state.sosAlerts) {
                    if (String.valueOf(a.get("id").getAsInt()).equals(query.get("id"))) alert = a;
                }
            }
            if (alert == null) throw new ApiError(ERROR_NOT_FOUND, "no such alert");
            return "<html><body><h1>SOS</h1><p>" + alert.get("nick").getAsString() + ": " + alert.get("position").getAsString()
                    + " (" + alert.get("latitude").getAsString() + ", " + alert.get("longitude").getAsString() + "), "
                    + new java.util.Date(alert.get("time").getAsLong()) + "</p></body></html>";
        });

        // operType 1 adds a counter, 2 changes its title, content or picture, 3 deletes it (by id).
        server.route("/api/user/editDeviceCount", Shape.WRAPPED, call -> {
            JsonArray counts = AmuseRoutes.list(call.user(), "deviceCounts");
            JsonObject record = call.object("record");
            int operType = call.integer("operType", 1);
            synchronized (counts) {
                if (operType == 1) {
                    JsonObject counter = new JsonObject();
                    counter.addProperty("id", nextCountId.getAndIncrement());
                    counter.addProperty("dayNum", 0);
                    counter.addProperty("totalNum", 0);
                    counter.addProperty("isLastOpen", false);
                    counter.add("days", new JsonObject());
                    edit(server.state, counter, record);
                    counts.add(counter);
                    return counter;
                }
                JsonObject counter = find(counts, record.has("id") ? record.get("id").getAsInt() : -1);
                if (operType == 3) {
                    counts.remove(counter);
                    return null;
                }
                edit(server.state, counter, record);
                return counter;
            }
        });
        server.route("/api/user/pageDeviceCountList", Shape.WRAPPED, call -> {
            JsonArray counts = AmuseRoutes.list(call.reader(), "deviceCounts");
            int page = Math.max(1, call.integer("currentPage", 1));
            int size = Math.max(1, call.integer("pageSize", 30));
            JsonArray dataList = new JsonArray();
            synchronized (counts) {
                // Newest first.
                for (int i = counts.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
                    dataList.add(counts.get(i));
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("currentPage", page);
                answer.put("dataList", dataList);
                answer.put("existNextPage", counts.size() > page * size);
                return answer;
            }
        });
        // countNum is the counter's count so far today: the total grows by what was added since the
        // last report of the same day; the counter becomes the one last open.
        server.route("/api/user/submitDeviceCount", Shape.WRAPPED, call -> {
            JsonArray counts = AmuseRoutes.list(call.user(), "deviceCounts");
            int countNum = call.integer("countNum", -1);
            if (countNum < 0) throw new ApiError(ERROR_MISSING_FIELD, "countNum missing");
            String today = LocalDate.now().format(DAY);
            synchronized (counts) {
                JsonObject counter = find(counts, call.integer("id", -1));
                JsonObject days = counter.getAsJsonObject("days");
                int before = days.has(today) ? days.get(today).getAsInt() : 0;
                days.addProperty(today, countNum);
                counter.addProperty("dayNum", countNum);
                counter.addProperty("totalNum", counter.get("totalNum").getAsInt() + countNum - before);
                for (JsonElement e : counts) {
                    e.getAsJsonObject().addProperty("isLastOpen", e == counter);
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("isLastOpen", true);
                answer.put("dataList", counts);
                return answer;
            }
        });
    }

    /**
     * An SOS (from the ring or the app): an SMS to each SOS contact with the user's SOS text
     * (extension 11) and the link to a page showing where and when; the answer's data is that link.
     */
    static Map<String, Object> sos(ServerStub server, Call call) throws ApiError {
        State.User user = call.user();
        JsonArray contacts = AmuseRoutes.list(user, "sosInfoList");
        JsonObject alert = new JsonObject();
        JsonArray phones = new JsonArray();
        synchronized (contacts) {
            for (JsonElement c : contacts) phones.add(c.getAsJsonObject().get("phoneId"));
        }
        if (phones.size() == 0) throw new ApiError(ERROR_NOT_FOUND, "no SOS contacts");
        String text = "";
        for (JsonObject ext : DeviceRoutes.list(user, "extInfoList")) {
            if (ext.get("attrCode").getAsInt() == 11) text = ext.get("attrValue").getAsString() + " ";
        }
        synchronized (server.state.sosAlerts) {
            alert.addProperty("id", server.state.sosAlerts.size() + 1);
            server.state.sosAlerts.add(alert);
        }
        String link = server.baseUrl() + "h5/sos?id=" + alert.get("id").getAsInt();
        alert.addProperty("evvitixId", user.evvitixId);
        alert.addProperty("nick", user.info.has("nick") ? user.info.get("nick").getAsString() : user.phoneId);
        for (String key : new String[]{"position", "latitude", "longitude", "triggerType"}) {
            alert.addProperty(key, call.string(key) == null ? "" : call.string(key));
        }
        alert.addProperty("time", System.currentTimeMillis());
        alert.addProperty("text", text + link);
        alert.add("phones", phones);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", link);
        return answer;
    }

    /** operType 1 adds the listed items (one per key, a later one replacing), 3 deletes them by key. */
    private static Object deal(Call call, String list, String key) throws ApiError {
        State.User user = call.user();
        JsonArray stored = AmuseRoutes.list(user, list);
        int operType = call.integer("operType", 1);
        synchronized (stored) {
            for (JsonElement e : items(call, list)) {
                JsonObject item = e.getAsJsonObject();
                if (!item.has(key) || item.get(key).isJsonNull()) throw new ApiError(ERROR_MISSING_FIELD, key + " missing");
                if (operType == 3) {
                    JsonObject old = find(stored, key, item.get(key).getAsString());
                    if (old == null) throw new ApiError(ERROR_NOT_FOUND, "no such " + key);
                    stored.remove(old);
                } else {
                    item.addProperty("evvitixId", user.evvitixId);
                    put(stored, key, item);
                }
            }
        }
        return null;
    }

    private static JsonArray items(Call call, String list) throws ApiError {
        JsonElement e = call.body.get(list);
        if (e == null || !e.isJsonArray()) throw new ApiError(ERROR_MISSING_FIELD, list + " missing");
        return e.getAsJsonArray();
    }

    private static void put(JsonArray stored, String key, JsonObject item) {
        JsonObject old = find(stored, key, item.get(key).getAsString());
        if (old != null) stored.remove(old);
        stored.add(item);
    }

    private static JsonObject find(JsonArray stored, String key, String value) {
        for (JsonElement e : stored) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static JsonObject find(JsonArray counts, int id) throws ApiError {
        JsonObject counter = find(counts, "id", String.valueOf(id));
        if (counter == null) throw new ApiError(ERROR_NOT_FOUND, "no such counter");
        return counter;
    }

    /**
     * Takes title, content and the picture (a preset imageIndex, given as image the address of that
     * preset picture in the object store, or an uploaded image) from the record sent.
     */
    private static void edit(State state, JsonObject counter, JsonObject record) throws ApiError {
        if (record.has("title") && !record.get("title").isJsonNull()) {
            if (record.get("title").getAsString().trim().isEmpty()) throw new ApiError(ERROR_MISSING_FIELD, "title missing");
            counter.add("title", record.get("title"));
        } else if (!counter.has("title")) {
            throw new ApiError(ERROR_MISSING_FIELD, "title missing");
        }
        if (record.has("content")) counter.add("content", record.get("content"));
        if (record.has("imageStr") && !record.get("imageStr").isJsonNull()) {
            counter.addProperty("imageIndex", 3);
            counter.addProperty("image", "data:image/jpeg;base64," + record.get("imageStr").getAsString());
        } else if (record.has("imageIndex") && !record.get("imageIndex").isJsonNull()) {
            counter.add("imageIndex", record.get("imageIndex"));
            int index = record.get("imageIndex").getAsInt();
            if (index == 1 || index == 2) counter.addProperty("image", presetPicture(state, index));
        }
    }

    /**
     * The operator's preset picture 1 (dark pink, the screen's white text reads on it) or 2 (light
     * blue, its purple text reads), a plain colour, stored in the object store; its address.
     */
    private static String presetPicture(State state, int index) {
        BufferedImage picture = new BufferedImage(9, 16, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) picture.getRaster().getDataBuffer()).getData(), index == 1 ? 0xAD1457 : 0xE3F2FD);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return AlbumRoutes.putObject(state, "counter/preset-" + index + ".png", png.toByteArray());
    }
}
