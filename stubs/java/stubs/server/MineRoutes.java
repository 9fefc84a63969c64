// Part of the server stand-in (stubs.server.ServerStub): the mine tab (profile, questionnaire, settings, feedback).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * Profile changes (updUser: the fields sent in userInfo replace the stored ones; the answer is the
 * whole stored profile; updHeadImage: a new profile picture, kept in the object store) and feedback
 * (dealUserAdvice: kept in the user's "advices" list, newest last).
 */
final class MineRoutes {

    private MineRoutes() {
    }

    static void register(ServerStub server) {
        ServerStub.Route update = MineRoutes::updateUser;
        server.route("/api/user/updUser", Shape.FLAT, update);
        server.route("/api/user/new/updUser", Shape.FLAT, update);
        server.route("/api/user/dealUserAdvice", Shape.FLAT, MineRoutes::advice);
        server.route("/api/user/updHeadImage", Shape.FLAT, call -> headImage(server.state, call));
    }

    /** A new profile picture (base64 in headImage): kept in the object store, its address becomes the profile's headImage. */
    private static Map<String, Object> headImage(State state, Call call) throws ServerStub.ApiError {
        State.User user = call.user();
        byte[] image = java.util.Base64.getMimeDecoder().decode(UserRoutes.required(call, "headImage"));
        String url = AlbumRoutes.putObject(state, "head/" + user.evvitixId + "/" + System.nanoTime() + ".jpg", image);
        user.info.addProperty("headImage", url);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("headImageUrl", url);
        return answer;
    }

    private static Map<String, Object> updateUser(Call call) throws ServerStub.ApiError {
        State.User user = call.user();
        for (Map.Entry<String, JsonElement> field : call.object("userInfo").entrySet()) {
            // The account's keys stay the server's own.
            if (field.getKey().equals("password")) {
                // A new password (account security) becomes the account's; profile saves resend the hash.
                if (field.getValue().isJsonPrimitive() && !field.getValue().getAsString().isEmpty()) {
                    user.password = field.getValue().getAsString();
                }
            } else if (!field.getKey().equals("evvitixId") && !field.getKey().equals("phoneId") && !field.getKey().equals("countryCode")) {
                user.info.add(field.getKey(), field.getValue());
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("userInfo", user.info);
        return answer;
    }

    private static Object advice(Call call) throws ServerStub.ApiError {
        State.User user = call.user();
        JsonObject advice = call.body.deepCopy();
        advice.addProperty("createTime", System.currentTimeMillis());
        synchronized (user.advices) {
            user.advices.add(advice);
        }
        return null;
    }
}
