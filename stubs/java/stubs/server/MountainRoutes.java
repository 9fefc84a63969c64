// Part of the server stand-in (stubs.server.ServerStub): the mountain's tasks and daily sign-in.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * Daily sign-in: once a day; a day signed right after the last one lengthens the streak, otherwise
 * it starts again at 1. The streak's day picks the reward from State.signInRewards (cycling), which
 * is added to the user's energy. Tasks are the groups in State.missions; a task in progress (taskState
 * -1) the app reports done (finishNoRedisLimitTask) shows finished for that user; a finished task
 * (taskState 0) is claimed once (acceptTaskReward), which adds its reward to the energy and shows it
 * claimed (1).
 * <p>
 * Mining: a pick of State.picks is bought with energy (upgradePickByEnergy) and put in use; the
 * minerals it dug (User.minerals) show on the planet with State.mineralIcons. Invitations: the
 * user's invite link, the friends still to invite up to the highest reward tier, the invited ones.
 * The 365-day return-cash activity runs from the user's first device binding.
 */
final class MountainRoutes {
    static final int ERROR_SIGNED_TODAY = -4001;

    private MountainRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        server.route("/api/task/qrySignInInfo", Shape.WRAPPED, call -> signInInfo(state, call.user()));
        server.route("/api/task/everyDaySignIn", Shape.WRAPPED, call -> signIn(state, call.user()));
        server.route("/api/task/qryTaskInfo", Shape.WRAPPED, call -> missions(state, call.user()));
        server.route("/api/task/acceptTaskReward", Shape.WRAPPED, call -> acceptTask(state, call.user(), call.integer("taskId", -1)));
        server.route("/api/task/finishNoRedisLimitTask", Shape.WRAPPED, call -> {
            call.user().finishedTasks.add(call.integer("record", -1));
            return null;
        });
        server.route("/api/task/isExistNoAcceptTask", Shape.WRAPPED, call -> {
            for (JsonObject mission : missions(state, call.user())) {
                for (JsonElement task : mission.getAsJsonArray("taskInfoList")) {
                    if (task.getAsJsonObject().get("taskState").getAsInt() == 0) return 1;
                }
            }
            return 0;
        });
        server.route("/api/energy/qryShareGetEnergyInfo", Shape.WRAPPED, call -> signResult(state, call.user()));
        server.route("/api/energy/qryUserTotalEnergy", Shape.WRAPPED, call -> call.user().energy);
        server.route("/api/task/qryInvitationInfo", Shape.WRAPPED, call -> invitationInfo(server, call.user()));
        server.route("/api/task/qryInvitationRecord", Shape.WRAPPED, call -> {
            State.User user = call.user();
            synchronized (user.invitations) {
                return new ArrayList<>(user.invitations);
            }
        });
        server.route("/api/activity/qryReturnCashRemainDay", Shape.WRAPPED, call -> {
            State.User user = call.user();
            long days = (System.currentTimeMillis() - user.firstBindTime) / 86400000L;
            return user.firstBindTime == 0 || days >= RETURN_CASH_DAYS ? null : RETURN_CASH_DAYS - days;
        });
        // Mining
        server.route("/api/mining/qryNewPickInfo", Shape.WRAPPED, call -> picks(state, call.user()));
        server.route("/api/mining/qryInUsePickInfo", Shape.WRAPPED, call -> pickInUse(state, call.user()));
        server.route("/api/mining/upgradePickByEnergy", Shape.WRAPPED, call -> buyPick(state, call.user(), call.integer("record", -1)));
        server.route("/api/mining/qryMineralInfo", Shape.WRAPPED, call -> {
            State.User user = call.user();
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (state.mineralIcons) {
                answer.put("iconUrlList", new ArrayList<>(state.mineralIcons));
            }
            synchronized (user.minerals) {
                answer.put("mineralDetailList", new ArrayList<>(user.minerals));
            }
            return answer;
        });
        // How the pick in use speeds mining up (SeepUpInfoBean: desc, highLightList the pick's name).
        server.route("/api/mining/new/produceIncrDesc", Shape.WRAPPED, call -> {
            JsonObject pick = pickInUse(state, call.user());
            if (pick == null) return null;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("desc", pick.get("name").getAsString() + ": " + pick.get("description").getAsString());
            answer.put("highLightList", java.util.Collections.singletonList(pick.get("name").getAsString()));
            return answer;
        });
    }

    static final long RETURN_CASH_DAYS = 365;
    static final int ERROR_NO_ENERGY = -4002;
    static final int ERROR_NO_TASK = -4003;

    /** The task groups with each task's state for this user: a finished task the user claimed shows claimed (1). */
    private static List<JsonObject> missions(State state, State.User user) {
        List<JsonObject> missions = new ArrayList<>();
        synchronized (state.missions) {
            for (JsonObject mission : state.missions) {
                JsonObject copy = mission.deepCopy();
                for (JsonElement task : copy.getAsJsonArray("taskInfoList")) {
                    JsonObject t = task.getAsJsonObject();
                    if (t.get("taskState").getAsInt() == -1 && user.finishedTasks.contains(t.get("id").getAsInt())) t.addProperty("taskState", 0);
                    if (user.claimedTasks.contains(t.get("id").getAsInt())) t.addProperty("taskState", 1);
                }
                missions.add(copy);
            }
        }
        return missions;
    }

    private static Object acceptTask(State state, State.User user, int taskId) throws ApiError {
        synchronized (user) {
            for (JsonObject mission : missions(state, user)) {
                for (JsonElement task : mission.getAsJsonArray("taskInfoList")) {
                    JsonObject t = task.getAsJsonObject();
                    if (t.get("id").getAsInt() == taskId && t.get("taskState").getAsInt() == 0) {
                        user.claimedTasks.add(taskId);
                        user.energy += Integer.parseInt(t.get("reward").getAsString());
                        return null;
                    }
                }
            }
        }
        throw new ApiError(ERROR_NO_TASK, "no finished task to claim");
    }

    /** The invite link names the inviter; friends left to invite count up to the highest reward tier. */
    private static Map<String, Object> invitationInfo(ServerStub server, State.User user) {
        int most = 0;
        synchronized (server.state.inviteRewards) {
            for (JsonObject tier : server.state.inviteRewards) {
                most = Math.max(most, tier.get("inviteNum").getAsInt());
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("invUrl", server.baseUrl() + "invite?inviter=" + user.evvitixId);
        synchronized (user.invitations) {
            answer.put("remainInvNum", Math.max(0, most - user.invitations.size()));
        }
        return answer;
    }

    /** The picks with the user's state of each: 1 in use, 2 affordable with the user's energy, 3 not yet. */
    private static List<JsonObject> picks(State state, State.User user) {
        List<JsonObject> picks = new ArrayList<>();
        synchronized (state.picks) {
            for (JsonObject pick : state.picks) {
                JsonObject item = pick.deepCopy();
                int id = pick.get("id").getAsInt();
                item.addProperty("userState", id == user.pickId ? 1 : user.energy >= pick.get("energy").getAsInt() ? 2 : 3);
                picks.add(item);
            }
        }
        return picks;
    }

    private static JsonObject pickInUse(State state, State.User user) {
        synchronized (state.picks) {
            for (JsonObject pick : state.picks) {
                if (pick.get("id").getAsInt() == user.pickId) return pick;
            }
        }
        return null;
    }

    private static Object buyPick(State state, State.User user, int id) throws ApiError {
        synchronized (user) {
            for (JsonObject pick : picks(state, user)) {
                if (pick.get("id").getAsInt() == id) {
                    int price = pick.get("energy").getAsInt();
                    if (user.energy < price) throw new ApiError(ERROR_NO_ENERGY, "not enough energy");
                    user.energy -= price;
                    user.pickId = id;
                    return null;
                }
            }
        }
        throw new ApiError(UserRoutes.ERROR_MISSING_FIELD, "no such pick");
    }

    static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    /** The streak as it stands today: kept while the last sign-in was today or yesterday. */
    private static int streak(State.User user) {
        return day(0).equals(user.lastSignInDay) || day(-1).equals(user.lastSignInDay) ? user.signInDays : 0;
    }

    private static Map<String, Object> signInInfo(State state, State.User user) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("signInDays", streak(user));
        answer.put("todayIsSignIn", day(0).equals(user.lastSignInDay));
        synchronized (state.signInRewards) {
            answer.put("infoList", new ArrayList<>(state.signInRewards));
        }
        return answer;
    }

    /** The reward of a streak's day: the rewards cycle from day 1. */
    private static int reward(State state, int streakDay) {
        synchronized (state.signInRewards) {
            if (state.signInRewards.isEmpty()) return 0;
            return state.signInRewards.get((streakDay - 1) % state.signInRewards.size()).get("energyValue").getAsInt();
        }
    }

    private static Map<String, Object> signIn(State state, State.User user) throws ApiError {
        synchronized (user) {
            if (day(0).equals(user.lastSignInDay)) {
                throw new ApiError(ERROR_SIGNED_TODAY, "already signed in today");
            }
            user.signInDays = streak(user) + 1;
            user.lastSignInDay = day(0);
            user.energy += reward(state, user.signInDays);
            return signResult(state, user);
        }
    }

    /** The sign-in state (SignResultBean): today's reward once signed in today, the streak, the energy. */
    private static Map<String, Object> signResult(State state, State.User user) {
        synchronized (user) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("energyValue", day(0).equals(user.lastSignInDay) ? reward(state, streak(user)) : 0);
            answer.put("curSignInDays", streak(user));
            answer.put("times", streak(user));
            answer.put("userTotalEnergy", user.energy);
            // What signing in tomorrow brings, and the invitation tiers with the friends invited so far.
            answer.put("nextGetEnergyValue", reward(state, streak(user) + 1));
            synchronized (user.invitations) {
                answer.put("invitedPersonNum", user.invitations.size());
            }
            synchronized (state.inviteRewards) {
                answer.put("infoList", new ArrayList<>(state.inviteRewards));
            }
            return answer;
        }
    }
}
