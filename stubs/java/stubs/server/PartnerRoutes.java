// Part of the server stand-in (stubs.server.ServerStub): binding and unbinding partners.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * Partner binding: one user looks another up (qryLoversBindStatus), asks to bind (bindLovers
 * actType 1, kept in the asked user's index "bindRequests" with a notice and a push, pushType 3
 * and pushBigType 3), the asked one accepts (rslt 1) or refuses (rslt 2) with confirmBindLovers,
 * which makes both users' couple record (UserLovers, loverSts 2 = bound). bindLovers actType 2
 * breaks up at once and tells the partner (a notice and a push, pushType 4, on which the partner's
 * phone forgets the couple); cancelBindLovers drops the caller's record of a partner who already
 * left. A user's QR code (scanQrCode) finds that user; an event code (State.eventCodes) gives its
 * diamonds once a user.
 */
final class PartnerRoutes {
    static final int BOUND = 2;
    static final int ERROR_NO_USER = -1301;
    static final int ERROR_ALREADY_BOUND = -1302;
    static final int ERROR_NO_REQUEST = -1303;
    /** The scan type of a user's code (the app's MineFragment.longTimeout). */
    static final int SCAN_USER = 20000;
    /** The scan type of an event code (MineFragment.shortTimeout: the reward dialog). */
    static final int SCAN_EVENT = 10000;

    private PartnerRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        // Lookup by evvitixId or phone number: the user found and whether that user is bound (the
        // legacy path answers beside rspInfo, the new one in data).
        server.route("/api/user/qryLoversBindStatus", Shape.FLAT, call -> status(state, call));
        server.route("/api/user/new/qryLoversBindStatus", Shape.WRAPPED, call -> status(state, call));
        server.route("/api/user/bindLovers", Shape.FLAT, call -> bind(state, call));
        server.route("/api/user/confirmBindLovers", Shape.FLAT, call -> confirm(state, call));
        server.route("/api/user/cancelBindLovers", Shape.WRAPPED, call -> {
            call.user().lovers = null;
            return null;
        });
        // Legacy: the couple record's fields beside rspInfo (read whole as UserLovers).
        server.route("/api/user/qryUserLovers", Shape.FLAT, call -> couple(call.user()));
        // The partner page's invitation of the caller (ScanLoverModel): its share texts name the
        // caller's id, its link is the server's invitation page.
        server.route("/api/user/qryMyLoversCodeInfo", Shape.WRAPPED, call -> {
            State.User user = call.user();
            Map<String, Object> invitation = new LinkedHashMap<>();
            invitation.put("shareTitle", "Be my partner on Evvitix");
            invitation.put("shareBody", "Bind with me on Evvitix: my ID is " + user.evvitixId);
            invitation.put("smsShareBody", "Bind with me on Evvitix: my ID is " + user.evvitixId + " " + server.baseUrl() + "h5/loverInvite?evvitixId=" + user.evvitixId);
            invitation.put("shareUrl", server.baseUrl() + "h5/loverInvite?evvitixId=" + user.evvitixId);
            return invitation;
        });
        // A scanned code (record): a user's own code (userInfo.userQrCode, given at sign-up) answers the
        // user scan type with the user to ask (scanInfo, ScanLoverBean); an event code answers, on the
        // user's first scan, the event scan type with its words and diamonds (scanInfo,
        // DiamondActivityBean; giveType 2 diamonds, the colour jewels, as the app's payType 2), which
        // join the user's; a code that is nobody's or already used answers resultCode -1 with its message (ScanBeanBean).
        server.route("/api/user/scanQrCode", Shape.WRAPPED, call -> {
            State.User user = call.user();
            String code = call.string("record");
            Map<String, Object> answer = new LinkedHashMap<>();
            JsonObject event;
            synchronized (state.eventCodes) {
                event = state.eventCodes.stream().filter(e -> e.get("code").getAsString().equals(code)).findFirst().orElse(null);
            }
            if (event != null && !user.eventCodesTaken.add(code)) {
                answer.put("resultCode", -1);
                answer.put("resultMsg", "You have already used this code");
                return answer;
            } else if (event != null) {
                user.jewels(event.get("diamonds").getAsInt(), event.get("words").getAsString());
                JsonObject gift = new JsonObject();
                gift.addProperty("giveNum", event.get("diamonds").getAsInt());
                gift.addProperty("giveType", 2);
                answer.put("resultCode", 0);
                answer.put("resultMsg", event.get("words").getAsString());
                answer.put("scanType", SCAN_EVENT);
                answer.put("scanInfo", gift.toString());
                return answer;
            }
            for (int id = 10001; state.userById(id) != null; id++) {
                State.User owner = state.userById(id);
                if (code != null && code.equals(owner.info.get("userQrCode").getAsString())) {
                    JsonObject scanned = new JsonObject();
                    scanned.addProperty("breqId", owner.evvitixId);
                    for (String key : new String[]{"nick", "headImage"}) {
                        if (owner.info.has(key)) {
                            scanned.add(key, owner.info.get(key));
                        }
                    }
                    answer.put("resultCode", 0);
                    answer.put("scanType", SCAN_USER);
                    answer.put("scanInfo", scanned.toString());
                    return answer;
                }
            }
            answer.put("resultCode", -1);
            answer.put("resultMsg", "No Evvitix user has this code");
            return answer;
        });
        server.page("/h5/loverInvite", query -> "<html><body><h1>Be my partner on Evvitix</h1><p>Find me by my ID "
                + query.get("evvitixId") + " under Mine, My partner.</p></body></html>");
    }

    /** The user's couple record; while unpaired one with loverSts 0 and no partner, as the app reads it. */
    static JsonObject couple(State.User user) {
        if (user.lovers != null) {
            return user.lovers;
        }
        JsonObject none = new JsonObject();
        none.addProperty("loverSts", 0);
        return none;
    }

    private static Object status(State state, Call call) throws ApiError {
        call.user();
        State.User found = find(state, call.string("qryId"));
        if (found == null) {
            return null;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("userInfo", found.info);
        answer.put("loverSts", found.lovers == null ? 0 : found.lovers.get("loverSts").getAsInt());
        return answer;
    }

    private static State.User find(State state, String qryId) {
        if (qryId == null) {
            return null;
        }
        try {
            State.User user = state.userById(Integer.parseInt(qryId.trim()));
            if (user != null) {
                return user;
            }
        } catch (NumberFormatException ignored) {
        }
        for (String countryCode : new String[]{"+86", "+1", "+44", "+7"}) {
            State.User user = state.userByPhone(countryCode, qryId.trim());
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    /** The caller asks breqId to bind (actType 1 or 3), or breaks up with the partner (actType 2). */
    private static Object bind(State state, Call call) throws ApiError {
        State.User user = call.user();
        int actType = call.integer("actType", 1);
        if (actType == 2) {
            State.User partner = CommandRoutes.partner(state, user);
            user.lovers = null;
            if (partner != null) {
                partner.lovers = null;
                notify(state, partner, user, "2");
            }
            return null;
        }
        State.User asked = find(state, call.string("breqId"));
        if (asked == null || asked == user) {
            throw new ApiError(ERROR_NO_USER, "no such user");
        }
        if (asked.lovers != null || user.lovers != null && CommandRoutes.partner(state, user) != null) {
            throw new ApiError(ERROR_ALREADY_BOUND, "already bound");
        }
        asked.index.put("bindRequest" + user.evvitixId, notify(state, asked, user, "1"));
        return null;
    }

    /** The caller (rspId) answers brspId's request: rslt 1 binds both, 2 refuses. */
    private static Object confirm(State state, Call call) throws ApiError {
        State.User user = call.user();
        State.User asker = find(state, call.string("brspId"));
        if (asker == null) {
            throw new ApiError(ERROR_NO_USER, "no such user");
        }
        Object request = user.index.remove("bindRequest" + asker.evvitixId);
        if (request == null) {
            // An answer to a break-up notice: the break-up has been made already.
            if (CommandRoutes.partner(state, user) == null) {
                return null;
            }
            throw new ApiError(ERROR_NO_REQUEST, "no such request");
        }
        if (call.integer("rslt", 2) == 1) {
            if (user.lovers != null || asker.lovers != null) {
                throw new ApiError(ERROR_ALREADY_BOUND, "already bound");
            }
            int loversId = state.nextLoversId();
            user.lovers = lovers(loversId, asker);
            asker.lovers = lovers(loversId, user);
        }
        return null;
    }

    private static JsonObject lovers(int loversId, State.User partner) {
        JsonObject lovers = new JsonObject();
        lovers.addProperty("loversId", loversId);
        lovers.addProperty("loverSts", BOUND);
        lovers.add("loversUserInfo", partner.info);
        return lovers;
    }

    /**
     * A notice to `to` about `from` (extParameters: actType, evvitixId, phoneId, nick, headImage) and
     * a push to `to`'s phone (a request: pushType 3, pushBigType 3; a break-up: pushType 4); returns its recId.
     */
    private static int notify(State state, State.User to, State.User from, String actType) {
        JsonObject ext = new JsonObject();
        ext.addProperty("actType", actType);
        ext.addProperty("evvitixId", String.valueOf(from.evvitixId));
        ext.addProperty("phoneId", from.phoneId);
        for (String key : new String[]{"nick", "headImage"}) {
            if (from.info.has(key)) {
                ext.add(key, from.info.get(key));
            }
        }
        int recId = state.addNotice(to.evvitixId, "1".equals(actType) ? "Partner request" : "Partner left",
                String.valueOf(from.evvitixId), 3);
        synchronized (to.notices) {
            for (JsonObject notice : to.notices) {
                if (notice.get("recId").getAsInt() == recId) {
                    notice.addProperty("extParameters", ext.toString());
                }
            }
        }
        JsonObject push = new JsonObject();
        push.addProperty("pushType", "1".equals(actType) ? 3 : 4);
        if ("1".equals(actType)) {
            push.addProperty("pushBigType", 3);
        }
        State.push(to, push);
        return recId;
    }
}
