// Part of the server stand-in (stubs.server.ServerStub): the couple's love tab (days together,
// background, location and home counts).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * The love tab's couple record (State.couple): the first day together and the day count from it,
 * the background picture, the location and the counts on the love home.
 */
final class LoveRoutes {
    private LoveRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        server.route("/api/love/updTogetherDay", Shape.WRAPPED, call -> {
            long day = call.body.get("togetherDay").getAsLong();
            state.couple(call.user()).addProperty("togetherDay", day);
            return null;
        });
        server.route("/api/love/getTogetherDayNum", Shape.WRAPPED, call -> daysTogether(state.couple(call.user())));
        server.route("/api/love/getLocationInfo", Shape.WRAPPED, call -> {
            State.User user = call.user();
            Map<String, Object> answer = location(state.couple(user));
            // The partner's location shows only while the partner's own switch is on.
            State.User partner = CommandRoutes.partner(state, user);
            answer.put("locationShow", partner != null && Boolean.TRUE.equals(partner.index.get("locationSwitch")));
            return answer;
        });
        server.route("/api/love/getHomeInfo", Shape.WRAPPED, call -> home(state.couple(call.user())));
        // Legacy upload (HttpUtils): the picture comes as base64 with its format; none means back to the default.
        server.route("/api/love/updTogetherBackgroud", Shape.FLAT, call -> {
            JsonObject couple = state.couple(call.user());
            String image = call.string("image");
            if (image == null || image.isEmpty()) {
                couple.remove("backgroudImage");
            } else {
                couple.addProperty("backgroudImage", "data:image/" + call.string("picFormat") + ";base64," + image);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("backgroudImage", couple.has("backgroudImage") ? couple.get("backgroudImage").getAsString() : null);
            return answer;
        });
    }

    /** Days since the first day together, that day being day 1; 0 while it is not set. */
    static int daysTogether(JsonObject couple) {
        if (!couple.has("togetherDay")) {
            return 0;
        }
        long first = startOfDay(couple.get("togetherDay").getAsLong());
        long today = startOfDay(System.currentTimeMillis());
        return (int) Math.round((today - first) / 86400000.0) + 1;
    }

    static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static Map<String, Object> location(JsonObject couple) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String key : new String[]{"backgroudImage", "latitude", "longitude"}) {
            answer.put(key, couple.has(key) ? couple.get(key).getAsString() : null);
        }
        answer.put("confessionShow", couple.has("confessionShow") && couple.get("confessionShow").getAsBoolean());
        return answer;
    }

    private static Map<String, Object> home(JsonObject couple) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("memorialDaySize", couple.has("memorialDays") ? couple.getAsJsonArray("memorialDays").size() : 0);
        answer.put("timeAlbumSize", couple.has("timeAlbum") ? couple.getAsJsonArray("timeAlbum").size() : 0);
        return answer;
    }
}
