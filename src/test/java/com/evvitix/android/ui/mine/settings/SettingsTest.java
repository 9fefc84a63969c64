/*
 * Robolectric tests that drive the settings screen against the shared stub server. The @Before
 * registers a fresh phone number, logs in, stores the login in the app's cache and opens
 * SettingsActivity by tapping the mine tab's Settings row. Each test reaches its sub-screen
 * through open, which taps a row and builds the activity the app started. Assertions read the
 * server's State.User record (logins, advices, password, info) to see what the app sent. The
 * server is shared between tests, so a test that changes server-wide state resets it before it
 * ends.
 */
package com.evvitix.android.ui.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.startup.LoginByWechatActivity;
import com.evvitix.android.ui.startup.MyStartUpActivity;
import com.evvitix.android.ui.startup.UserResetPwActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.server.ServerStub;
import stubs.server.State;

/** Log-out, about us / update check, feedback, the password change and unbinding a QQ account, from the settings list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ServerStub server;
    private State.User user;
    private SettingsActivity settings;

    /**
     * Each 20 ms turn idles the main looper so that posted callbacks and response handlers run,
     * then calls the probe. It returns the first value that is neither null nor Boolean.FALSE, so
     * Boolean probes and object probes both work. After 15 seconds it fails with "timed out".
     */
    static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    /**
     * Delegates to MineTab.tap, so taps here follow the same timing as the mine tab's tests.
     */
    static void tap(View view) throws InterruptedException {
        MineTab.tap(view);
    }

    /**
     * Taps the row, waits for the Intent the settings screen started and checks its target class,
     * so a wrong screen fails the assertion instead of a cast. setup() then takes the new activity
     * through create, start and resume.
     */
    private <A extends Activity> A open(int row, Class<A> type) throws Exception {
        tap(settings.findViewById(row));
        Intent intent = await(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Before
    public void logInAndOpenSettings() throws Exception {
        server = ServerStub.shared();
        Application app = RuntimeEnvironment.getApplication();
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
        Utils.init(app);
        // Takes the last seven digits of nanoTime, zero-padded. For example, 123456789012 %
        // 10000000 = 6789012 gives "13756789012". This keeps each test's account apart from those
        // registered earlier on the shared server.
        String phone = String.format("1375%07d", System.nanoTime() % 10000000);
        String password = Md5Utils.md5("pw123456");
        // The code must be requested first, because register reads it back from
        // server.state.smsCode.
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", password, phone, server.state.smsCode("+86", phone)).execute();
        UserInfo info = new UserInfo();
        info.countryCode = "+86";
        info.phoneId = phone;
        info.password = password;
        UserLoginInfoBean login = ApiRequests.instance.login(info).execute().body().getData();
        // The login is cached both as the bean and as its JSON, with the credentials as the auth
        // model, since the screens under test read the current user from this cache.
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        AppDataCache.saveAuthModelData(app, info);
        // The server's own record, found by the id the login returned; the tests check what the
        // app sent by reading it.
        user = server.state.userById(login.getUserInfo().getEvvitixId());
        // From the mine tab's Settings row.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        tap(MineTab.show(host).getView().findViewById(R.id.mine_btn_setting));
        Intent intent = await(() -> shadowOf(host).getNextStartedActivity());
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void logOutLeavesTheStartUpScreenOnTheLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDataCache.putValue(app, "launch_flag", "1"); // first-run guide seen, its permissions given
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The exit button opens a confirmation dialog, and its logout_button confirms.
        tap(settings.findViewById(R.id.exit_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.logout_button));
        Intent intent = await(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(MyStartUpActivity.class.getName(), intent.getComponent().getClassName());
        // Read after log-out but before the start screen runs; comparing it at the end shows the
        // start screen did not log in again by itself.
        int logins = user.logins;
        MyStartUpActivity start = Robolectric.buildActivity(MyStartUpActivity.class, intent).setup().get();
        Intent next = await(() -> shadowOf(start).getNextStartedActivity());
        assertEquals(LoginByWechatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(logins, user.logins);
    }

    @Test
    public void aboutUsOffersTheNewVersionAndDownloadsIt() throws Exception {
        // Insertion order is kept for the version object the stub returns to the update check.
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("versionName", "99.0.0");
        version.put("description", "Faster sync with the ring");
        version.put("downloadAddr", "http://release.server.example:8880/apk/evvitix-99.apk");
        server.state.newestAppVersion = version;

        SettingsAboutUsActivity about = open(R.id.about_us, SettingsAboutUsActivity.class);
        // The upgrade tag turns visible only once the version check's response has arrived.
        await(() -> about.findViewById(R.id.upgrade_tag).getVisibility() == View.VISIBLE);
        tap(about.findViewById(R.id.upgrade_section));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Faster sync with the ring", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        tap(dialog.findViewById(R.id.bt_updata));
        DownloadManager downloads = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        // Exactly one download is queued. Its id, kept in AppDataCache, finds the request whose
        // URI must be the version's downloadAddr.
        assertEquals(1, shadow.getRequestCount());
        assertEquals("http://release.server.example:8880/apk/evvitix-99.apk",
                shadowOf(shadow.getRequest(AppDataCache.getDownloadId(about))).getUri().toString());
        // Cleared because the server is shared; otherwise later About us screens would also be
        // offered this version.
        server.state.newestAppVersion = null;
    }

    @Test
    public void rateInShopOnAPhoneWithoutAStoreAppLeavesAboutUsOpen() throws Exception {
        SettingsAboutUsActivity about = open(R.id.about_us, SettingsAboutUsActivity.class);
        // No app on this phone opens market: links.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(about.findViewById(R.id.rate_in_shop));
        assertTrue(!about.isFinishing());
    }

    @Test
    public void feedbackIsSentWithItsTagAndText() throws Exception {
        SettingsFeedbackActivity feedback = open(R.id.feedback_section, SettingsFeedbackActivity.class);
        // Submit starts disabled. The tag is then tapped through its parent view.
        assertTrue(!feedback.findViewById(R.id.feedback_submit).isEnabled());
        tap((View) feedback.findViewById(R.id.feedback_tag_1).getParent());
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("The ring loses its connection at night");
        tap(feedback.findViewById(R.id.feedback_submit));
        // Waits for either outcome, so an error toast ends the wait early; the assertion message
        // carries the toast text and the endpoint's hit count to explain a failure.
        await(() -> feedback.isFinishing() || ShadowToast.getLatestToast() != null);
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast() + ", hits " + server.hits("/api/user/dealUserAdvice"),
                feedback.isFinishing());
        JsonObject sent = user.advices.get(0).getAsJsonArray("userAdviceList").get(0).getAsJsonObject();
        // The advice text is the chosen tag's label in brackets, followed by the typed content.
        assertEquals("[" + feedback.getString(R.string.feedback_tag_1) + "]The ring loses its connection at night",
                sent.get("adviceInfo").getAsString());
        assertEquals(user.evvitixId, sent.get("evvitixId").getAsInt());
    }

    @Test
    public void passwordIsChangedFromAccountSecurityOnlyWithTheCurrentOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The account's password as the log-in screen sends it: the hash with its salt.
        String current = Md5Utils.md5(Md5Utils.md5("pw123456") + "1a3");
        // The server's record and the cached login both switch to the salted hash, so the old
        // password typed later matches what the server holds.
        user.password = current;
        UserInfo info = new UserInfo();
        info.countryCode = user.countryCode;
        info.phoneId = user.phoneId;
        info.password = current;
        UserLoginInfoBean login = ApiRequests.instance.login(info).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        AppDataCache.saveAuthModelData(app, info);

        AccountSecurityActivity security = open(R.id.password_change, AccountSecurityActivity.class);
        tap(security.findViewById(R.id.account_btn_resetpw));
        Intent intent = await(() -> shadowOf(security).getNextStartedActivity());
        assertEquals(UserResetPwActivity.class.getName(), intent.getComponent().getClassName());
        UserResetPwActivity reset = Robolectric.buildActivity(UserResetPwActivity.class, intent).setup().get();
        ((EditText) reset.findViewById(R.id.reset_et_oldpwd)).setText("wrong123");
        ((EditText) reset.findViewById(R.id.reset_et_newpwd)).setText("newpw789");
        ((EditText) reset.findViewById(R.id.reset_et_repwd)).setText("newpw789");
        tap(reset.findViewById(R.id.btn_reset));
        // Checked right after the tap with no wait: a wrong current password must leave the
        // server's password unchanged.
        assertEquals(current, user.password);

        ((EditText) reset.findViewById(R.id.reset_et_oldpwd)).setText("pw123456");
        tap(reset.findViewById(R.id.btn_reset));
        // The new password in the same salted-hash form the server is expected to store.
        String changed = Md5Utils.md5(Md5Utils.md5("newpw789") + "1a3");
        await(() -> changed.equals(user.password));
        await(reset::isFinishing);
    }

    @Test
    public void boundQqStaysOnCancelAndGoesOnUnbind() throws Exception {
        // A QQ account bound to this one, on the server and in the app's copy of the profile.
        user.info.addProperty("qqNo", "qq-7788");
        // Set in the cached profile as well, because the account screens read the QQ binding from
        // the app's copy.
        AppDataCache.updateLoginUserInfoField(RuntimeEnvironment.getApplication(), "qqNo", "qq-7788");

        AccountSecurityActivity security = open(R.id.password_change, AccountSecurityActivity.class);
        tap(security.findViewById(R.id.account_btn_qq));
        Intent intent = await(() -> shadowOf(security).getNextStartedActivity());
        AccountRemoveActivity remove = Robolectric.buildActivity(AccountRemoveActivity.class, intent).setup().get();
        tap(remove.findViewById(R.id.account_remove_btn_sumbit));
        // button_1 dismisses without unbinding. awaitAppRequests lets any request finish before
        // the unchanged value is checked, so a late request cannot slip past the assertion.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_1));
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.awaitAppRequests();
        assertEquals("qq-7788", user.info.get("qqNo").getAsString());
        tap(remove.findViewById(R.id.account_remove_btn_sumbit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_2));
        // After button_2, both the server record and the cached profile must hold an empty qqNo.
        await(() -> user.info.get("qqNo").getAsString().isEmpty());
        await(() -> AppDataCache.getCurrentUserInfo(remove).qqNo.isEmpty());
    }

    /** The phone screen sends the code to the number confirmed last, after a first one was cancelled. */
    @Test
    public void smsCodeGoesToTheCorrectedNumber() throws Exception {
        // The route handler runs on the server's thread while the test reads the list, hence a
        // thread-safe list. The handler records phoneId and always returns null.
        java.util.List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.route("/api/base/sendSmsCode", ServerStub.Shape.FLAT, call -> sent.add(call.string("phoneId")) ? null : null);
        // Built without an Intent, straight onto the phone-number form.
        AccountRemoveActivity remove = Robolectric.buildActivity(AccountRemoveActivity.class).setup().get();
        EditText input = remove.findViewById(R.id.account_remove_et_input);
        input.setText("13800000001");
        tap(remove.findViewById(R.id.btn_sendCode));
        // The first number's dialog is cancelled with button_1; the corrected number's dialog is
        // confirmed with button_2.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_1));
        input.setText("13800000002");
        tap(remove.findViewById(R.id.btn_sendCode));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_2));
        // Only the first recorded send is checked, so it must carry the corrected number: the
        // cancelled number must not have been sent.
        assertEquals("13800000002", await(() -> sent.isEmpty() ? null : sent.get(0)));
    }
}
