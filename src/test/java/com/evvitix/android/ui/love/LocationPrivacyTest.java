/*
 * Registers and logs in a new user against the server stub, opens the love tab in a bare host, and
 * follows its privacy entry to PrivacyActivity. The test switches location sharing on, checks the
 * server flag turns true, then switches it off. Off is sent only after the confirm dialog's
 * positive button is pressed. await drives the main looper while polling server state, so queued
 * callbacks and network results are handled between probes.
 */
package com.evvitix.android.ui.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.Callable;

import stubs.server.ServerStub;
import stubs.server.State;

/** The location sharing switch from the love tab: on at once, off only after confirming. */
@RunWith(RobolectricTestRunner.class)
public class LocationPrivacyTest {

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

    private static State.User logIn(ServerStub server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Phone numbers come from the low seven digits of nanoTime, zero-padded, so each run
        // registers a new user. For example, a reading ending in 42 gives 13750000042.
        String phone = String.format("1375%07d", System.nanoTime() % 10000000);
        UserInfo user = new UserInfo();
        user.countryCode = "+86";
        user.phoneId = phone;
        user.password = Md5Utils.md5("pw123456");
        // Registration needs the SMS code. The test asks for one and reads it back from the
        // server's state instead of a message.
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", user.password, phone, server.state.smsCode("+86", phone)).execute();
        UserLoginInfoBean login = ApiRequests.instance.login(user).execute().body().getData();
        // Stores the login both as a bean and as JSON, so the app's later requests run as this
        // user.
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        return server.state.userByPhone("+86", phone);
    }

    /**
     * Fails if the screen started is not the expected class; otherwise it builds that screen and
     * runs it through setup.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void shareMyLocationThenStopAfterConfirming() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User me = logIn(server);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoveFragment tab = new LoveFragment();
        // commitNow creates the fragment's views at once, so its cached views can be clicked on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.findCachedView(R.id.privacyTv).performClick();
        PrivacyActivity privacy = next(host, PrivacyActivity.class);
        // The switch gets its listener only after the screen loads its settings, so tapping
        // earlier would do nothing.
        await(() -> privacy.findViewById(R.id.push_tb).hasOnClickListeners());

        // The switch is shown with the words of what it switches.
        DeviceFlow.assertShown(privacy.findViewById(R.id.tag11));
        DeviceFlow.assertShown(privacy.findViewById(R.id.tag12));
        // Switching on sends the change right away, with no dialog.
        DeviceFlow.tap(privacy.findViewById(R.id.push_tb));
        await(() -> Boolean.TRUE.equals(me.index.get("locationSwitch")));

        // Turning it off asks first; only the confirming button sends it.
        DeviceFlow.tap(privacy.findViewById(R.id.push_tb));
        // Idling lets the confirm dialog appear before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Until the positive button is pressed, the server still has sharing on.
        assertTrue(Boolean.TRUE.equals(me.index.get("locationSwitch")));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // await treats FALSE as not ready, so the probe returns a string once the flag turns
        // false.
        await(() -> Boolean.FALSE.equals(me.index.get("locationSwitch")) ? "off" : null);
        assertFalse((Boolean) me.index.get("locationSwitch"));
    }
}
