// Part of the server stand-in (stubs.server.ServerStub): bounty matches (create, find by code, join,
// sponsor, records, the match's web page), step challenges (offered, joined, shared, progress from the steps
// uploaded, reward) and the wallet's records and withdrawals.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * A bounty match (State.matches) is made by createBonusMatch from the form (CreateGameBean) and
 * opens once its originator's entry fee is paid; others find it by its code (groupPwd) and join
 * (partInMatch) or add to the pot (sponsorBonusMatch). Pay type 2 pays from the wallet at once;
 * 3 (WeChat) and 0 (Alipay) only hand out the payment request, and as no payment provider confirms
 * anything here, such an entry stays unpaid (the match stays closed, the player out). A match's
 * state: -1 not open (unpaid), 1 running, 0 ended; it runs totalDayNum days from its start.
 * <p>
 * Step challenges are State.challenges (SportGameBean fields, "type" 101 steps); joining costs
 * joinNeedCjNum colour jewels. A joined challenge's days count from the day joined: a day is done
 * when that day's uploaded steps reach stepNum; a past day missed fails it (state -1), all days done
 * finish it (1), its reward (colour jewels) taken once (2); running, 0.
 */
final class MatchRoutes {
    static final int ERROR_NO_MATCH = -1601;
    static final int ERROR_NO_CHALLENGE = -1602;
    static final long DAY_MS = 86400000L;
    private static final SecureRandom random = new SecureRandom();
    private static int nextId = 1;

    private MatchRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        server.route("/api/bonusMatch/createBonusMatch", Shape.WRAPPED, call -> create(server, call));
        server.route("/api/bonusMatch/partInMatch", Shape.WRAPPED, call -> join(server, call, false));
        server.route("/api/bonusMatch/sponsorBonusMatch", Shape.WRAPPED, call -> join(server, call, true));
        server.route("/api/bonusMatch/qryBonusMatchInfo", Shape.WRAPPED, call -> {
            call.user();
            JsonObject match = find(state, "groupPwd", UserRoutes.required(call, "record"));
            return match == null ? null : summary(server, match);
        });
        server.route("/api/bonusMatch/qryBonusMatchShareInfo", Shape.WRAPPED, call -> {
            call.user();
            JsonObject match = match(state, call.integer("record", -1));
            JsonObject share = summary(server, match);
            for (String key : new String[]{"groupId", "groupPwd", "name", "totalDayNum"}) share.add(key, match.get(key));
            JsonArray heads = new JsonArray();
            for (JsonElement p : match.getAsJsonArray("players")) heads.add(p.getAsJsonObject().get("headImage"));
            share.addProperty("joinNum", heads.size());
            share.add("memberHeadImageList", heads);
            return share;
        });
        // The user's matches for the sport tab, newest first (the tab shows one or two).
        server.route("/api/bonusMatch/qryNewHomePageBonusMatchInfo", Shape.WRAPPED, call -> {
            List<JsonObject> mine = mine(state, call.user());
            List<JsonObject> home = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0 && home.size() < 2; i--) home.add(homeItem(server, mine.get(i)));
            return home;
        });
        server.route("/api/bonusMatch/qryMyBonusMatchRecord", Shape.WRAPPED, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject match : mine(state, call.user())) rows.add(0, record(server, match));
            return page(call, rows, "existNextPage", "dataList");
        });
        server.route("/api/bonusMatch/qryMyStatBonusMatchRecord", Shape.WRAPPED, call -> {
            int total = 0, finished = 0;
            for (JsonObject match : mine(state, call.user())) {
                total++;
                if (state(match) == 0) finished++;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("totalNum", total);
            answer.put("finishNum", finished);
            answer.put("rate", total == 0 ? "0%" : finished * 100 / total + "%");
            answer.put("totalReward", "0");
            return answer;
        });
        server.route("/api/wallet/qryWalletRecord", Shape.WRAPPED, call -> {
            State.User user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (user.walletRecords) {
                for (JsonObject r : user.walletRecords) rows.add(0, r);
            }
            return page(call, rows, "exitNextPage", "recordList");
        });
        // A withdrawal to the user's WeChat: the sum leaves the wallet at once, never more than it holds.
        server.route("/api/wallet/wechatTransfer", Shape.WRAPPED, call -> {
            State.User user = call.user();
            double money = Double.parseDouble(UserRoutes.required(call, "transferMoney"));
            synchronized (user) {
                if (money > user.walletMoney) throw new ApiError(ShopRoutes.ERROR_NO_MONEY, "not enough money in the wallet");
                user.walletMoney -= money;
                record(user, "Withdrawal to WeChat", money);
            }
            return null;
        });
        server.page("/h5/bonusMatch", query -> matchPage(server, match(state, Integer.parseInt(query.get("groupId")))));

        // Step challenges
        server.route("/api/challenge/qryTaskByType", Shape.WRAPPED, call -> {
            call.user();
            List<JsonObject> offered = new ArrayList<>();
            synchronized (state.challenges) {
                for (JsonObject c : state.challenges) {
                    if (c.get("type").getAsInt() == call.integer("record", -1)) offered.add(c);
                }
            }
            return offered;
        });
        server.route("/api/challenge/qryChallengeInfo", Shape.WRAPPED, call -> joinChallenge(state, call));
        server.route("/api/challenge/qryChallengeUserInfo", Shape.WRAPPED, call -> {
            call.user();
            int taskId = call.integer("taskId", -1);
            int type = call.integer("type", 0);
            List<JsonObject> people = new ArrayList<>();
            for (int id = 10001; state.userById(id) != null; id++) {
                State.User u = state.userById(id);
                for (JsonObject c : challenges(u)) {
                    JsonObject shown = progress(state, u, c);
                    if (c.get("taskId").getAsInt() == taskId && (type == 1) == (shown.get("state").getAsInt() >= 1)) {
                        JsonObject person = new JsonObject();
                        person.add("nick", u.info.get("nick"));
                        person.add("headImage", u.info.get("headImage"));
                        person.add("recDate", c.get("joinTime"));
                        people.add(person);
                    }
                }
            }
            return page(call, people, "existNextPage", "dataList");
        });
        // The sport tab's card: the user's running challenge (infoType 1), else the first one offered (0).
        server.route("/api/challenge/qryLatestChallenge", Shape.WRAPPED, call -> {
            State.User user = call.user();
            List<JsonObject> joined = challenges(user);
            for (int i = joined.size() - 1; i >= 0; i--) {
                JsonObject shown = progress(state, user, joined.get(i));
                if (shown.get("state").getAsInt() == 0 || shown.get("state").getAsInt() == 1) {
                    shown.addProperty("infoType", 1);
                    return shown;
                }
            }
            synchronized (state.challenges) {
                if (state.challenges.isEmpty()) return null;
                JsonObject offered = state.challenges.get(0).deepCopy();
                offered.addProperty("infoType", 0);
                return offered;
            }
        });
        // The user's challenges of a type with their progress (MyGameBean), newest first.
        server.route("/api/challenge/qryMyChallengeByType", Shape.WRAPPED, call -> {
            State.User user = call.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : challenges(user)) {
                if (c.get("type").getAsInt() == call.integer("record", -1)) mine.add(0, progress(state, user, c));
            }
            return mine;
        });
        server.route("/api/challenge/getMyStepChallengeDetail", Shape.WRAPPED, call -> {
            State.User user = call.user();
            return progress(state, user, challenge(user, call.integer("record", -1)));
        });
        server.route("/api/challenge/acceptReward", Shape.WRAPPED, call -> {
            State.User user = call.user();
            synchronized (user) {
                JsonObject c = challenge(user, call.integer("record", -1));
                if (progress(state, user, c).get("state").getAsInt() != 1) {
                    throw new ApiError(ERROR_NO_CHALLENGE, "no reward to take");
                }
                c.addProperty("rewardTaken", true);
                user.jewels(Integer.parseInt(c.get("reward").getAsString()), c.get("name").getAsString());
            }
            return null;
        });
        // A joined challenge's share (StepChallengeShareBean): its texts tell the challenge and the
        // days done so far, its link is the challenge's page.
        server.route("/api/challenge/shareStepChallenge", Shape.WRAPPED, call -> {
            State.User user = call.user();
            JsonObject shown = progress(state, user, challenge(user, call.integer("record", -1)));
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("shareTitle", "My step challenge: " + shown.get("name").getAsString());
            share.put("shareBody", shown.get("doneNum").getAsInt() + " of " + shown.get("totalDayNum").getAsInt()
                    + " days done, " + shown.get("stepNum").getAsInt() + " steps a day");
            share.put("shareUrl", server.baseUrl() + "h5/stepChallenge?evvitixId=" + user.evvitixId + "&record=" + shown.get("id").getAsInt());
            return share;
        });
        server.page("/h5/stepChallenge", query -> {
            State.User user = state.userById(Integer.parseInt(query.get("evvitixId")));
            if (user == null) throw new ApiError(ERROR_NO_CHALLENGE, "no such challenge");
            JsonObject shown = progress(state, user, challenge(user, Integer.parseInt(query.get("record"))));
            return "<html><body><h1>" + shown.get("name").getAsString() + "</h1><p>" + user.info.get("nick").getAsString() + ": "
                    + shown.get("doneNum").getAsInt() + " of " + shown.get("totalDayNum").getAsInt() + " days done, "
                    + shown.get("stepNum").getAsInt() + " steps a day</p></body></html>";
        });
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    // ---- bounty matches ----

    private static JsonObject find(State state, String key, String value) {
        synchronized (state.matches) {
            for (JsonObject m : state.matches) {
                if (m.get(key).getAsString().equals(value)) return m;
            }
        }
        return null;
    }

    private static JsonObject match(State state, int groupId) throws ApiError {
        JsonObject match = find(state, "groupId", String.valueOf(groupId));
        if (match == null) throw new ApiError(ERROR_NO_MATCH, "no such match");
        return match;
    }

    /** The matches the user made or plays in, oldest first. */
    private static List<JsonObject> mine(State state, State.User user) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (state.matches) {
            for (JsonObject m : state.matches) {
                if (m.get("originatorId").getAsInt() == user.evvitixId || player(m, user) != null) mine.add(m);
            }
        }
        return mine;
    }

    private static JsonObject player(JsonObject match, State.User user) {
        for (JsonElement p : match.getAsJsonArray("players")) {
            if (p.getAsJsonObject().get("evvitixId").getAsInt() == user.evvitixId) return p.getAsJsonObject();
        }
        return null;
    }

    static int state(JsonObject match) {
        if (match.getAsJsonArray("players").size() == 0) return -1;
        return System.currentTimeMillis() >= endDate(match) ? 0 : 1;
    }

    private static long endDate(JsonObject match) {
        return match.get("startDate").getAsLong() + match.get("totalDayNum").getAsInt() * DAY_MS;
    }

    /** The pot: every player's entry fee and what sponsors added. */
    private static String totalMoney(JsonObject match) {
        return ShopRoutes.money(match.get("joinMoney").getAsInt() * match.getAsJsonArray("players").size() + match.get("sponsored").getAsDouble());
    }

    private static String webUrl(ServerStub server, JsonObject match) {
        return server.baseUrl() + "h5/bonusMatch?groupId=" + match.get("groupId").getAsInt();
    }

    /** SearchBountyResultBean fields. */
    private static JsonObject summary(ServerStub server, JsonObject match) {
        State.User originator = server.state.userById(match.get("originatorId").getAsInt());
        JsonObject s = new JsonObject();
        s.add("startDate", match.get("startDate"));
        s.addProperty("endDate", endDate(match));
        s.addProperty("totalMoney", totalMoney(match));
        s.add("originator", originator.info.get("nick"));
        s.add("originatorHeadImage", originator.info.get("headImage"));
        s.add("stepNum", match.get("stepNum"));
        s.addProperty("state", state(match));
        s.addProperty("webUrl", webUrl(server, match));
        return s;
    }

    private static JsonObject homeItem(ServerStub server, JsonObject match) {
        JsonObject s = summary(server, match);
        s.add("groupId", match.get("groupId"));
        s.add("originatorId", match.get("originatorId"));
        return s;
    }

    /** ApplyRecordListBean.DataListBean fields; each player may win an equal share of the pot. */
    private static JsonObject record(ServerStub server, JsonObject match) {
        JsonObject r = summary(server, match);
        int players = match.getAsJsonArray("players").size();
        for (String key : new String[]{"groupId", "name", "createTime"}) r.add(key, match.get(key));
        r.addProperty("joinNum", players);
        r.addProperty("failNum", 0);
        r.addProperty("mayGetMoney", players == 0 ? "0" : ShopRoutes.money(Double.parseDouble(totalMoney(match)) / players));
        long days = Math.max(0, Math.min(match.get("totalDayNum").getAsInt(), (System.currentTimeMillis() - match.get("startDate").getAsLong()) / DAY_MS));
        r.addProperty("progress", days + "/" + match.get("totalDayNum").getAsInt());
        return r;
    }

    /** A page of rows: currentPage, the next-page flag and the rows under the keys the bean reads. */
    private static Map<String, Object> page(Call call, List<JsonObject> rows, String nextKey, String listKey) {
        int page = Math.max(1, call.integer("currentPage", 1));
        int size = Math.max(1, call.integer("pageSize", 20));
        int from = Math.min((page - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("currentPage", page);
        answer.put(nextKey, to < rows.size());
        answer.put(listKey, new ArrayList<>(rows.subList(from, to)));
        return answer;
    }

    /** ApplyGameBean: resultCode 0 with, for WeChat or Alipay, the payment request in reserver2; -1 and resultMsg when refused. */
    private static Map<String, Object> result(int code, String msg, Object payment) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("resultCode", code);
        answer.put("resultMsg", msg);
        answer.put("reserver2", payment);
        return answer;
    }

    /** Adds the wallet record of money taken out. */
    private static void record(State.User user, String what, double money) {
        JsonObject r = new JsonObject();
        r.addProperty("operName", what);
        r.addProperty("operNum", "-" + ShopRoutes.money(money));
        r.addProperty("operRecDate", System.currentTimeMillis());
        synchronized (user.walletRecords) {
            user.walletRecords.add(r);
        }
    }

    /** Pays money: from the wallet at once (true), or hands out the provider's payment request, which nobody confirms here. */
    private static Object pay(State.User user, int payType, double money, String what, String orderId, boolean[] paid) throws ApiError {
        switch (payType) {
            case 2:
                synchronized (user) {
                    if (user.walletMoney < money) return null;
                    user.walletMoney -= money;
                    record(user, what, money);
                }
                paid[0] = true;
                return "";
            case 3: {
                Map<String, Object> req = new LinkedHashMap<>();
                req.put("partnerId", "stand-in");
                req.put("prepayId", "wx" + orderId);
                req.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                req.put("timeStamp", (int) (System.currentTimeMillis() / 1000));
                req.put("packageStr", "Sign=WXPay");
                req.put("sign", ServerStub.md5(orderId + req.get("nonceStr")));
                return req;
            }
            case 0:
                return "out_trade_no=" + orderId + "&total_amount=" + ShopRoutes.money(money);
            default:
                throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "unknown payType");
        }
    }

    private static Map<String, Object> create(ServerStub server, Call call) throws ApiError {
        State.User user = call.user();
        JsonObject form = call.object("bonusMatchBean");
        String name = UserRoutes.required(form, "name");
        int joinMoney = Integer.parseInt(UserRoutes.required(form, "joinMoney"));
        if (joinMoney <= 0) throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "joinMoney missing");
        JsonObject match = new JsonObject();
        match.addProperty("groupId", nextId());
        match.addProperty("groupPwd", String.format("%06d", random.nextInt(1000000)));
        match.addProperty("name", name);
        match.addProperty("originatorId", user.evvitixId);
        match.addProperty("joinMoney", joinMoney);
        match.addProperty("stepNum", Integer.parseInt(UserRoutes.required(form, "stepNum")));
        match.addProperty("totalDayNum", Math.max(1, form.has("totalDayNum") ? form.get("totalDayNum").getAsInt() : 1));
        long start = form.has("startTime") && !form.get("startTime").isJsonNull() ? form.get("startTime").getAsLong() : System.currentTimeMillis();
        match.addProperty("startDate", start);
        match.addProperty("createTime", System.currentTimeMillis());
        match.addProperty("sponsored", 0);
        match.add("players", new JsonArray());
        boolean[] paid = {false};
        Object payment = pay(user, call.integer("payType", 0), joinMoney, "Bounty match " + name, "M" + match.get("groupId").getAsInt(), paid);
        if (payment == null) return result(-1, "not enough money in the wallet", null);
        if (paid[0]) addPlayer(match, user);
        synchronized (server.state.matches) {
            server.state.matches.add(match);
        }
        return result(0, "", payment);
    }

    private static void addPlayer(JsonObject match, State.User user) {
        JsonObject player = new JsonObject();
        player.addProperty("evvitixId", user.evvitixId);
        player.add("nick", user.info.get("nick"));
        player.add("headImage", user.info.get("headImage"));
        player.addProperty("joinTime", System.currentTimeMillis());
        match.getAsJsonArray("players").add(player);
    }

    /** Joining (the entry fee) or sponsoring (sponsorMoney into the pot) a running match. */
    private static Map<String, Object> join(ServerStub server, Call call, boolean sponsor) throws ApiError {
        State.User user = call.user();
        JsonObject match = match(server.state, call.integer("groupId", -1));
        synchronized (match) {
            if (state(match) != 1) return result(-1, "the match is not open", null);
            if (!sponsor && player(match, user) != null) return result(-1, "already in this match", null);
            double money = sponsor ? call.integer("sponsorMoney", 0) : match.get("joinMoney").getAsInt();
            if (money <= 0) return result(-1, "no amount", null);
            boolean[] paid = {false};
            Object payment = pay(user, call.integer("payType", 0), money, (sponsor ? "Sponsored " : "Joined ") + match.get("name").getAsString(),
                    "M" + match.get("groupId").getAsInt() + "-" + user.evvitixId, paid);
            if (payment == null) return result(-1, "not enough money in the wallet", null);
            if (paid[0] && sponsor) match.addProperty("sponsored", match.get("sponsored").getAsDouble() + money);
            if (paid[0] && !sponsor) addPlayer(match, user);
            return result(0, "", payment);
        }
    }

    /** The match's page: its facts and the links the app acts on (join, sponsor, invite, a new match). */
    private static String matchPage(ServerStub server, JsonObject match) {
        int id = match.get("groupId").getAsInt();
        StringBuilder players = new StringBuilder();
        for (JsonElement p : match.getAsJsonArray("players")) {
            players.append("<li>").append(p.getAsJsonObject().get("nick").getAsString()).append("</li>");
        }
        return "<html><body><h1>" + match.get("name").getAsString() + "</h1>"
                + "<p>" + match.get("stepNum").getAsInt() + " steps a day for " + match.get("totalDayNum").getAsInt() + " days, pot "
                + totalMoney(match) + "</p><ul>" + players + "</ul>"
                + "<a href=\"evvitix://page?type=joinRace&groupId=" + id + "&joinMoney=" + match.get("joinMoney").getAsInt() + "\">Join</a> "
                + "<a href=\"evvitix://page?type=sponsorRace&groupId=" + id + "&sponsorNum=" + match.get("joinMoney").getAsInt() + "\">Sponsor</a> "
                + "<a href=\"evvitix://page?type=inviteRace&groupId=" + id + "\">Invite</a> "
                + "<a href=\"evvitix://page?type=createNewRace\">New match</a></body></html>";
    }

    // ---- step challenges ----

    private static List<JsonObject> challenges(State.User user) {
        synchronized (user.challenges) {
            return new ArrayList<>(user.challenges);
        }
    }

    private static JsonObject challenge(State.User user, int id) throws ApiError {
        for (JsonObject c : challenges(user)) {
            if (c.get("id").getAsInt() == id) return c;
        }
        throw new ApiError(ERROR_NO_CHALLENGE, "no such challenge");
    }

    private static Map<String, Object> joinChallenge(State state, Call call) throws ApiError {
        State.User user = call.user();
        int taskId = call.integer("record", -1);
        JsonObject offered = null;
        synchronized (state.challenges) {
            for (JsonObject c : state.challenges) {
                if (c.get("taskId").getAsInt() == taskId) offered = c;
            }
        }
        if (offered == null) throw new ApiError(ERROR_NO_CHALLENGE, "no such challenge");
        synchronized (user) {
            for (JsonObject c : challenges(user)) {
                int shown = progress(state, user, c).get("state").getAsInt();
                if (c.get("taskId").getAsInt() == taskId && (shown == 0 || shown == 1)) return result(-1, "already in this challenge", null);
            }
            int price = offered.has("joinNeedCjNum") ? Integer.parseInt(offered.get("joinNeedCjNum").getAsString()) : 0;
            if (user.colorJewels < price) return result(-1, "not enough colour jewels", null);
            user.jewels(-price, offered.get("name").getAsString());
            JsonObject joined = offered.deepCopy();
            joined.addProperty("id", nextId());
            joined.addProperty("joinTime", System.currentTimeMillis());
            joined.addProperty("joinDay", HealthRoutes.day(System.currentTimeMillis()));
            joined.addProperty("rewardTaken", false);
            synchronized (user.challenges) {
                user.challenges.add(joined);
            }
        }
        return result(0, "", null);
    }

    /** MyChallenteBean: the joined challenge with its days done, today's state and the steps still lacking today. */
    static JsonObject progress(State state, State.User user, JsonObject joined) {
        HealthRoutes.Records records = HealthRoutes.records(state, user.evvitixId);
        int goal = joined.get("stepNum").getAsInt();
        int total = joined.get("totalDayNum").getAsInt();
        long first = joined.get("joinTime").getAsLong();
        String today = HealthRoutes.day(System.currentTimeMillis());
        int done = 0;
        boolean failed = false;
        int todaySteps = 0;
        for (int i = 0; i < total; i++) {
            String day = HealthRoutes.day(first + i * DAY_MS);
            JsonObject steps = records.steps.get(day);
            int count = steps == null ? 0 : steps.get("cntStep").getAsInt();
            if (day.equals(today)) todaySteps = count;
            if (count >= goal) {
                done++;
            } else if (day.compareTo(today) < 0) {
                failed = true;
            }
            if (day.equals(today)) break;
        }
        JsonObject shown = joined.deepCopy();
        shown.addProperty("doneNum", done);
        shown.addProperty("state", failed ? -1 : done >= total ? (joined.get("rewardTaken").getAsBoolean() ? 2 : 1) : 0);
        shown.addProperty("todayChallengeState", todaySteps >= goal ? 1 : 0);
        shown.addProperty("lackStepNum", Math.max(0, goal - todaySteps));
        return shown;
    }
}
