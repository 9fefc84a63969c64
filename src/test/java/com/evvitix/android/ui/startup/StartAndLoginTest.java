/*
 * Robolectric tests walk the start, log-in and registration screens by filling their bound fields
 * and clicking their controls, then check which activity opens next and what the shared ServerStub
 * recorded, such as log-in counts and SMS codes. Before each test, setUp zeroes two ToastHelper
 * times by reflection, picks a fresh phone number, stores launch_flag and the +86 country code,
 * and grants location, storage and phone-state permissions. register creates an account through
 * ApiRequests without any screen. openLogin and openRegister reach their screens by typing the
 * phone on the first screen. AppFlow.nextStarted and AppFlow.await do the waiting.
 */
package com.evvitix.android.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.databinding.AbstractEditSearchBinding;
import com.evvitix.android.databinding.ActivityFeedbackBinding;
import com.evvitix.android.databinding.FormFieldBinding;
import com.evvitix.android.databinding.SearchBarBinding;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.Md5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.ServerStub;
import stubs.server.State;

/** Start-up, log in, register, from the app's own screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * Shared by every test in the class, so each setUp takes the next number.
     */
    private static final AtomicInteger numbers = new AtomicInteger();
    private ServerStub server;
    private Application app;
    private String phone;

    @Before
    public void setUp() throws Exception {
        // Both static times are set to 0 by reflection, since the fields are private, so timing
        // left over from an earlier test starts again from zero.
        for (String name : new String[]{"lastToastTime", "lastTipTime"}) {
            java.lang.reflect.Field f = com.evvitix.android.utils.ToastHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0L);
        }
        server = ServerStub.shared();
        app = RuntimeEnvironment.getApplication();
        // 1380, then a three-digit counter, then four digits of nanoTime: counter 7 and remainder
        // 123 give 13800070123. The counter keeps the numbers within this class apart, and the
        // time digits vary them further.
        phone = String.format("1380%03d%04d", numbers.incrementAndGet(), System.nanoTime() % 10000);
        AppDataCache.putValue(app, "launch_flag", "1");
        AppDataCache.saveCountryCode(app, "+86");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Registers phone with the password hash the app's password screens send. */
    private void register(String password) throws Exception {
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        // The hash is the MD5 of the password's MD5 followed by 1a3. The log-ins below with the
        // typed password succeed only if the screens send this same hash.
        String hash = Md5Utils.md5(Md5Utils.md5(password) + "1a3");
        // The code is read from the server state for this number, which sendSmsCode has just
        // filled.
        ApiRequests.instance.register("+86", hash, phone, server.state.smsCode("+86", phone)).execute();
    }

    /**
     * For a registered number the first screen opens LoginActivity. This is asserted before the
     * activity is built from the same intent.
     */
    private LoginActivity openLogin() throws Exception {
        LoginByWechatActivity start = Robolectric.buildActivity(LoginByWechatActivity.class).setup().get();
        ((SearchBarBinding) start.binding).searchInput.setText(phone);
        ((SearchBarBinding) start.binding).progressHolder.performClick();
        Intent next = AppFlow.nextStarted(start);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    @Test
    public void startWithoutLoginOpensTheLogIn() throws Exception {
        // Clearing both stored log-ins leaves no cached session for the start screen.
        AppDataCache.saveLoginInfo(app, null);
        AppDataCache.saveAuthModelData(app, null);
        MyStartUpActivity activity = Robolectric.buildActivity(MyStartUpActivity.class).setup().get();
        // no action bar over the advert's skip label
        assertNull(activity.getSupportActionBar());
        Intent next = AppFlow.nextStarted(activity);
        assertEquals(LoginByWechatActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registeredPhoneAndRightPasswordReachMain() throws Exception {
        register("secret1");
        LoginActivity login = openLogin();
        // The title bar's back control is shown in its art with its word, Back.
        DeviceFlow.assertShown(login.findViewById(R.id.iv_nav_back));
        assertEquals(login.getString(R.string.titlebar_back), login.findViewById(R.id.iv_nav_back).getContentDescription());
        ((FormFieldBinding) login.binding).inputField.setText("secret1");
        ((FormFieldBinding) login.binding).containerLayout.performClick();
        Intent next = AppFlow.nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // logins counts successful log-ins on the server, so 1 means this log-in was counted.
        assertEquals(1, server.state.userByPhone("+86", phone).logins);
    }

    @Test
    public void phoneAndPasswordRowLogsInThroughLoginOrRegist() throws Exception {
        register("secret1");
        LoginByWechatActivity start = Robolectric.buildActivity(LoginByWechatActivity.class).setup().get();
        // the row drops taps within half a second of the last one (the test clock starts near 0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((SearchBarBinding) start.binding).filterContainer.performClick();
        Intent row = AppFlow.nextStarted(start);
        assertEquals(LoginOrRegistActivity.class.getName(), row.getComponent().getClassName());
        LoginOrRegistActivity screen = Robolectric.buildActivity(LoginOrRegistActivity.class, row).setup().get();
        ((AbstractEditSearchBinding) screen.binding).inputEdit.setText(phone);
        ((AbstractEditSearchBinding) screen.binding).contentFrame.performClick();
        Intent next = AppFlow.nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((FormFieldBinding) login.binding).inputField.setText("secret1");
        ((FormFieldBinding) login.binding).containerLayout.performClick();
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted(login).getComponent().getClassName());
        assertEquals(1, server.state.userByPhone("+86", phone).logins);
    }

    /** A QQ sign-in logs in with the nickname the platform gave. */
    @Test
    @SuppressWarnings("unchecked")
    public void qqSignInSendsThePlatformsNickname() throws Exception {
        java.util.List<com.google.gson.JsonObject> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The private routes map is read by reflection to keep the original authUser handler,
        // which the finally puts back for later tests.
        java.lang.reflect.Field routes = ServerStub.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Object login = ((java.util.Map<String, Object>) routes.get(server)).get("/api/user/new/authUser");
        // The handler records the request's userInfo. add on this list always returns true, so the
        // handler always answers null.
        server.route("/api/user/new/authUser", ServerStub.Shape.WRAPPED, call -> sent.add(call.object("userInfo")) ? null : null);
        try {
            LoginOrRegistActivity screen = Robolectric.buildActivity(LoginOrRegistActivity.class).setup().get();
            java.util.Map<String, String> data = new java.util.HashMap<>();
            data.put("uid", "qq-1");
            data.put("name", "Lily");
            // onComplete is called directly with the data the QQ platform hands back, so no real
            // platform sign-in runs.
            screen.onComplete(com.umeng.socialize.bean.SHARE_MEDIA.QQ, 2, data);
            // The first recorded userInfo must carry the platform's name value as nick.
            assertEquals(new com.google.gson.JsonPrimitive("Lily"), AppFlow.await(() -> sent.isEmpty() ? null : sent.get(0)).get("nick"));
        } finally {
            ((java.util.Map<String, Object>) routes.get(server)).put("/api/user/new/authUser", login);
        }
    }

    /** A log-in to the same account on another phone logs this phone out with a notice. */
    @Test
    public void logInOnAnotherPhoneLogsThisOneOut() throws Exception {
        register("secret1");
        LoginActivity login = openLogin();
        ((FormFieldBinding) login.binding).inputField.setText("secret1");
        ((FormFieldBinding) login.binding).containerLayout.performClick();
        AppFlow.nextStarted(login);
        // the app started again logs in with the cached log-in and binds the account's pushes
        State.User user = server.state.userByPhone("+86", phone);
        Robolectric.buildActivity(MyStartUpActivity.class).setup();
        // The push account must equal the user's id as a string before the other phone logs in.
        AppFlow.await(() -> String.valueOf(user.evvitixId).equals(PushServiceFactory.getCloudPushService().getAccount()));

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the notice's sound
        // Sends an authUser request for the same account and password, but with another pushId, to
        // the server on the user's behalf.
        DeviceFlow.fromPhoneOf(server, user, "/api/user/new/authUser", "{\"userInfo\":{\"countryCode\":\"+86\",\"phoneId\":\"" + phone
                + "\",\"password\":\"" + user.password + "\",\"pushId\":\"another-phone\"}}");
        // The log-out shows as the stored log-in being cleared to null.
        AppFlow.await(() -> AppDataCache.getLoginInfo(app) == null);
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Your account was logged in on another phone",
                shadowOf(notices).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        // the log-out opens the start screen (the first start screen's countdown may open the log-in after it)
        java.util.List<String> started = new java.util.ArrayList<>();
        // Takes started intents until none are left, so the start screen is found wherever it
        // falls in the order.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(next.getComponent().getClassName());
        assertTrue(started.contains(MyStartUpActivity.class.getName()));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        register("secret1");
        LoginActivity login = openLogin();
        ((FormFieldBinding) login.binding).inputField.setText("not-it");
        ((FormFieldBinding) login.binding).containerLayout.performClick();
        assertEquals("wrong password", AppFlow.await(ShadowToast::getTextOfLatestToast));
        // The refused log-in is not counted on the server.
        assertEquals(0, server.state.userByPhone("+86", phone).logins);
    }

    /** A first log-in on the account screen opens the registration's next step, the server's id kept for the requests. */
    @Test
    public void firstLogInOnTheAccountScreenKeepsTheServersId() throws Exception {
        register("secret1");
        // The two stored keys give the account screen its phone and password, so the test only
        // clicks the button.
        AppDataCache.putValue(app, "NAME", phone);
        AppDataCache.putValue(app, "WENWENPSD", "secret1");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.user_login_button).performClick();
        assertEquals(UserRegistOrFindPwActivity.class.getName(), AppFlow.nextStarted(login).getComponent().getClassName());
        // The id the server gave the user must be the one cached for later requests.
        assertEquals(server.state.userByPhone("+86", phone).evvitixId, AppDataCache.getEvvitixIdType(app));
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        LoginByWechatActivity start = Robolectric.buildActivity(LoginByWechatActivity.class).setup().get();
        ((SearchBarBinding) start.binding).searchInput.setText("");
        ((SearchBarBinding) start.binding).progressHolder.performClick();
        assertEquals(app.getString(R.string.invalid_phone), AppFlow.await(ShadowToast::getTextOfLatestToast));
        // Idling again lets any start posted after the toast be recorded; the next line checks
        // that none was.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    /**
     * The same entry as openLogin, but this phone is unregistered, so the first screen opens
     * RegisterForgetActivity. The code button is then clicked, and the method returns once the
     * server holds a code for the number.
     */
    private RegisterForgetActivity openRegister() throws Exception {
        LoginByWechatActivity start = Robolectric.buildActivity(LoginByWechatActivity.class).setup().get();
        ((SearchBarBinding) start.binding).searchInput.setText(phone);
        ((SearchBarBinding) start.binding).progressHolder.performClick();
        Intent next = AppFlow.nextStarted(start);
        assertEquals(RegisterForgetActivity.class.getName(), next.getComponent().getClassName());
        RegisterForgetActivity register = Robolectric.buildActivity(RegisterForgetActivity.class, next).setup().get();
        ((ActivityFeedbackBinding) register.binding).counterText.performClick();
        // smsCode gives null until the request arrives, which keeps await polling.
        AppFlow.await(() -> server.state.smsCode("+86", phone));
        return register;
    }

    @Test
    public void registeringWithTheSmsCodeCreatesTheUser() throws Exception {
        RegisterForgetActivity register = openRegister();
        ((ActivityFeedbackBinding) register.binding).contentInput.setText(server.state.smsCode("+86", phone));
        ((ActivityFeedbackBinding) register.binding).nameInput.setText("abc12345");
        ((ActivityFeedbackBinding) register.binding).inputContainer.performClick();
        // Waits until the server has created the user.
        assertNotNull(AppFlow.await(() -> server.state.userByPhone("+86", phone)));
        // the new user is logged in and lands on the main screen
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted(register).getComponent().getClassName());
        assertEquals(1, server.state.userByPhone("+86", phone).logins);
        // and logs in again from the log-in screen with the password just set
        LoginActivity login = openLogin();
        ((FormFieldBinding) login.binding).inputField.setText("abc12345");
        ((FormFieldBinding) login.binding).containerLayout.performClick();
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted(login).getComponent().getClassName());
        // Two log-ins now: the one right after registering and this one.
        assertEquals(2, server.state.userByPhone("+86", phone).logins);
    }

    /** A tap on the code button while its countdown runs sends no second code, and the count keeps its pace. */
    @Test
    public void theCodeButtonWaitsOutItsCountdown() throws Exception {
        RegisterForgetActivity register = openRegister();
        android.widget.TextView button = ((ActivityFeedbackBinding) register.binding).counterText;
        // Waiting for the success toast, which names +86 and the phone, makes sure the first code
        // was sent before the hits are counted.
        AppFlow.await(() -> app.getString(R.string.send_sms_sueecss, "+86 " + phone).equals(ShadowToast.getTextOfLatestToast()));
        int sent = server.hits("/api/base/new/sendSmsCode");
        // One second passes, so the countdown is already running when the button is touched.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long now = android.os.SystemClock.uptimeMillis();
        // A raw down and up touch goes through the button's own touch handling rather than
        // performClick.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // Fifty idles with 20 ms real sleeps leave about a second of wall time for any second
        // request to reach the server.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(sent, server.hits("/api/base/new/sendSmsCode"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // After eleven seconds of looper time the button reads 49s, so the count neither restarted
        // on the second tap nor ran any faster.
        assertEquals("49s", button.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        // Sixty more seconds end the countdown and enable the button again.
        assertTrue(button.isEnabled());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        RegisterForgetActivity register = openRegister();
        ((ActivityFeedbackBinding) register.binding).contentInput.setText("000000".equals(server.state.smsCode("+86", phone)) ? "111111" : "000000");
        ((ActivityFeedbackBinding) register.binding).nameInput.setText("abc12345");
        ((ActivityFeedbackBinding) register.binding).inputContainer.performClick();
        // Half a second of real time lets the request be answered; the looper is then idled so the
        // answer is handled.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No user was created for the number, and no screen was opened.
        assertEquals(null, server.state.userByPhone("+86", phone));
        assertEquals(null, shadowOf(register).getNextStartedActivity());
    }
}
