/*
 * Holds the helpers that health-tab tests share: log a user in on the server stub, host a page as
 * the tab's pager does, tap views, and wait on the paused main looper. The await methods move the
 * virtual clock in small steps while real time passes, so queued work and frames run between
 * probes. logIn must run before pages are shown, because it stores the login they read and pauses
 * the choreographer. Every later wait depends on that pause.
 */
package com.evvitix.android.ui.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.ServerStub;

/** Set-up shared by the health tab's tests: a logged-in user on the server stand-in, a page hosted as the tab hosts it. */
public final class HealthPages {
    private HealthPages() {
    }

    /**
     * Same wait with an empty time-out message.
     */
    public static <T> T await(Callable<T> probe) throws Exception {
        return await(probe, () -> "");
    }

    /** Waits for probe to give a value (not null or false); on time-out fails with what state tells. */
    public static <T> T await(Callable<T> probe, Callable<String> state) throws Exception {
        // The deadline is 15 seconds of wall-clock time, with a 20 ms sleep between rounds. This
        // gives background threads, such as network calls, real time to finish while the looper's
        // clock is moved separately.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Frames run only as the clock moves (the choreographer is paused): a little time lets
            // pending layouts finish, which releases the messages queued behind them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = probe.call();
            // A Boolean probe counts as done only when it returns true, and any other probe only
            // when it returns non-null. This lets one loop wait both on conditions and on values.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        // The state callback is evaluated only here, so it can describe the situation as it is at
        // the moment of failure.
        throw new AssertionError("timed out; " + state.call());
    }

    /** The next activity started from activity, or from the application's context (pages that keep it start from there). */
    public static Intent nextStarted(Activity activity) throws Exception {
        // Each getNextStartedActivity call consumes the intent it returns. Checking the activity
        // first and the application second takes whichever start happened, without losing the
        // other.
        return await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
    }

    /**
     * For a test that reads the clock more than once and needs one minute or one day throughout: when
     * the clock's field (Calendar.MINUTE, Calendar.DATE) turns within the seconds given, waits until it
     * has turned.
     */
    public static void clearOfTurn(int field, int seconds) throws InterruptedException {
        // Computes once the field's value a few seconds ahead, then sleeps until the live clock
        // reaches it. At 12:34:57 with MINUTE and 5 seconds, the target minute is 35, so the loop
        // waits about 3 seconds. At 12:34:10, both values are 34 and it returns at once.
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.SECOND, seconds);
        while (soon.get(field) != Calendar.getInstance().get(field)) Thread.sleep(50);
    }

    /** A tap, a second after the last one (the app's click listeners drop taps closer than half a second). */
    public static void click(View view) {
        // Moving the clock a full second first puts the tap well past the half-second rule,
        // however recently the previous tap happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Lets the work posted by the click listener run before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Cached for the whole run, so only the first call registers a user and every later call
     * stores the same login again.
     */
    private static UserLoginInfoBean login;

    /**
     * Logs the health tests' user in (registered on first use), storing the login as LoginActivity
     * does; returns the user's id. One user for the whole run: the app's background requests of an
     * earlier test carry the user they started with, and the server refuses them for another user.
     */
    public static int logIn(ServerStub server) throws Exception {
        // The sleep and setting buttons rock until the user looks at them: frames run only when a test advances the clock.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        if (login == null) {
            // The phone number is 1373 plus the last seven digits of nanoTime, padded with zeros.
            // A value ending in 0001234 gives 13730001234, so each run most likely registers a
            // fresh number.
            String phone = String.format("1373%07d", System.nanoTime() % 10000000);
            String password = Md5Utils.md5("pw123456");
            ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
            // The SMS code is read straight from the stub's state for this country code and phone.
            // This is the code the request above had it send.
            ApiRequests.instance.register("+86", password, phone, server.state.smsCode("+86", phone)).execute();
            UserInfo user = new UserInfo();
            user.countryCode = "+86";
            user.phoneId = phone;
            user.password = password;
            // Throws if the body is missing, so a failed log-in stops the test right here instead
            // of later.
            login = ApiRequests.instance.login(user).execute().body().getData();
        }
        // Both stores are written on every call, not only on the first, so a test that follows
        // another which replaced the stored login gets this user back.
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        return login.getUserInfo().getEvvitixId();
    }

    /** Shows a page of the health tab in an activity, as the tab's pager does. */
    public static <F extends Fragment> F show(F page) {
        // setup() takes the host activity through create, start and resume before the page is
        // added.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the page synchronously, so its view exists as soon as this line returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The user-visible hint is raised as a pager does for its current page. Pages that load
        // only while visible start their loading here.
        page.setUserVisibleHint(true);
        // Gives the page's first posted work a moment to run before it is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return page;
    }

    /** The first view of a type under a view (depth first), or null. */
    public static <V extends View> V find(View view, Class<V> type) {
        // The view itself is checked before its children, so a match at the root wins. A leaf that
        // does not match gives null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                // Stops at the first match in the subtree, so later siblings are not searched.
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text shown under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Adds a TextView's text before visiting children, which gives the texts in layout order,
     * depth first.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
