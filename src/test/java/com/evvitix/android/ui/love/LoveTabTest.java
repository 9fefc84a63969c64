/*
 * Logs a new user in against the server stub and shows LoveFragment in a bare host activity. The
 * first test feeds a first day picked nine days ago into the date listener. It checks the shown
 * day count, the fragment's stored day and the couple record's togetherDay on the server. The
 * second test passes a count of 1 to the days callback and expects the first day to be today. Both
 * tests compare against the calendar, so they guard against the date changing mid-test.
 */
package com.evvitix.android.ui.love;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.Callable;

import stubs.server.ServerStub;

/** The love tab (MainActivity's fifth tab): the first day together picked there gives the day count. */
@RunWith(RobolectricTestRunner.class)
public class LoveTabTest {

    /**
     * The app's key-value store and its database are process singletons; Robolectric closes the
     * database after each test, so each test opens them afresh on its own application.
     */
    @org.junit.Before
    public void freshStore() throws Exception {
        // Runs before every test, so each one starts with its own store and database.
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
    }

    /**
     * Idles the main looper and probes every 20 ms for up to 15 s. It returns the first value that
     * is neither null nor FALSE, and throws if none arrives.
     */
    private static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    private static UserLoginInfoBean logIn(ServerStub server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The low seven digits of nanoTime, zero-padded, give each run its own phone number and so
        // a new account.
        String phone = String.format("1371%07d", System.nanoTime() % 10000000);
        String password = Md5Utils.md5("pw123456");
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", password, phone, server.state.smsCode("+86", phone)).execute();
        UserInfo user = new UserInfo();
        user.countryCode = "+86";
        user.phoneId = phone;
        user.password = password;
        UserLoginInfoBean login = ApiRequests.instance.login(user).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        return login;
    }

    /**
     * Hosts only the fragment, not MainActivity, and commitNow makes its views ready on return.
     */
    private static LoveFragment showLoveTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoveFragment fragment = new LoveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void pickedFirstDayGivesTheDaysTogether() throws Exception {
        ServerStub server = ServerStub.shared();
        UserLoginInfoBean login = logIn(server);
        LoveFragment fragment = showLoveTab();

        // The days together count to today: the day must not turn between the pick and the count.
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        Calendar first = Calendar.getInstance();
        // Nine days back counts as day 10, because the first day is day 1: 9 + 1 = 10.
        first.add(Calendar.DAY_OF_MONTH, -9);
        // Calendar months start at 0, so one is added before the month is passed to the listener.
        new DatePickedListener(fragment).onDateSelected(first.get(Calendar.YEAR),
                first.get(Calendar.MONTH) + 1, first.get(Calendar.DAY_OF_MONTH));

        TextView daysTv = (TextView) fragment.findCachedView(R.id.daysTv);
        // The count is set only after the server answers, so the test waits for it rather than
        // reading it at once.
        await(() -> "10".equals(daysTv.getText().toString()));
        // Counting the first day as day 1, the picker now opens on that day.
        assertEquals(DateUtils.formatDate(first.getTimeInMillis(), "yyyyMMdd"), LoveFragment.getLoverId(fragment));
        // The server stores togetherDay as milliseconds. Formatting both sides as yyyyMMdd
        // compares only the date, not the time of day.
        assertEquals(DateUtils.formatDate(first.getTimeInMillis(), "yyyyMMdd"), DateUtils.formatDate(
                server.state.couple(server.state.userById(login.getUserInfo().getEvvitixId())).get("togetherDay").getAsLong(), "yyyyMMdd"));
    }

    @Test
    public void oneDayTogetherStartsToday() throws Exception {
        logIn(ServerStub.shared());
        LoveFragment fragment = showLoveTab();
        // The first day is counted back from today, as the check below counts it: the day must not turn between.
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        // A count of 1 means the first day is today, so the stored day must equal today's date.
        new DaysCountCallback(fragment).onSuccess(1);
        assertEquals("1", ((TextView) fragment.findCachedView(R.id.daysTv)).getText().toString());
        assertEquals(DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd"), LoveFragment.getLoverId(fragment));
    }
}
