// Part of the server stand-in (stubs.server.ServerStub): the health endpoints (sleep, steps, heart
// rate, temperature) and the sleep music.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * What a user's health pages send and read back: nights of sleep (uploaded by the device sync,
 * corrected by hand or slept with the phone; the report is worked out from the phases), daily steps, heart-rate and
 * temperature measurements (paged by day, newest first), the temperature auto-check and sleep
 * window settings, and the sleep-music albums and tracks.
 */
public final class HealthRoutes {

    /** One user's health records as the server keeps them. */
    public static final class Records {
        /** Nights by record day (yyyy-MM-dd): the "data" object the app uploaded. */
        public final Map<String, JsonObject> nights = new ConcurrentHashMap<>();
        /** Steps by day (yyyy-MM-dd): the last StatCntStepBean of that day. */
        public final Map<String, JsonObject> steps = new ConcurrentHashMap<>();
        /** Measurements in the order they came: {heartRate, recDate, toolType}. */
        public final List<JsonObject> heartRates = Collections.synchronizedList(new ArrayList<>());
        /** Measurements in the order they came: {temperature, recDate}. */
        public final List<JsonObject> temperatures = Collections.synchronizedList(new ArrayList<>());
        /** Settings as last sent (the "record" objects), null until sent. */
        public volatile JsonObject temperatureConf;
        public volatile JsonObject sleepWindow;
        public volatile JsonObject sleepRemind;
        /** The days (yyyy-MM-dd) the user took the sleep ranking's reward. */
        public final Set<String> sleepRewardDays = ConcurrentHashMap.newKeySet();
        /** Tracks the user likes (operLikeMusic: operType 1 likes, 3 unlikes). */
        public final Set<Long> likedMusic = ConcurrentHashMap.newKeySet();
    }

    private static final Map<State, Map<Integer, Records>> ALL = new WeakHashMap<>();
    private static final Map<State, List<JsonObject>> MUSIC = new WeakHashMap<>();
    private static final Map<State, List<JsonObject>> ALBUMS = new WeakHashMap<>();

    /**
     * The server's meditation / sleep-aid track catalogue (MusicTrack fields: id, trackTitle,
     * coverUrlMiddle, duration in seconds, playUrl64 ...), in the order it is listed.
     */
    public static List<JsonObject> music(ServerStub server) {
        synchronized (MUSIC) {
            return MUSIC.computeIfAbsent(server.state, s -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    /** The sleep-music albums (MusicAlbumBean: typeId, typeName); a track of an album carries its typeId. */
    public static List<JsonObject> albums(ServerStub server) {
        synchronized (ALBUMS) {
            return ALBUMS.computeIfAbsent(server.state, s -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    /** A user's records on a server. */
    public static Records records(ServerStub server, int evvitixId) {
        return records(server.state, evvitixId);
    }

    static Records records(State state, int evvitixId) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, s -> new ConcurrentHashMap<>()).computeIfAbsent(evvitixId, id -> new Records());
        }
    }

    /** A heart rate outside 60..100 bpm, or a temperature from 37.3 °C, is marked as a danger. */
    static final int HEART_LOW = 60;
    static final int HEART_HIGH = 100;
    static final double FEVER = 37.3;
    static final int ERROR_NO_SLEEP_REWARD = -1701;

    private HealthRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        // Sleep
        server.route("/api/user/updCntSleep", Shape.WRAPPED, call -> saveNight(state, call));
        server.route("/api/user/correctCntSleep", Shape.WRAPPED, call -> saveNight(state, call));
        server.route("/api/user/updCntSleepByphone", Shape.WRAPPED, call -> savePhoneNight(state, call));
        server.route("/api/user/getTodayCntSleep", Shape.WRAPPED, call -> {
            // The night of the day asked (recDate, as the chart pages ask), else today's.
            State.User user = call.reader();
            String recDate = call.string("recDate");
            JsonObject night = records(state, user.evvitixId).nights.get(recDate != null ? recDate : day(System.currentTimeMillis()));
            return night == null ? null : report(user, night);
        });
        // The sleep ranking (RankSleepBean) and its reward, taken once a day with the task's id (record).
        server.route("/api/user/getSleepRankInfo", Shape.WRAPPED, call -> sleepRank(state, call.user(), day(System.currentTimeMillis())));
        server.route("/api/challenge/uploadRecordTime", Shape.WRAPPED, call -> {
            State.User user = call.user();
            String today = day(System.currentTimeMillis());
            synchronized (user) {
                JsonObject rank = sleepRank(state, user, today);
                if (rank == null || rank.get("taskId").getAsInt() != call.integer("record", -1) || rank.get("state").getAsInt() != 0) {
                    throw new ApiError(ERROR_NO_SLEEP_REWARD, "no sleep reward to take");
                }
                records(state, user.evvitixId).sleepRewardDays.add(today);
                user.jewels(Integer.parseInt(rank.get("reward").getAsString()), "Sleep ranking");
            }
            return null;
        });
        // Settings also go into the user's index (HomeModel), where MainActivity reads them back.
        server.route("/api/user/setSleepTime", Shape.WRAPPED, call -> {
            State.User user = call.user();
            JsonObject window = call.object("record");
            records(state, user.evvitixId).sleepWindow = window;
            JsonObject info = window.deepCopy();
            info.addProperty("setFlag", true);
            user.index.put("sleepTimeBean", info);
            return null;
        });
        server.route("/api/user/dealUserSleepRemind", Shape.WRAPPED, call -> {
            State.User user = call.user();
            records(state, user.evvitixId).sleepRemind = call.object("record");
            user.index.put("sleepRemindInfo", call.object("record"));
            return null;
        });
        // Steps
        server.route("/api/user/updCntStep", Shape.WRAPPED, call -> {
            JsonObject record = call.object("record");
            if (!record.has("cntStep") || !record.has("recDate")) {
                throw new ApiError(-1005, "cntStep and recDate are required");
            }
            records(state, call.user().evvitixId).steps.put(day(record.get("recDate").getAsLong()), record);
            return null;
        });
        // The sport remind switch (legacy request; record: evvitixId, switchValue "1" on, "0" off) goes
        // into the user's index (HomeModel.sportRemindSwitch), where MainActivity reads it back.
        server.route("/api/user/dealUserSportRemindSwitch", Shape.FLAT, call -> {
            State.User user = call.user();
            user.index.put("sportRemindSwitch", Integer.parseInt(UserRoutes.required(call.object("record"), "switchValue")));
            return null;
        });
        // The notice banner the operator set for the sport (record 1) or sleep (2) page, none if unset.
        server.route("/api/user/deleteRecord", Shape.WRAPPED, call -> {
            call.user();
            return state.pageBanners.get(call.integer("record", 0));
        });
        // Today's steps as last uploaded (StatCntStepBean), none yet counting 0; or the steps of the
        // day asked (recDate, as the chart pages ask).
        server.route("/api/user/getTodayCntStep", Shape.FLAT, call -> {
            long recDate = recDate(call);
            JsonObject today = records(state, call.reader().evvitixId).steps.get(day(recDate));
            if (today == null) {
                today = new JsonObject();
                today.addProperty("cntStep", 0);
                today.addProperty("recDate", recDate);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("record", today);
            return answer;
        });
        // Heart rate
        server.route("/api/user/updHeartRate", Shape.WRAPPED, call -> {
            JsonObject m = new JsonObject();
            m.addProperty("heartRate", call.integer("heartRate", -1));
            m.addProperty("recDate", recDate(call));
            m.addProperty("toolType", call.integer("toolType", 1));
            if (m.get("heartRate").getAsInt() <= 0) {
                throw new ApiError(-1005, "heartRate is required");
            }
            records(state, call.user().evvitixId).heartRates.add(m);
            return null;
        });
        server.route("/api/user/pageQryHeartRateList", Shape.WRAPPED, call -> page(call,
                records(state, call.reader().evvitixId).heartRates, "heartRateRecordList", m -> {
                    int rate = m.get("heartRate").getAsInt();
                    JsonObject row = new JsonObject();
                    row.addProperty("heartRate", String.valueOf(rate));
                    row.addProperty("isDanger", rate < HEART_LOW || rate > HEART_HIGH);
                    row.addProperty("recDate", m.get("recDate").getAsLong());
                    row.addProperty("toolType", m.get("toolType").getAsInt());
                    return row;
                }));
        // Meditation and sleep-aid tracks
        server.route("/api/xmlyMusic/getUserMusicInfoByType", Shape.WRAPPED, call -> musicPage(server, call));
        server.route("/api/xmlyMusic/getUserMusicInfo", Shape.WRAPPED, call -> {
            call.user();
            List<JsonObject> albums = albums(server);
            synchronized (albums) {
                return new ArrayList<>(albums);
            }
        });
        server.route("/api/xmlyMusic/operLikeMusic", Shape.WRAPPED, call -> {
            Set<Long> liked = records(state, call.user().evvitixId).likedMusic;
            for (JsonElement id : call.body.getAsJsonArray("musicIdList")) {
                if (call.integer("operType", 1) == 3) {
                    liked.remove(id.getAsLong());
                } else {
                    liked.add(id.getAsLong());
                }
            }
            return null;
        });
        // Temperature
        server.route("/api/user/uploadTemperature", Shape.WRAPPED, call -> {
            JsonElement t = call.body.get("temperature");
            if (t == null || t.isJsonNull()) {
                throw new ApiError(-1005, "temperature is required");
            }
            JsonObject m = new JsonObject();
            m.addProperty("temperature", t.getAsDouble());
            m.addProperty("recDate", recDate(call));
            records(state, call.user().evvitixId).temperatures.add(m);
            return null;
        });
        server.route("/api/user/pageQryTemperatureList", Shape.WRAPPED, call -> page(call,
                records(state, call.reader().evvitixId).temperatures, "temperatureRecordList", m -> {
                    double t = m.get("temperature").getAsDouble();
                    JsonObject row = new JsonObject();
                    row.addProperty("temperature", String.format(Locale.US, "%.1f", t));
                    row.addProperty("isDanger", t >= FEVER);
                    row.addProperty("recDate", m.get("recDate").getAsLong());
                    return row;
                }));
        server.route("/api/user/dealUserTemperatureConf", Shape.WRAPPED, call -> {
            State.User user = call.user();
            records(state, user.evvitixId).temperatureConf = call.object("record");
            user.index.put("temperatureInfo", call.object("record"));
            return null;
        });
    }

    /**
     * A page of the track catalogue (XiMaMusicBean: currentPage, existNextPage, dataList): the tracks
     * of the album whose typeId is the record sent, or for any other record (the meditation page
     * sends the user's id) the tracks outside the albums.
     */
    private static Map<String, Object> musicPage(ServerStub server, Call call) throws ApiError {
        call.user();
        int page = Math.max(1, call.integer("currentPage", 1));
        int size = Math.max(1, call.integer("pageSize", 20));
        int record = call.integer("record", -1);
        boolean album = false;
        synchronized (albums(server)) {
            for (JsonObject a : albums(server)) {
                album |= a.get("typeId").getAsInt() == record;
            }
        }
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> catalogue = music(server);
        synchronized (catalogue) {
            for (JsonObject track : catalogue) {
                if (album ? track.has("typeId") && track.get("typeId").getAsInt() == record : !track.has("typeId")) {
                    all.add(track);
                }
            }
        }
        JsonArray dataList = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            dataList.add(all.get(i));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("currentPage", page);
        answer.put("existNextPage", all.size() > page * size);
        answer.put("dataList", dataList);
        return answer;
    }

    /** Stores the night the app sent (SleepUpdateModel: {deviceSource, evvitixId, data}). */
    private static Object saveNight(State state, Call call) throws ApiError {
        State.User user = call.user();
        JsonObject data = call.object("data");
        String recDate = data.has("recDate") && !data.get("recDate").isJsonNull() ? data.get("recDate").getAsString() : null;
        if (recDate == null || recDate.isEmpty()) {
            throw new ApiError(-1005, "recDate is required");
        }
        if (!data.has("deviceSource")) {
            data.addProperty("deviceSource", call.integer("deviceSource", 2));
        }
        records(state, user.evvitixId).nights.put(recDate, data);
        return null;
    }

    /**
     * Stores the night slept with the phone (or the span a device's too short night is worked out
     * from): beginDate and endDate in milliseconds. It is kept like an uploaded night, on the day
     * it ends, with its times of day; the phone measures no phases, so the whole span counts as
     * light sleep, also in its detail (one segment, in the form a device's night comes with:
     * SleepDetailModel, dataType 1 light as the report reads it), and deviceSource 1 marks it as the phone's (2 is the device's).
     */
    private static Object savePhoneNight(State state, Call call) throws ApiError {
        State.User user = call.user();
        JsonElement b = call.body.get("beginDate");
        JsonElement e = call.body.get("endDate");
        if (b == null || b.isJsonNull() || e == null || e.isJsonNull() || e.getAsLong() <= b.getAsLong()) {
            throw new ApiError(-1005, "beginDate before endDate is required");
        }
        long begin = b.getAsLong();
        long end = e.getAsLong();
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.US);
        JsonObject night = new JsonObject();
        night.addProperty("recDate", day(end));
        night.addProperty("beginTime", time.format(begin));
        night.addProperty("endTime", time.format(end));
        night.addProperty("deepsleepTime", 0);
        night.addProperty("lightsleepTime", (int) ((end - begin) / 60000));
        night.addProperty("soberTime", 0);
        night.addProperty("deviceSource", 1);
        JsonObject segment = new JsonObject();
        segment.add("startTime", night.get("beginTime"));
        segment.add("endTime", night.get("endTime"));
        segment.addProperty("dataType", 1);
        segment.addProperty("dataIndex", 0);
        JsonObject detail = new JsonObject();
        detail.addProperty("dataTotal", 1);
        detail.add("detail", new JsonArray());
        detail.getAsJsonArray("detail").add(segment);
        night.add("sleepDetailModel", detail);
        records(state, user.evvitixId).nights.put(day(end), night);
        return null;
    }

    private static int minutes(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /**
     * The day's report (TodaySleepMsgBean) worked out from the phases: total = deep + light + awake;
     * the score gives up to 60 points for time asleep (full at 8 hours), up to 30 for the deep share
     * (full at a quarter of the sleep) and up to 10 for little time awake (minus one a 6 minutes).
     */
    static JsonObject report(State.User user, JsonObject night) throws ApiError {
        int deep = minutes(night, "deepsleepTime");
        int light = minutes(night, "lightsleepTime");
        int awake = minutes(night, "soberTime");
        int asleep = deep + light;
        int score = 0;
        if (asleep > 0) {
            score = Math.min(asleep, 480) * 60 / 480
                    + Math.min(deep * 4, asleep) * 30 / asleep
                    + Math.max(0, 10 - awake / 6);
        }
        JsonObject r = new JsonObject();
        try {
            r.addProperty("recDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(night.get("recDate").getAsString()).getTime());
        } catch (ParseException e) {
            throw new ApiError(500, "bad recDate");
        }
        r.addProperty("evvitixId", user.evvitixId);
        r.addProperty("totalTime", asleep + awake);
        r.addProperty("deepsleepTime", deep);
        r.addProperty("lightsleepTime", light);
        r.addProperty("soberTime", awake);
        r.add("beginTime", night.get("beginTime"));
        r.add("endTime", night.get("endTime"));
        r.add("evvitixSn", night.get("evvitixSn"));
        // The detail the night came with (SleepUpdateModel's sleepDetailModel), as the JSON text
        // the report's sleepDetail carries.
        JsonElement detail = night.get("sleepDetailModel");
        r.add("sleepDetail", detail == null || detail.isJsonNull() ? night.get("sleepDetail") : new JsonPrimitive(detail.toString()));
        r.addProperty("sleepScore", score);
        r.addProperty("deviceSource", minutes(night, "deviceSource"));
        return r;
    }

    /** The score of a user's night of the day (the report's), -1 without a night. */
    private static int score(State state, State.User user, String day) throws ApiError {
        JsonObject night = records(state, user.evvitixId).nights.get(day);
        return night == null ? -1 : report(user, night).get("sleepScore").getAsInt();
    }

    /**
     * The day's sleep ranking against the operator's task (State.sleepTask; none, no answer): the
     * user's score (none without a night), how many users' nights reached the target that day, and
     * the reward's state: -1 not reached, 0 to take, 1 taken.
     */
    private static JsonObject sleepRank(State state, State.User user, String day) throws ApiError {
        JsonObject task = state.sleepTask;
        if (task == null) return null;
        int target = task.get("targetValue").getAsInt();
        int reached = 0;
        for (int id = 10001; state.userById(id) != null; id++) {
            if (score(state, state.userById(id), day) >= target) reached++;
        }
        int score = score(state, user, day);
        JsonObject rank = task.deepCopy();
        if (score >= 0) rank.addProperty("sleepScore", String.valueOf(score));
        rank.addProperty("todayFinishNum", reached);
        rank.addProperty("state", score < target ? -1 : records(state, user.evvitixId).sleepRewardDays.contains(day) ? 1 : 0);
        return rank;
    }

    /** recDate as sent (milliseconds), or now. */
    private static long recDate(Call call) {
        JsonElement e = call.body.get("recDate");
        return e == null || e.isJsonNull() ? System.currentTimeMillis() : e.getAsLong();
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis);
    }

    interface Row {
        JsonObject of(JsonObject measurement);
    }

    /**
     * A page of measurements grouped by day, newest day first (BaseRefreshBean: currentPage,
     * existNextPage, dataList of {recDay, listKey: rows newest first}); pageSize counts days.
     */
    private static Map<String, Object> page(Call call, List<JsonObject> measurements, String listKey, Row row) {
        int page = Math.max(1, call.integer("currentPage", 1));
        int size = Math.max(1, call.integer("pageSize", 10));
        TreeMap<String, List<JsonObject>> days = new TreeMap<>(Collections.reverseOrder());
        synchronized (measurements) {
            for (JsonObject m : measurements) {
                days.computeIfAbsent(day(m.get("recDate").getAsLong()), d -> new ArrayList<>()).add(m);
            }
        }
        List<String> keys = new ArrayList<>(days.keySet());
        JsonArray dataList = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(keys.size(), page * size); i++) {
            List<JsonObject> list = days.get(keys.get(i));
            list.sort((a, b) -> Long.compare(b.get("recDate").getAsLong(), a.get("recDate").getAsLong()));
            JsonObject dayItem = new JsonObject();
            dayItem.addProperty("recDay", list.get(0).get("recDate").getAsLong());
            JsonArray rows = new JsonArray();
            for (JsonObject m : list) {
                rows.add(row.of(m));
            }
            dayItem.add(listKey, rows);
            dataList.add(dayItem);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("currentPage", page);
        answer.put("existNextPage", keys.size() > page * size);
        answer.put("dataList", dataList);
        return answer;
    }
}
