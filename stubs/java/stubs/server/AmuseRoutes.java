// Part of the server stand-in (stubs.server.ServerStub): the amuse games (turntable players and
// records, Morse passwords, their templates and their pushes, throw-kiss scores and ranking, user lookup by id,
// the user's card pictures);
// legacy HttpUtils endpoints, flat answers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * Kept in the user's index: "barPlayers" (the turntable players, imageId/imageUrl/name),
 * "playerImages" (the pictures uploaded for players, imageId/imageUrl in the object store), "barTurns"
 * (saved games as sent), "wenwnePasswords" (Morse password bindings, key "id"), "kissGames" (throw-kiss
 * games as sent), "optionImages" (the user's card pictures, one per optionId). Throw-kiss ranking:
 * each user's best game, ranked by score across users.
 */
public final class AmuseRoutes {
    /** The ten Morse passwords every user may bind (one binding each). */
    static final String[] TEMPLATES = {"LOVE", "MISS", "KISS", "HUG", "HI", "OK", "YES", "NO", "CALL", "HOME"};
    static final int PLAYERS = 8;
    static final int ERROR_NOT_FOUND = -1201;

    private AmuseRoutes() {
    }

    public static void register(ServerStub server) {
        State state = server.state;
        Map<Integer, JsonObject> bestKiss = new ConcurrentHashMap<>();
        int[] nextId = {1};
        server.route("/api/game/qryDefaultPlayer", Shape.FLAT, call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("barPlayerList", players(call.user()));
            return answer;
        });
        server.route("/api/game/updPlayerImage", Shape.FLAT, call -> {
            JsonArray players = players(call.user());
            int imageId = call.integer("imageId", -1);
            for (JsonElement p : players) {
                if (p.getAsJsonObject().get("imageId").getAsInt() == imageId) {
                    for (String key : new String[]{"imageUrl", "name"}) {
                        if (call.body.has(key)) p.getAsJsonObject().add(key, call.body.get(key));
                    }
                    return null;
                }
            }
            if (imageId == -1 && call.body.has("headImage")) {
                // A new picture (a player added with a photo, or a player's photo changed): kept in
                // the object store under a new imageId, which with its address is the answer.
                State.User user = call.user();
                byte[] image = java.util.Base64.getMimeDecoder().decode(UserRoutes.required(call, "headImage"));
                JsonArray pictures = list(user, "playerImages");
                synchronized (pictures) {
                    JsonObject picture = new JsonObject();
                    int id = PLAYERS + pictures.size() + 1;
                    picture.addProperty("imageId", id);
                    picture.addProperty("imageUrl", AlbumRoutes.putObject(state, "player/" + user.evvitixId + "/" + id + ".png", image));
                    pictures.add(picture);
                    return picture;
                }
            }
            throw new ApiError(ERROR_NOT_FOUND, "no such player");
        });
        // The user's own pictures for the amuse and safety cards (OptionImgBean: optionId, storePath in the object store).
        server.route("/api/user/updOptionImage", Shape.FLAT, call -> {
            State.User user = call.user();
            String optionId = UserRoutes.required(call, "optionId");
            byte[] image = java.util.Base64.getMimeDecoder().decode(UserRoutes.required(call, "image"));
            JsonObject option = new JsonObject();
            option.addProperty("optionId", Integer.parseInt(optionId));
            option.addProperty("storePath", AlbumRoutes.putObject(state, "option/" + user.evvitixId + "/" + optionId + "-" + System.nanoTime() + ".jpg", image));
            JsonArray options = list(user, "optionImages");
            synchronized (options) {
                JsonObject old = find(options, "optionId", optionId);
                if (old != null) options.remove(old);
                options.add(option);
            }
            return null;
        });
        server.route("/api/user/qryOptionImage", Shape.WRAPPED, call -> list(call.user(), "optionImages"));
        server.route("/api/user/defaultOptionImage", Shape.WRAPPED, call -> {
            JsonArray options = list(call.user(), "optionImages");
            synchronized (options) {
                JsonObject old = find(options, "optionId", UserRoutes.required(call, "optionId"));
                if (old == null) throw new ApiError(ERROR_NOT_FOUND, "no such picture");
                options.remove(old);
            }
            return null;
        });
        server.route("/api/game/addBarTurn", Shape.FLAT, call -> {
            list(call.user(), "barTurns").add(call.body);
            return null;
        });
        server.route("/api/user/qryUser", Shape.FLAT, call -> {
            call.user();
            JsonArray found = new JsonArray();
            try {
                State.User user = state.userById(Integer.parseInt(call.string("evvitixId").trim()));
                if (user != null) found.add(user.info);
            } catch (NumberFormatException | NullPointerException ignored) {
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("userInfoList", found);
            return answer;
        });
        server.route("/api/user/wenwnePassword/template/qry", Shape.FLAT, call -> {
            JsonArray bound = list(call.user(), "wenwnePasswords");
            JsonArray records = new JsonArray();
            for (String password : TEMPLATES) {
                JsonObject template = new JsonObject();
                template.addProperty("evvitixPassword", password);
                template.addProperty("content", "");
                template.addProperty("ifSetted", find(bound, "evvitixPassword", password) != null);
                template.addProperty("ifDefaultSendSms", false);
                records.add(template);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("records", records);
            return answer;
        });
        server.route("/api/user/wenwnePassword/qry", Shape.FLAT, call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("records", list(call.user(), "wenwnePasswords"));
            return answer;
        });
        // operType 1 adds the listed bindings, 2 replaces them by id, 3 deletes them by id.
        server.route("/api/user/wenwnePassword/deal", Shape.FLAT, call -> {
            JsonArray bound = list(call.user(), "wenwnePasswords");
            int operType = call.integer("operType", 1);
            JsonElement deal = call.body.get("dealList");
            if (deal == null || !deal.isJsonArray()) throw new ApiError(-1, "dealList missing");
            JsonArray ids = new JsonArray();
            synchronized (bound) {
                for (JsonElement element : deal.getAsJsonArray()) {
                    JsonObject item = element.getAsJsonObject();
                    JsonObject same = find(bound, "evvitixPassword", item.get("evvitixPassword").getAsString());
                    if (operType == 1) {
                        if (same != null) throw new ApiError(-1, "password already set");
                        item.addProperty("id", nextId[0]++);
                        bound.add(item);
                    } else {
                        JsonObject old = find(bound, "id", item.get("id").getAsString());
                        if (old == null) throw new ApiError(ERROR_NOT_FOUND, "no such password");
                        if (same != null && same != old) throw new ApiError(-1, "password already set");
                        bound.remove(old);
                        if (operType == 2) bound.add(item);
                    }
                    ids.add(item.get("id"));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("successIdList", ids);
            return answer;
        });
        // The ring tapped a saved password: its message reaches its target as a password notice
        // (pushType 3003) and as a push (pushType 3003, pushBigType 3) whose body, a JSON text, holds
        // the message ("content") and the password ("evvitixPassword") the target's phone plays on its ring.
        server.route("/api/user/wenwnePassword/push", Shape.FLAT, call -> {
            State.User user = call.user();
            String password = UserRoutes.required(call, "evvitixPassword");
            JsonObject saved = find(list(user, "wenwnePasswords"), "evvitixPassword", password);
            State.User target = saved == null ? null : state.userById(saved.get("targetEvvitixId").getAsInt());
            if (target == null) throw new ApiError(ERROR_NOT_FOUND, "no such password");
            String content = saved.has("content") ? saved.get("content").getAsString() : "";
            state.addNotice(target.evvitixId, "Morse password " + password + " from " + user.evvitixId, content, 3003);
            JsonObject body = new JsonObject();
            body.addProperty("content", content);
            body.addProperty("evvitixPassword", password);
            JsonObject push = new JsonObject();
            push.addProperty("pushType", 3003);
            push.addProperty("pushBigType", 3);
            push.addProperty("body", body.toString());
            State.push(target, push);
            return null;
        });
        server.route("/api/game/allKiss/updScoreInfo", Shape.FLAT, call -> {
            State.User user = call.user();
            list(user, "kissGames").add(call.body);
            int score = call.integer("score", 0);
            JsonObject best = bestKiss.get(user.evvitixId);
            boolean isNewRecord = best == null || score > best.get("score").getAsInt();
            if (isNewRecord) {
                best = call.body.deepCopy();
                best.addProperty("recDate", System.currentTimeMillis());
                best.add("allKissUserInfo", user.info);
                bestKiss.put(user.evvitixId, best);
            }
            List<JsonObject> ranking = ranking(bestKiss);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("hitRate", call.integer("hitRate", 0));
            answer.put("maxScore", best.get("score").getAsInt());
            answer.put("maxRanking", ranking.indexOf(best) + 1);
            answer.put("isNewRecord", isNewRecord);
            return answer;
        });
        server.route("/api/game/allKiss/getRankingList", Shape.FLAT, call -> {
            call.user();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("allKissRankingList", ranking(bestKiss));
            return answer;
        });
    }

    private static List<JsonObject> ranking(Map<Integer, JsonObject> bestKiss) {
        List<JsonObject> ranking = new ArrayList<>(bestKiss.values());
        ranking.sort((a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt());
        return ranking;
    }

    /** The user's turntable players: the eight default ones until the user changes them. */
    private static JsonArray players(State.User user) {
        return (JsonArray) user.index.computeIfAbsent("barPlayers", k -> {
            JsonArray players = new JsonArray();
            for (int i = 1; i <= PLAYERS; i++) {
                JsonObject player = new JsonObject();
                player.addProperty("imageId", i);
                player.addProperty("imageUrl", "");
                player.addProperty("name", "Player " + i);
                players.add(player);
            }
            return players;
        });
    }

    static JsonArray list(State.User user, String key) {
        return (JsonArray) user.index.computeIfAbsent(key, k -> new JsonArray());
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }
}
