package com.evvitix.android.ui.health.ai.amuse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.DiscoveryListener;
import app.bluetooth.manager.WenBluetoothManager;
import stubs.device.StandInRing;
import stubs.server.ServerStub;

/** Shared steps of the amuse game tests: a logged-in user, the hub, a connected ring. */
public final class AmuseFlow {
    private AmuseFlow() {
    }

    public static ServerStub server() throws Exception {
        return ServerStub.shared();
    }

    public static <T> T await(Callable<T> probe) throws Exception {
        // Polls for up to 15 seconds with 20 ms real sleeps. idle() runs only tasks already due
        // and does not move the looper's clock, so delayed work needs idle(ms) from the test.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            // A Boolean probe finishes only on true; any other probe finishes on non-null.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    public static void idle(long ms) {
        // Moves the main looper's clock forward by ms, running everything due along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Registers and logs in a new account, cached as the app caches a log-in. */
    public static UserLoginInfoBean logIn(ServerStub server, boolean cache) throws Exception {
        // The games' sounds are real files; Robolectric plays any of them as one second of media.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // Unlike HealthPages, every call registers a new account. The 1372 prefix keeps its
        // numbers apart from that helper's 1373 ones.
        String phone = String.format("1372%07d", System.nanoTime() % 10000000);
        String password = Md5Utils.md5("pw123456");
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        // The SMS code is read from the stub's state for the number it was just sent to.
        ApiRequests.instance.register("+86", password, phone, server.state.smsCode("+86", phone)).execute();
        UserInfo user = new UserInfo();
        user.countryCode = "+86";
        user.phoneId = phone;
        user.password = password;
        // Throws if the response has no body, so a failed log-in stops the test here.
        UserLoginInfoBean login = ApiRequests.instance.login(user).execute().body().getData();
        // Without cache, the account exists on the server but the app does not see it as logged
        // in.
        if (cache) {
            // Runs before the saves below, so they are the last writes to the store.
            com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
            AppDataCache.saveUserLoginInfo(app, login);
            AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
            // As the log-in screen does, for the legacy requests to log in again by themselves.
            AppDataCache.saveAuthModelData(app, user);
        }
        // Returned either way, so a test can also use the login on its own.
        return login;
    }

    /** Opens the amuse hub as the AI tab does. */
    public static AmuseActivity hub() {
        // setup() leaves the hub resumed, so its cards take taps.
        return Robolectric.buildActivity(AmuseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AmuseActivity.class)).setup().get();
    }

    /** Opens the amuse hub and taps one game card; returns the intent the hub started. */
    public static Intent openGame(int cardId) throws Exception {
        AmuseActivity hub = hub();
        hub.findViewById(cardId).performClick();
        // Waits until the tap's start has been recorded.
        return started(hub);
    }

    public static Intent started(Activity activity) throws Exception {
        // getNextStartedActivity consumes the intent, so each call sees a start only once.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs the work posted by the click, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Plays the view animations running under root to their end, as the screen's frames would
     * (Robolectric draws no frames): each animation's start and end are reached, with their
     * listeners called, then the looper runs what they posted. Repeats for animations they start.
     */
    public static void finishAnimations(View root) {
        // Capped at 10 rounds, so animations whose listeners keep starting new ones cannot loop
        // without end.
        for (int round = 0; round < 10; round++) {
            List<View> animated = new ArrayList<>();
            collectAnimated(root, animated);
            // Returns as soon as a round finds no animated view.
            if (animated.isEmpty()) return;
            for (View view : animated) {
                android.view.animation.Animation animation = view.getAnimation();
                // The current animation time, so the first call sets the animation's start time if
                // it has none yet.
                long now = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
                android.view.animation.Transformation t = new android.view.animation.Transformation();
                // An animation that was never drawn is sized here against the view and root first,
                // because getTransformation needs the sizes it was initialized with.
                if (!animation.isInitialized()) animation.initialize(view.getWidth(), view.getHeight(), root.getWidth(), root.getHeight());
                animation.getTransformation(now, t);
                // A time past the full duration hint ends the animation, which calls its end
                // listener.
                animation.getTransformation(now + animation.computeDurationHint() + 1, t);
                // The animation is cleared only if no listener has already swapped in a new one. A
                // new animation stays for the next round.
                if (view.getAnimation() == animation) view.clearAnimation();
            }
            // Runs what the end listeners posted, which may include new animations.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void collectAnimated(View view, List<View> out) {
        // A view is collected as well as its children, so animations on both a parent and a child
        // are both played.
        if (view.getAnimation() != null) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectAnimated(group.getChildAt(i), out);
        }
    }

    /** A ring the app has scanned and connected, as after binding. */
    public static StandInRing connectedRing() throws Exception {
        // Clears the Bluetooth manager left by earlier tests before a new ring is installed.
        StandInRing.resetBleManager();
        // Always the same address, name, serial and version, so every amuse test sees the same
        // ring.
        StandInRing ring = new StandInRing("C0:11:22:33:44:66", "WW-R1", "EVX0000002", "V1.0.3").install();
        WenBluetoothManager.init(RuntimeEnvironment.getApplication());
        WenBluetoothManager manager = WenBluetoothManager.getInstance();
        List<DeviceInfo> found = new ArrayList<>();
        manager.setScanListener(new DiscoveryListener() {
            public void onDeviceDiscovered(DeviceInfo device) { found.add(device); }
            public void onDiscoverySucceeded() { }
            public void onDiscoveryFailed() { }
        });
        // Scanning starts before the advertisement, so the listener is already in place to catch
        // it.
        manager.startScan();
        ring.advertise();
        // Exactly one device must be found, or the connection below would be ambiguous.
        assertEquals(1, found.size());
        BleDeviceClient client = manager.connect(found.get(0));
        // Waits up to 3 seconds for the connection, then 300 ms of looper time lets the client's
        // callbacks run before it is checked.
        ring.awaitConnect(3000);
        idle(300);
        assertEquals(true, client.isConnected());
        return ring;
    }

    /** The payload of a frame the ring got: header, sub, data (length and checksum left off). */
    public static List<Integer> payload(byte[] frame) {
        List<Integer> out = new ArrayList<>();
        // Skips the first and last bytes and turns each byte into 0 to 255. For example, the frame
        // {0x01, 0x88, 0x0A, 0xFF, 0x5C} gives [136, 10, 255].
        for (int i = 1; i < frame.length - 1; i++) out.add(frame[i] & 255);
        return out;
    }
}
