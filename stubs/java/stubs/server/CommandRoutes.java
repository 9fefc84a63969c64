// Part of the server stand-in (stubs.server.ServerStub): love commands, sweet words between
// partners and the location privacy switches.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * A user's love commands (CMDBean: id, content, instruction, colorType) kept in State.User.index
 * "commands"; a sweet word one partner sends is the other's last one, which a ring press answers (each pushed to
 * the other's phone); each partner's location switch, which the other sees as loverSwitch.
 */
final class CommandRoutes {
    static final int ADD = 1;
    static final int UPDATE = 2;
    static final int DELETE = 3;
    static final int ERROR_NO_PARTNER = -1101;
    static final int ERROR_NO_COMMAND = -1102;

    private CommandRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        server.route("/api/love/getCommand", Shape.WRAPPED, call -> commands(call.user()));
        server.route("/api/love/dealCommand", Shape.WRAPPED, call -> dealCommand(state, call));
        server.route("/api/user/new/sendSweetWord", Shape.WRAPPED, call -> sendSweetWord(state, call));
        server.route("/api/love/getLastSweetWordInfo", Shape.WRAPPED, call -> call.user().index.get("lastSweet"));
        server.route("/api/love/dealLocationSwitch", Shape.WRAPPED, call -> {
            call.user().index.put("locationSwitch", call.integer("record", 0) == 1);
            return null;
        });
        server.route("/api/love/getLocationSwitchInfo", Shape.WRAPPED, call -> {
            State.User user = call.user();
            State.User partner = partner(state, user);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("selfSwitch", Boolean.TRUE.equals(user.index.get("locationSwitch")));
            answer.put("loverSwitch", partner != null && Boolean.TRUE.equals(partner.index.get("locationSwitch")));
            return answer;
        });
    }

    static JsonArray commands(State.User user) {
        synchronized (user.index) {
            Object list = user.index.get("commands");
            if (list == null) {
                list = new JsonArray();
                user.index.put("commands", list);
            }
            return (JsonArray) list;
        }
    }

    /** operType 1 adds the record (giving it the next id), 2 replaces the one with its id, 3 removes it. */
    private static Object dealCommand(State state, Call call) throws ApiError {
        JsonArray commands = commands(call.user());
        JsonObject record = call.object("record");
        int operType = call.integer("operType", ADD);
        synchronized (commands) {
            if (operType == ADD) {
                int next = 1;
                for (JsonElement command : commands) {
                    next = Math.max(next, command.getAsJsonObject().get("id").getAsInt() + 1);
                }
                record.addProperty("id", next);
                commands.add(record);
                return null;
            }
            int id = record.get("id").getAsInt();
            for (int i = 0; i < commands.size(); i++) {
                if (commands.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                    if (operType == DELETE) {
                        commands.remove(i);
                    } else {
                        commands.set(i, record);
                    }
                    return null;
                }
            }
        }
        throw new ApiError(ERROR_NO_COMMAND, "no such command");
    }

    /** The partner of a user: the evvitixId in user.lovers.loversUserInfo. */
    static State.User partner(State state, State.User user) {
        if (user.lovers == null || !user.lovers.has("loversUserInfo")) {
            return null;
        }
        return state.userById(user.lovers.getAsJsonObject("loversUserInfo").get("evvitixId").getAsInt());
    }

    /**
     * actType 1: the sender's command commandId becomes the partner's last sweet word (LastSweetInfoBean), pushed
     * to the partner (pushType 6, sweetId, body the words); 2: a ring press answers the user's own last sweet word
     * (isRespond), pushed to the partner who sent it (pushType 6, actType 2); 3: the shake page was left, only counted.
     */
    @SuppressWarnings("unchecked")
    private static Object sendSweetWord(State state, Call call) throws ApiError {
        State.User user = call.user();
        if ("3".equals(call.string("actType"))) {
            user.index.merge("shakePageExits", 1, (a, b) -> (Integer) a + (Integer) b);
            return null;
        }
        if ("2".equals(call.string("actType"))) {
            Map<String, Object> sweet = (Map<String, Object>) user.index.get("lastSweet");
            if (sweet != null) {
                sweet.put("isRespond", true);
                State.User sender = partner(state, user);
                if (sender != null) {
                    State.push(sender, sweetPush("actType", 2));
                }
            }
            return java.util.Collections.singletonMap("isActionSuccuess", sweet != null);
        }
        State.User partner = partner(state, user);
        if (partner == null) {
            throw new ApiError(ERROR_NO_PARTNER, "no partner");
        }
        int commandId = call.integer("commandId", -1);
        JsonObject command = null;
        for (JsonElement item : commands(user)) {
            if (item.getAsJsonObject().get("id").getAsInt() == commandId) {
                command = item.getAsJsonObject();
            }
        }
        if (command == null || !command.has("content") || command.get("content").getAsString().isEmpty()) {
            throw new ApiError(ERROR_NO_COMMAND, "no such sweet word");
        }
        boolean partnerHasDevice = partner.index.get("userProdList") instanceof java.util.List
                && !((java.util.List<?>) partner.index.get("userProdList")).isEmpty();
        Map<String, Object> sweet = new LinkedHashMap<>();
        sweet.put("commandInfo", command);
        sweet.put("createTime", System.currentTimeMillis());
        sweet.put("isEnd", false);
        sweet.put("isRespond", false);
        sweet.put("sweetId", state.nextSweetId());
        sweet.put("loverHasDevice", partnerHasDevice);
        partner.index.put("lastSweet", sweet);
        JsonObject push = sweetPush("sweetId", (Integer) sweet.get("sweetId"));
        push.addProperty("body", command.get("content").getAsString());
        State.push(partner, push);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("isActionSuccuess", true);
        answer.put("loverHasDevice", partnerHasDevice);
        return answer;
    }

    /** A sweet-word push (pushType 6) with one field more. */
    private static JsonObject sweetPush(String field, int value) {
        JsonObject push = new JsonObject();
        push.addProperty("pushType", 6);
        push.addProperty(field, value);
        return push;
    }
}
