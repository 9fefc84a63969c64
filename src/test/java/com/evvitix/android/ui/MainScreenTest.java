/*
 * Runs the app's log-in against the shared ServerStub and checks the main screen it leads to, the
 * teardown of WenCoreService, and the upgrade check. In the first test a fresh phone number is
 * registered over the API, typed into LoginByWechatActivity, and each started intent is followed
 * through LoginActivity to MainActivity, whose tab pager and radio group are then checked. await
 * drives the main looper while polling a probe, and the tests use it to wait for server replies
 * and for activity starts.
 */
package com.evvitix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evvitix.android.R;
import com.evvitix.android.adapter.TabFragmentAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.databinding.FormFieldBinding;
import com.evvitix.android.databinding.SearchBarBinding;
import com.evvitix.android.server.WenCoreService;
import com.evvitix.android.ui.discover.DiscoverFragment;
import com.evvitix.android.ui.health.HealthFragment;
import com.evvitix.android.ui.love.LoveFragment;
import com.evvitix.android.ui.mine.settings.MineFragment;
import com.evvitix.android.ui.notice.AllNoticeFragment2;
import com.evvitix.android.ui.startup.LoginActivity;
import com.evvitix.android.ui.startup.LoginByWechatActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.ServerStub;

/** After the log-in the main screen shows its five tabs, and a tab button brings up its page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Polls every 20 ms for up to 15 s and idles the main looper before each probe. Any non-null
     * value other than Boolean.FALSE ends the wait, so one helper can wait both for an object and
     * for a condition. On timeout it throws AssertionError.
     */
    private static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    /**
     * Waits for the next intent the activity starts, since the start follows a server reply.
     */
    private static Intent nextStarted(Activity activity) throws Exception {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logInOpensTheTabsAndATabButtonShowsItsPage() throws Exception {
        ServerStub server = ServerStub.shared();
        Application app = RuntimeEnvironment.getApplication();
        AppDataCache.putValue(app, "launch_flag", "1");
        // The +852 country code decides the tab order checked later.
        AppDataCache.saveCountryCode(app, "+852");
        // The permissions are granted up front, so the screens find them already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Makes a new number on each run: 1372 followed by the last seven digits of nanoTime, so
        // an ending of 0034567 gives 13720034567.
        String phone = String.format("1372%07d", System.nanoTime() % 10000000);
        ApiRequests.instance.sendSmsCode(0, 1, "+852", phone, 0, "").execute();
        // The password sent is md5 of md5 of secret1 joined with 1a3, and the SMS code is read
        // back from the stub's state.
        ApiRequests.instance.register("+852", Md5Utils.md5(Md5Utils.md5("secret1") + "1a3"), phone,
                server.state.smsCode("+852", phone)).execute();

        LoginByWechatActivity start = Robolectric.buildActivity(LoginByWechatActivity.class).setup().get();
        ((SearchBarBinding) start.binding).searchInput.setText(phone);
        ((SearchBarBinding) start.binding).progressHolder.performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(start)).setup().get();
        ((FormFieldBinding) login.binding).inputField.setText("secret1");
        ((FormFieldBinding) login.binding).containerLayout.performClick();
        Intent toMain = nextStarted(login);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // The sleep page rocks its setting button until the user opens it; frames come only as the clock is moved on here.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = screen.get();
        // 100 ms of looper time lets the pager create its fragments before the adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<Fragment> tabs = ((TabFragmentAdapter) main.viewPager.getAdapter()).getFragments();
        assertEquals(5, tabs.size());
        // outside China (+852) the first tab is Discover and the start tab is health; then notices, mine and love
        assertTrue(tabs.get(0) instanceof DiscoverFragment);
        assertTrue(tabs.get(1) instanceof HealthFragment);
        assertTrue(tabs.get(2) instanceof AllNoticeFragment2);
        assertTrue(tabs.get(3) instanceof MineFragment);
        assertTrue(tabs.get(4) instanceof LoveFragment);
        // The start page is index 1, the Health tab.
        assertEquals(1, main.viewPager.getCurrentItem());

        // main_btn_2 must move the pager to item 2 and check main_radio_2, and that page must be
        // resumed, have a view and be marked visible.
        main.findViewById(R.id.main_btn_2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(R.id.main_radio_2, main.tabGroup.getCheckedRadioButtonId());
        assertTrue(tabs.get(2).isResumed());
        assertNotNull(tabs.get(2).getView());
        assertTrue(tabs.get(2).getUserVisibleHint());
        // the main screen asks for the user's index in the background; close it and let the answers of its
        // requests land here, not in the next test
        await(() -> server.hits("/api/user/index") > 0);
        screen.pause().stop().destroy();
        // Two seconds of 20 ms sleeps, each followed by an idle, let late replies land before this
        // test ends.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
    /**
     * A newer version offered at log-in runs the upgrade step on the main screen: Bugly's
     * upgrade check (Bugly started with the app) with the app's own dialog, the main screen staying up.
     */
    /** The BLE core service, once stopped, hears the app's events and broadcasts no more. */
    @Test
    public void aStoppedCoreServiceListensNoMore() {
        // Created and destroyed in one chain; afterwards EventBus must not hold the service, and
        // no HeartbeatReceiver may stay registered with the application.
        WenCoreService core = Robolectric.buildService(WenCoreService.class).create().destroy().get();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(core));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof WenCoreService.HeartbeatReceiver));
    }

    @Test
    public void aNewerVersionAtLogInStartsTheUpgradeCheck() throws Exception {
        ServerStub server = ServerStub.shared();
        com.evvitix.android.ui.health.HealthPages.logIn(server);
        java.util.Map<String, Object> version = new java.util.LinkedHashMap<>();
        version.put("versionName", "99.0.0");
        version.put("description", "Faster sync with the ring");
        // Sets the newest version the stub offers to 99.0.0.
        server.state.newestAppVersion = version;
        // The hit count is read first, so only a version query made after this point ends the
        // wait.
        int asked = server.hits("/api/base/qryVersionInfo");
        try {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            MainActivity main = screen.get();
            // Waits both for a new version query and for MyApp.hasLaunched to turn true.
            await(() -> server.hits("/api/base/qryVersionInfo") > asked && com.evvitix.android.base.MyApp.hasLaunched);
            // The upgrade dialog must use the app's own layout and button text, and the main
            // screen must not be finishing.
            assertEquals(R.layout.wen_upgrade_dialog, com.tencent.bugly.beta.Beta.upgradeDialogLayoutId);
            assertEquals(main.getString(R.string.basecode_upgrade), com.tencent.bugly.beta.Beta.strUpgradeDialogUpgradeBtn);
            assertTrue(!main.isFinishing());
            screen.pause().stop().destroy();
        } finally {
            // Resets the shared stub's offered version and the static launch flag even when the
            // test fails, so later tests start without them.
            server.state.newestAppVersion = null;
            com.evvitix.android.base.MyApp.hasLaunched = false;
        }
    }
}
