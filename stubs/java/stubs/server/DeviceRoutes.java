// Part of the server stand-in (stubs.server.ServerStub): bound devices, their switches, alarms.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * A user's bound devices (UserProd fields) kept in State.User.index "userProdList", which the user
 * index hands back; each device's switches (UserProdSwitch) inside it; the alarm clocks
 * (AlarmBean fields) in index "alarmClocks". A ring on the maker's aroma list (State.aromaDevices,
 * by serial) is bound as a black or white aroma ring. The firmware check offers the newest image of
 * State.firmwares when its version is above the ring's.
 */
public final class DeviceRoutes {
    static final int BIND = 1;
    static final int UPDATE = 2;
    static final int UNBIND = 3;
    static final int LOCATION = 4;
    static final int ERROR_BOUND_ELSEWHERE = -1201;
    static final int ERROR_NO_DEVICE = -1202;
    static final int ERROR_NO_ALARM = -1203;
    /** Switch types a new device gets (functions 12-18, alarm sync 21), all off but alarm sync. */
    static final int[] DEVICE_SWITCHES = {12, 13, 14, 15, 16, 17, 18, 21};

    private DeviceRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        server.route("/api/user/dealUserProd", Shape.FLAT, call -> dealUserProd(state, call));
        server.route("/api/user/dealUserProdSwitch", Shape.FLAT, call -> dealUserProdSwitch(call));
        server.route("/api/user/qryUserAlarmClock", Shape.WRAPPED, call -> list(call.user(), "alarmClocks"));
        server.route("/api/user/dealUserAlarmClock", Shape.WRAPPED, call -> dealAlarmClock(call));
        server.route("/api/user/dealUserExt", Shape.FLAT, call -> dealUserExt(call));
        server.route("/api/user/qryUserExt", Shape.FLAT, call -> qryUserExt(call));
        server.route("/api/base/qryFirmwareVersionInfo", Shape.FLAT, call -> firmwareInfo(state, call));
        server.route("/api/user/postionHeartBeat", Shape.FLAT, call -> heartBeat(state, call));
    }

    /**
     * Keeps the phone's position; answers loversDistance, the metres to the partner's last position
     * (empty while either is unknown), which sets how soon the phone reports again.
     */
    private static Map<String, Object> heartBeat(State state, Call call) throws ApiError {
        State.User user = call.user();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("loversDistance", "");
        if (call.string("latitude") == null || call.string("latitude").isEmpty()) return answer;
        JsonObject position = new JsonObject();
        position.addProperty("latitude", Double.parseDouble(call.string("latitude")));
        position.addProperty("longitude", Double.parseDouble(call.string("longitude")));
        position.addProperty("time", System.currentTimeMillis());
        user.position = position;
        State.User partner = user.lovers == null || !user.lovers.has("loversUserInfo") ? null
                : state.userById(user.lovers.getAsJsonObject("loversUserInfo").get("evvitixId").getAsInt());
        if (partner != null && partner.position != null) {
            answer.put("loversDistance", Math.round(metres(position, partner.position)));
        }
        return answer;
    }

    /** Great-circle distance between two positions (haversine, mean earth radius). */
    static double metres(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble()), lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Puts a firmware image into the object store and offers it as the newest version. */
    public static void offerFirmware(ServerStub server, String versionName, byte[] image, String description) {
        JsonObject firmware = new JsonObject();
        firmware.addProperty("versionName", versionName);
        firmware.addProperty("versionCode", versionName);
        firmware.addProperty("description", description);
        firmware.addProperty("downloadAddr", AlbumRoutes.putObject(server.state, "firmware/" + versionName + ".img", image));
        firmware.addProperty("md5", AlbumRoutes.ObjectStore.md5(image));
        synchronized (server.state.firmwares) {
            server.state.firmwares.add(firmware);
        }
    }

    /** The numbers of a version name in order ("V1.0.12" gives 1, 0, 12) compared one by one. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** newVersionInfo: the newest image with ifUpgrade 1 when it is above the ring's currVersion, else ifUpgrade 0. */
    private static Map<String, Object> firmwareInfo(State state, Call call) throws ApiError {
        call.user();
        String current = UserRoutes.required(call, "currVersion");
        JsonObject info = new JsonObject();
        synchronized (state.firmwares) {
            if (!state.firmwares.isEmpty()) {
                info = state.firmwares.get(state.firmwares.size() - 1).deepCopy();
            }
        }
        info.addProperty("ifUpgrade", info.has("versionName") && compareVersions(info.get("versionName").getAsString(), current) > 0 ? 1 : 0);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("newVersionInfo", info);
        return answer;
    }

    /** The user's extension attributes (UserExtInfo: attrCode, attrValue, e.g. 11 the SOS text), one per code. */
    private static Object dealUserExt(Call call) throws ApiError {
        State.User user = call.user();
        JsonElement given = call.body.get("extInfoList");
        if (given == null || !given.isJsonArray()) {
            throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "extInfoList missing");
        }
        List<JsonObject> exts = list(user, "extInfoList");
        synchronized (exts) {
            for (JsonElement e : given.getAsJsonArray()) {
                JsonObject ext = e.getAsJsonObject();
                exts.removeIf(known -> known.get("attrCode").getAsInt() == ext.get("attrCode").getAsInt());
                if (call.integer("operType", 1) != 3) {
                    ext.addProperty("createDate", System.currentTimeMillis());
                    ext.addProperty("state", 1);
                    exts.add(ext);
                }
            }
        }
        return null;
    }

    /** The attributes with the asked attrCode, or all of them. */
    private static Object qryUserExt(Call call) throws ApiError {
        List<JsonObject> exts = list(call.user(), "extInfoList");
        int code = call.integer("attrCode", -1);
        List<JsonObject> found = new ArrayList<>();
        synchronized (exts) {
            for (JsonObject ext : exts) {
                if (code == -1 || ext.get("attrCode").getAsInt() == code) {
                    found.add(ext);
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("extInfoList", found);
        return answer;
    }

    /** The user's list under key, created empty on first use. */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> list(State.User user, String key) {
        synchronized (user.index) {
            Object list = user.index.get(key);
            if (list == null) {
                list = new ArrayList<JsonObject>();
                user.index.put(key, list);
            }
            return (List<JsonObject>) list;
        }
    }

    /** The device with this serial in the user's list, or null. */
    static JsonObject device(State.User user, String sn) {
        List<JsonObject> prods = list(user, "userProdList");
        synchronized (prods) {
            for (JsonObject prod : prods) {
                if (sn != null && sn.equals(string(prod, "evvitixSn"))) {
                    return prod;
                }
            }
        }
        return null;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Object dealUserProd(State state, Call call) throws ApiError {
        State.User user = call.user();
        JsonObject prod = call.object("userProd");
        String sn = UserRoutes.required(prod, "evvitixSn");
        JsonObject known = device(user, sn);
        List<JsonObject> prods = list(user, "userProdList");
        Map<String, Object> answer = new LinkedHashMap<>();
        switch (call.integer("operType", 0)) {
            case BIND:
                if (boundElsewhere(state, user, sn)) {
                    throw new ApiError(ERROR_BOUND_ELSEWHERE, "device is bound to another account");
                }
                JsonArray switches = known != null && known.has("userProdSwitchList") && known.get("userProdSwitchList").isJsonArray()
                        ? known.getAsJsonArray("userProdSwitchList") : new JsonArray();
                if (switches.size() == 0) {
                    for (int type : DEVICE_SWITCHES) {
                        JsonObject s = new JsonObject();
                        s.addProperty("evvitixId", user.evvitixId);
                        s.addProperty("evvitixSn", sn);
                        s.addProperty("switchType", type);
                        s.addProperty("switchValue", type == 21 ? 1 : 0);
                        switches.add(s);
                    }
                }
                prod.addProperty("evvitixId", user.evvitixId);
                prod.add("userProdSwitchList", switches);
                prod.addProperty("blackOrWhiteDevice", state.aromaDevices.get(sn));
                if (user.firstBindTime == 0) {
                    user.firstBindTime = System.currentTimeMillis();
                }
                synchronized (prods) {
                    if (known != null) {
                        prods.remove(known);
                    }
                    prods.add(prod);
                }
                answer.put("userProdSwitchList", switches);
                answer.put("blackOrWhiteDevice", state.aromaDevices.get(sn));
                // The ring holds an unread heart word another user put on it.
                JsonObject word = AlbumRoutes.heartWords(state).get(sn);
                answer.put("hasUnReadHeartWord", word != null && word.get("evvitixId").getAsInt() != user.evvitixId && word.get("isRead").getAsInt() == 0);
                return answer;
            case UPDATE:
                if (known == null) {
                    throw new ApiError(ERROR_NO_DEVICE, "device not bound");
                }
                for (Map.Entry<String, JsonElement> field : prod.entrySet()) {
                    if (!field.getValue().isJsonNull()) {
                        known.add(field.getKey(), field.getValue());
                    }
                }
                return null;
            case UNBIND:
                if (known == null) {
                    throw new ApiError(ERROR_NO_DEVICE, "device not bound");
                }
                synchronized (prods) {
                    prods.remove(known);
                }
                return null;
            case LOCATION:
                if (known != null) {
                    known.add("latitude", prod.get("latitude"));
                    known.add("longitude", prod.get("longitude"));
                }
                return null;
            default:
                throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "operType missing");
        }
    }

    private static boolean boundElsewhere(State state, State.User user, String sn) {
        for (int id = 10001; state.userById(id) != null; id++) {
            if (id != user.evvitixId && device(state.userById(id), sn) != null) {
                return true;
            }
        }
        return false;
    }

    /** records: UserProdSwitch entries; each sets that switch of its device. */
    private static Object dealUserProdSwitch(Call call) throws ApiError {
        State.User user = call.user();
        JsonElement records = call.body.get("records");
        if (records == null || !records.isJsonArray()) {
            throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "records missing");
        }
        for (JsonElement e : records.getAsJsonArray()) {
            JsonObject record = e.getAsJsonObject();
            JsonObject device = device(user, string(record, "evvitixSn"));
            if (device == null) {
                throw new ApiError(ERROR_NO_DEVICE, "device not bound");
            }
            if (!device.has("userProdSwitchList") || !device.get("userProdSwitchList").isJsonArray()) {
                device.add("userProdSwitchList", new JsonArray());
            }
            JsonArray switches = device.getAsJsonArray("userProdSwitchList");
            JsonObject known = null;
            for (JsonElement s : switches) {
                if (s.getAsJsonObject().get("switchType").getAsInt() == record.get("switchType").getAsInt()) {
                    known = s.getAsJsonObject();
                }
            }
            if (known == null) {
                switches.add(record);
            } else {
                known.add("switchValue", record.get("switchValue"));
            }
        }
        return null;
    }

    /** operType 1 add, 2 change, 3 delete, each for the alarms of alarmClockInfoList. */
    private static Object dealAlarmClock(Call call) throws ApiError {
        State.User user = call.user();
        List<JsonObject> alarms = list(user, "alarmClocks");
        JsonElement given = call.body.get("alarmClockInfoList");
        if (given == null || !given.isJsonArray()) {
            throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "alarmClockInfoList missing");
        }
        int operType = call.integer("operType", 0);
        synchronized (alarms) {
            for (JsonElement e : given.getAsJsonArray()) {
                JsonObject alarm = e.getAsJsonObject();
                JsonObject known = null;
                for (JsonObject a : alarms) {
                    if (a.get("hwIndex").getAsInt() == alarm.get("hwIndex").getAsInt()) {
                        known = a;
                    }
                }
                if (operType == 1) {
                    if (known != null) {
                        alarms.remove(known);
                    }
                    alarm.addProperty("id", alarms.size() + 1);
                    alarm.addProperty("createTime", System.currentTimeMillis());
                    alarm.addProperty("updateTime", System.currentTimeMillis());
                    alarms.add(alarm);
                } else if (known == null) {
                    throw new ApiError(ERROR_NO_ALARM, "no such alarm");
                } else if (operType == 2) {
                    for (Map.Entry<String, JsonElement> field : alarm.entrySet()) {
                        known.add(field.getKey(), field.getValue());
                    }
                    known.addProperty("updateTime", System.currentTimeMillis());
                } else if (operType == 3) {
                    alarms.remove(known);
                } else {
                    throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "operType missing");
                }
            }
        }
        return null;
    }
}
