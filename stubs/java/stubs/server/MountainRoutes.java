// Part of the server stand-in (stubs.server.ServerStub): the mountain's tasks and daily sign-in.
package stubs.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * Daily sign-in: once a day; a day signed right after the last one lengthens the streak, otherwise
 * it starts again at 1. The streak's day picks the reward from State.signInRewards (cycling), which
 * is added to the user's energy. Tasks are the groups in State.missions.
 */
final class MountainRoutes {
    static final int ERROR_SIGNED_TODAY = -4001;

    private MountainRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        server.route("/api/task/qrySignInInfo", Shape.WRAPPED, call -> signInInfo(state, call.user()));
        server.route("/api/task/everyDaySignIn", Shape.WRAPPED, call -> signIn(state, call.user()));
        server.route("/api/task/qryTaskInfo", Shape.WRAPPED, call -> {
            call.user();
            synchronized (state.missions) {
                return new ArrayList<>(state.missions);
            }
        });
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
            int reward = reward(state, user.signInDays);
            user.energy += reward;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("energyValue", reward);
            answer.put("curSignInDays", user.signInDays);
            answer.put("times", user.signInDays);
            answer.put("userTotalEnergy", user.energy);
            // What signing in tomorrow brings, and the invitation tiers with the friends invited so far.
            answer.put("nextGetEnergyValue", reward(state, user.signInDays + 1));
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
