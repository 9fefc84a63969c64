// Part of the server stand-in (stubs.server.ServerStub): the couple's memorial days and the user's
// schedule (legacy HttpUtils endpoints, flat answers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * Memorial days (MemorialModel, key "id") live in the couple record's "memorialDays"; schedules
 * (ScheduleModel, key "scheduleId") in the user's index "schedules". deal: operType 1 add,
 * 2 update, 3 delete, 4 (schedules) done.
 */
final class DiaryRoutes {
    static final int ADD = 1;
    static final int UPDATE = 2;
    static final int DELETE = 3;
    static final int DONE = 4;
    static final int ERROR_NOT_FOUND = -1201;

    private DiaryRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        server.route("/api/user/memorialDay/deal", Shape.FLAT,
                call -> deal(list(state.couple(call.user()), "memorialDays"), "id", call));
        server.route("/api/user/memorialDay/list", Shape.FLAT, call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("memorialDayList", list(state.couple(call.user()), "memorialDays"));
            // Public holidays are reference data the stand-in does not have.
            answer.put("holidayDefList", new JsonArray());
            return answer;
        });
        server.route("/api/user/schedule/deal", Shape.FLAT, call -> deal(schedules(call.user()), "scheduleId", call));
        server.route("/api/user/schedule/fromToday", Shape.FLAT, call -> {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            JsonArray records = new JsonArray();
            for (JsonElement schedule : schedules(call.user())) {
                JsonObject item = schedule.getAsJsonObject();
                if (!item.has("remindTime") || item.get("remindTime").getAsLong() >= today.getTimeInMillis()) {
                    records.add(item);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("records", records);
            return answer;
        });
        // Default reminder texts are reference data the stand-in does not have.
        server.route("/api/user/commonRemindDef/list", Shape.FLAT, call -> {
            call.user();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("records", new JsonArray());
            return answer;
        });
    }

    static JsonArray list(JsonObject owner, String key) {
        synchronized (owner) {
            if (!owner.has(key)) {
                owner.add(key, new JsonArray());
            }
            return owner.getAsJsonArray(key);
        }
    }

    static JsonArray schedules(State.User user) {
        synchronized (user.index) {
            Object list = user.index.get("schedules");
            if (list == null) {
                list = new JsonArray();
                user.index.put("schedules", list);
            }
            return (JsonArray) list;
        }
    }

    /** Applies operType to the record ("record", a JSON object or JSON text); answers {"record": saved or null}. */
    private static Map<String, Object> deal(JsonArray records, String idKey, Call call) throws ApiError {
        JsonElement raw = call.body.get("record");
        JsonObject record = raw != null && raw.isJsonPrimitive()
                ? new com.google.gson.JsonParser().parse(raw.getAsString()).getAsJsonObject() : call.object("record");
        int operType = call.integer("operType", ADD);
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (records) {
            if (operType == ADD) {
                int next = 1;
                for (JsonElement item : records) {
                    next = Math.max(next, item.getAsJsonObject().get(idKey).getAsInt() + 1);
                }
                record.addProperty(idKey, next);
                records.add(record);
                answer.put("record", record);
                return answer;
            }
            int id = record.get(idKey).getAsInt();
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getAsJsonObject().get(idKey).getAsInt() == id) {
                    if (operType == DELETE) {
                        records.remove(i);
                        answer.put("record", null);
                    } else {
                        if (operType == DONE) {
                            record.addProperty("state", 1);
                        }
                        records.set(i, record);
                        answer.put("record", record);
                    }
                    return answer;
                }
            }
        }
        throw new ApiError(ERROR_NOT_FOUND, "no such record");
    }
}
