package com.evvitix.android.ui.mine.deviceinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.server.WenCoreService;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.device.StandInRing;
import stubs.server.ServerStub;
import stubs.server.State;

/** Set-up the device jobs share: a logged-in user, the app's BLE core service, a ring nearby. */
public final class DeviceFlow {
    /**
     * A counter shared by phone numbers and ring serials, so each call in the process gets a new
     * value even when two calls read the same nanoTime.
     */
    private static final AtomicInteger numbers = new AtomicInteger();
    /**
     * The last core service started, kept so it can be unregistered from EventBus before another
     * starts and at teardown.
     */
    private static WenCoreService core;

    /**
     * Controllers of every screen opened through open, in order, until closeAll clears them.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new ArrayList<>();

    private DeviceFlow() {
    }

    /** Starts a screen with the intent its caller built (setup: created, started, resumed, shown). */
    public static <A extends android.app.Activity> A open(Class<A> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so closeAll can destroy the screen later.
        screens.add(controller);
        return controller.get();
    }

    /** The user comes back to a screen the test opened (as from a screen started over it): paused, then resumed. */
    public static void comeBack(android.app.Activity activity) {
        for (org.robolectric.android.controller.ActivityController<?> controller : screens) {
            // Only screens opened through open are found; any other activity is silently ignored.
            if (controller.get() == activity) controller.pause().resume();
        }
    }

    /** Closes the screens a test opened and stops the core service, so nothing of it reacts in the next test. */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> controller : screens) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished itself
            }
        }
        // Cleared so the next test starts with no recorded screens.
        screens.clear();
        // The EventBus registration outlives the service object. Without this, the old service
        // would still receive events posted in the next test.
        if (core != null && EventBus.getDefault().isRegistered(core)) {
            EventBus.getDefault().unregister(core);
        }
        // The app's HTTP tasks end within their test: a re-login still running would save this
        // test's user over the next test's log-in.
        awaitAppRequests();
    }

    /** Waits (up to 15 s) until none of the app's HTTP tasks (AsyncTasks) runs. */
    public static void awaitAppRequests() {
        // AsyncTask's shared pool is a ThreadPoolExecutor, which reports how many of its threads
        // are running.
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        // Returns once no task is active or after 15 s, whichever comes first, without failing on
        // timeout.
        for (long end = System.currentTimeMillis() + 15000; pool.getActiveCount() > 0 && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits for the app's network threads and lets the main looper's clock run along (the ring's command queue paces itself with it). */
    public static <T> T await(Callable<T> probe) throws Exception {
        // Polls every 20 ms of real time for up to 15 s. Each round also advances the looper clock
        // by 20 ms, so app threads get wall time and main-thread timers get virtual time.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = probe.call();
            // Any non-null value other than Boolean.FALSE ends the wait and is returned, such as
            // true or a found view; null and false mean keep waiting.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        // Times out with a bare AssertionError that does not carry the probe's last result.
        throw new AssertionError("timed out");
    }

    /**
     * A user's tap: the view's screen laid out at 1080x1920, the view shown on it with a size (and a
     * word, where it is a text), then clicked.
     */
    public static void tap(android.view.View view) {
        assertShown(view);
        view.performClick();
    }

    /** The view's screen laid out at 1080x1920: the view is shown on it with a size, and a word where it is a text. */
    public static void assertShown(android.view.View view) {
        // Lays out the whole window rather than the view alone, so the parents give the view its
        // real size and position.
        android.view.View root = view.getRootView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // For the failure message: the view's resource name, or its toString when it has no id.
        String name = view.getId() == android.view.View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Fails when the view or a parent is hidden, when it has zero width or height, or when its
        // window rectangle lies entirely outside 1080x1920. A view partly on the screen passes.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || !new android.graphics.Rect(0, 0, 1080, 1920).intersects(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())) {
            throw new AssertionError(name + " is not shown on the screen");
        }
        // EditText is exempt because an empty field is normal; any other text view must show
        // non-blank text.
        if (view instanceof android.widget.TextView && !(view instanceof android.widget.EditText)
                && ((android.widget.TextView) view).getText().toString().trim().isEmpty()) {
            throw new AssertionError(name + " has no word");
        }
    }

    /**
     * Advances the main looper's virtual clock by ms and runs whatever falls due, without real
     * time passing.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The app's key/value store is a process singleton over the first test's database; a test
     * opens it afresh on its own application, as a new app process would.
     */
    public static void freshStore() throws ReflectiveOperationException {
        // Clears the static instance by reflection, so the next access builds a new store on the
        // current application; DbUtils's static liteOrm is cleared as well.
        java.lang.reflect.Field store = com.evvitix.android.utils.colors.LocalDataCache.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        com.evvitix.android.ui.health.sport.motionstep.utils.DbUtils.liteOrm = null;
    }

    /** Registers and logs in a new user (on a fresh store), caching the login as the log-in screen does. */
    public static State.User logIn(ServerStub server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The store is made fresh first, so the login below lands in this test's store.
        freshStore();
        // The phone is 1390, then the counter in at least three digits, then four digits of
        // nanoTime. The 7th call at a nanoTime ending in 4321 gives 13900074321; counters past 999
        // make it longer.
        String phone = String.format("1390%03d%04d", numbers.incrementAndGet(), System.nanoTime() % 10000);
        String password = Md5Utils.md5("pw123456");
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", password, phone, server.state.smsCode("+86", phone)).execute();
        UserInfo user = new UserInfo();
        user.countryCode = "+86";
        user.phoneId = phone;
        user.password = password;
        // The password sent is the same MD5 value used to register.
        UserLoginInfoBean login = ApiRequests.instance.login(user).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        AppDataCache.saveAuthModelData(app, user);
        // Caches an empty device list, so the user starts with no devices on the phone.
        AppDataCache.saveUserProdInfo(app, GsonUtils.toJson(new ArrayList<UserProd>()));
        return server.state.userByPhone("+86", phone);
    }

    /** A request from another phone logged in as the user (signed with the user's token, as HeaderInterceptor signs); the answer's text. */
    public static String fromPhoneOf(ServerStub server, State.User user, String path, String json) throws java.io.IOException {
        // The path's leading slash is dropped before it is joined to baseUrl; "/api/x" is sent to
        // baseUrl followed by "api/x".
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path.substring(1)).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("EvvitixId", String.valueOf(user.evvitixId));
        // The signature is the MD5 of the path without its leading slash, followed by the user's
        // token.
        http.setRequestProperty("Signature", Md5Utils.md5(path.substring(1) + user.token));
        http.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // answer. An error status makes getInputStream throw IOException, and an empty body makes
        // next() throw NoSuchElementException.
        try (java.util.Scanner answer = new java.util.Scanner(http.getInputStream(), "UTF-8")) {
            return answer.useDelimiter("\\A").next();
        }
    }

    /** A ring in reach with a serial of its own, its BLE manager fresh. */
    public static StandInRing ring() {
        // Resets the shared BLE manager before the new ring is made.
        StandInRing.resetBleManager();
        int n = numbers.incrementAndGet();
        // The counter supplies the last two address bytes and the serial; n = 300 gives
        // C0:11:22:33:01:2C and EVX0000300.
        return new StandInRing(String.format("C0:11:22:33:%02X:%02X", n >> 8 & 255, n & 255), "WW-R1",
                String.format("EVX%07d", n), "V1.0.3").install();
    }

    /** Starts the BLE core service as MainActivity does (it connects the bound devices). */
    public static WenCoreService startCore() {
        // Unregisters the previous service first, so only one core service receives EventBus
        // events.
        if (core != null && EventBus.getDefault().isRegistered(core)) {
            EventBus.getDefault().unregister(core);
        }
        // Created and then sent one start command with flags 0 and start id 1, as a started
        // service would be.
        core = Robolectric.buildService(WenCoreService.class, new Intent()).create().startCommand(0, 1).get();
        return core;
    }

    /** Binds a ring as a user does: scans, picks it from the list, confirms with presses on the ring; returns the screen it lands on. */
    public static Intent bindByScan(StandInRing ring) throws Exception {
        DeviceSearchListActivity search = open(DeviceSearchListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeviceSearchListActivity.class));
        // The ring advertises once the search screen is open, and 100 ms of looper time lets the
        // result reach the list.
        ring.advertise();
        idle(100);
        android.widget.ListView list = search.findViewById(com.evvitix.android.R.id.listview);
        int row = -1;
        // Keeps the last row whose address matches the ring; no match fails the assertion below.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (ring.address.equals(((app.bluetooth.device.DeviceInfo) list.getAdapter().getItem(i)).getMacAddress())) row = i;
        }
        org.junit.Assert.assertTrue("the scan lists the ring", row >= 0);
        // Clicks by position with no view, which is how the list's item listener receives a tap.
        list.performItemClick(null, row, row);
        // Waits for the app to connect to the ring, then runs the looper 500 ms so follow-up
        // commands go out.
        ring.awaitConnect(3000);
        idle(500);
        // Connecting is expected to start the confirm screen, which is then opened with that
        // intent.
        Intent confirm = await(() -> shadowOf(search).getNextStartedActivity());
        org.junit.Assert.assertEquals(DeviceConfirmBindActivity.class.getName(), confirm.getComponent().getClassName());
        DeviceConfirmBindActivity bind = open(DeviceConfirmBindActivity.class, confirm);
        // A second of looper time for the confirm screen to start up before the presses.
        idle(1000);
        // The ring is confirmed by pressing it: three presses count down, the fourth binds.
        for (int i = 0; i < 4; i++) {
            ring.press(app.bluetooth.action.DeviceActions.ClickType.SINGLE_CLICK.getValue());
            // 100 ms of looper time after each press lets the app handle it before the next one.
            idle(100);
        }
        // The screen started after the last press is returned for the caller to check.
        return await(() -> shadowOf(bind).getNextStartedActivity());
    }

    /** A ring the user bound earlier: in the app's device cache and on the server, then connected. */
    public static StandInRing boundRing(ServerStub server, State.User user) throws Exception {
        StandInRing ring = ring();
        UserProd prod = new UserProd();
        prod.evvitixSn = ring.serial;
        prod.macAddress = ring.address;
        prod.name = ring.name;
        prod.prodType = 1;
        prod.state = 1;
        prod.evvitixId = user.evvitixId;
        prod.firmwareVersion = ring.firmware;
        prod.userProdSwitchList = new ArrayList<>();
        // Saved to the app's device cache, so the phone treats the ring as already bound and no
        // scan is needed.
        AppDataCache.saveUserProd(RuntimeEnvironment.getApplication(), prod);
        // Added to the user's record in the stub as JSON, creating the product list when it is
        // absent.
        com.google.gson.JsonObject json = new com.google.gson.Gson().toJsonTree(prod).getAsJsonObject();
        @SuppressWarnings("unchecked")
        java.util.List<Object> prods = (java.util.List<Object>) user.index.computeIfAbsent("userProdList", k -> new ArrayList<>());
        prods.add(json);
        // The core is started only after the cache holds the ring, so it can find the device and
        // connect to it.
        startCore();
        ring.awaitConnect(3000);
        idle(500);
        return ring;
    }
}
