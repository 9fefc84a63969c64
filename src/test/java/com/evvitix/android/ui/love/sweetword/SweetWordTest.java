package com.evvitix.android.ui.love.sweetword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bluetooth.action.DeviceActions;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.CMDBean;
import com.evvitix.android.model.LastSweetInfoBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.UserProdSwitch;
import com.evvitix.android.ui.love.LoveFragment;
import com.evvitix.android.ui.love.LoveResponedActivity;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.device.StandInRing;
import stubs.server.ServerStub;
import stubs.server.State;

/** Shaking the phone on the sweet-word screen sends the chosen sweet word to the partner; its Buy a ring lists the shops. */
@RunWith(RobolectricTestRunner.class)
public class SweetWordTest {

    /** The app's key-value store and database are process singletons; each test opens them afresh. */
    @org.junit.Before
    public void freshStore() throws Exception {
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
    }

    private static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    private static State.User register(ServerStub server) throws Exception {
        String phone = String.format("1373%07d", System.nanoTime() % 10000000);
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", Md5Utils.md5("pw123456"), phone, server.state.smsCode("+86", phone)).execute();
        return server.state.userByPhone("+86", phone);
    }

    /** Logs in as the app does and keeps the login in the app's cache. */
    private static void logIn(State.User user) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.countryCode = user.countryCode;
        info.phoneId = user.phoneId;
        info.password = user.password;
        UserLoginInfoBean login = ApiRequests.instance.login(info).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        com.evvitix.android.model.WenLocation here = new com.evvitix.android.model.WenLocation(); // the phone has located the user
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setCity("Shanghai");
        AppDataCache.saveUserLocation(app, here);
    }


    /** This phone is the user's: logged in, the couple in the cache, its push account bound as the log-in does, the user's ring bound. */
    private static StandInRing phoneOf(ServerStub server, State.User user) throws Exception {
        logIn(user);
        AppDataCache.saveUserLovers(RuntimeEnvironment.getApplication(), user.lovers.toString());
        PushServiceFactory.getCloudPushService().bindAccount(String.valueOf(user.evvitixId), null);
        return DeviceFlow.boundRing(server, user);
    }

    private static final Sensor ACCELEROMETER = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /** Two bound partners; I am logged in with a sweet word of my own and the couple in the app's cache. */
    private static State.User[] boundCouple(ServerStub server) throws Exception {
        State.User partner = register(server);
        State.User me = register(server);
        logIn(me);
        ApiRequests.instance.reportReqAction(me.evvitixId, partner.evvitixId, 1).execute();
        logIn(partner);
        ApiRequests.instance.respondRequest(partner.evvitixId, me.evvitixId, 1).execute();
        logIn(me);
        AppDataCache.saveUserLovers(RuntimeEnvironment.getApplication(), me.lovers.toString());
        CMDBean word = new CMDBean();
        word.setContent("Missing you");
        word.setInstruction("1212");
        word.setColorType(1);
        ApiRequests.instance.sendCommand(word, 1).execute();
        return new State.User[]{me, partner};
    }

    /** Opens the shake screen from the love tab and waits for it to show my sweet word. */
    private static LoverTalkShakeActivity openShakeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ACCELEROMETER);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoveFragment tab = new LoveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.findCachedView(R.id.loveShakeTv).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LoverTalkShakeActivity.class.getName(), intent.getComponent().getClassName());
        LoverTalkShakeActivity shake = Robolectric.buildActivity(LoverTalkShakeActivity.class, intent).setup().get();
        await(() -> "Missing you".equals(((TextView) shake.findViewById(R.id.sweetWordTv)).getText().toString()));
        return shake;
    }

    private static void shake(LoverTalkShakeActivity screen) {
        SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ACCELEROMETER).setValues(new float[]{2f, 19f, 9.8f}).build());
    }

    @Test
    public void shakingSendsTheSweetWordToThePartner() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User[] couple = boundCouple(server);
        State.User partner = couple[1];
        LoverTalkShakeActivity screen = openShakeScreen();

        shake(screen);
        await(() -> partner.index.get("lastSweet"));

        // The partner's app, coming to the front, asks for the last sweet word and opens the reply
        // screen with it (MyApp.ForegroundTracker, LastSweetCallback).
        logIn(partner);
        AppDataCache.saveUserLovers(RuntimeEnvironment.getApplication(), partner.lovers.toString());
        LastSweetInfoBean last = ApiRequests.instance.getLastSweetInfoNow().execute().body().getData();
        assertEquals("Missing you", last.getCommandInfo().getContent());
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoverTalkShakeActivity.setSweetWordFor(main, last.getCommandInfo());
        LoverTalkShakeActivity reply = Robolectric.buildActivity(LoverTalkShakeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Missing you", ((TextView) reply.findViewById(R.id.sendedWordTv)).getText().toString());
    }

    /**
     * Closing the shake page sends the partner nothing; my sweet word's push shows the partner a notice
     * whose answer page a ring press answers; the answer's push alerts my ring.
     */
    @Test
    public void leavingTheShakePageSendsNothingAndARingPressAnswers() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User[] couple = boundCouple(server);
        State.User me = couple[0], partner = couple[1];
        LoverTalkShakeActivity shake = openShakeScreen();
        // Leaving the page: its back button ends in finish() (Robolectric's onBackPressed skips the page's own finish).
        shake.finish();
        await(() -> me.index.get("shakePageExits"));
        assertNull(partner.index.get("lastSweet"));

        // On the partner's phone: my phone sends my sweet word as a code tapped on my ring does (ApiRequests.sendActCommand).
        Application app = RuntimeEnvironment.getApplication();
        try {
            StandInRing ring = phoneOf(server, partner);
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0)); // the notice's sound
            DeviceFlow.fromPhoneOf(server, me, "/api/user/new/sendSweetWord", "{\"actType\":\"1\",\"commandId\":1,\"evvitixSn\":\"\",\"longitude\":121.47,\"latitude\":31.23}");
            android.app.NotificationManager notices = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            DeviceFlow.await(() -> !shadowOf(notices).getAllNotifications().isEmpty());
            shadowOf(notices).getAllNotifications().get(0).contentIntent.send();
            LoveResponedActivity answer = DeviceFlow.open(LoveResponedActivity.class, await(() -> shadowOf(app).getNextStartedActivity()));
            assertEquals("Missing you", ((TextView) answer.findViewById(R.id.sweetTv)).getText().toString());
            TextView state = answer.findViewById(R.id.stateTv);
            DeviceFlow.await(() -> state.getText().toString().startsWith("Sweet word from"));

            ring.press(DeviceActions.ClickType.SINGLE_CLICK.getValue());
            TextView answered = answer.findViewById(R.id.responeTv);
            DeviceFlow.await(() -> answer.getString(R.string.love_respond_done).equals(answered.getText().toString()));
            DeviceFlow.assertShown(answer.findViewById(R.id.heartView));
            assertEquals(Boolean.TRUE, ((java.util.Map<?, ?>) partner.index.get("lastSweet")).get("isRespond"));
        } finally {
            DeviceFlow.closeAll();
        }

        // On my phone, my ring's sweet-word switch (18) on: I send a word (PushReceiver takes answers for 15 s after); the partner's phone answers it.
        try {
            StandInRing ring = phoneOf(server, me);
            UserProd prod = AppDataCache.findUserProd(app, ring.serial);
            prod.userProdSwitchList.add(new UserProdSwitch(me.evvitixId, ring.serial, 18, 1));
            AppDataCache.saveUserProd(app, prod);
            ApiRequests.instance.sendActCommand("1", 1, ring.serial).execute();
            int before = ring.commands.size();
            DeviceFlow.fromPhoneOf(server, partner, "/api/user/new/sendSweetWord", "{\"actType\":\"2\",\"commandId\":0,\"evvitixSn\":\"\"}");
            byte[] alert = StandInRing.frame(0x89, 0x0A, 10, 10, 2); // PushReceiver's reply alert: channel 10, index 2
            DeviceFlow.await(() -> ring.commands.stream().skip(before).anyMatch(f -> java.util.Arrays.equals(alert, f)));
        } finally {
            DeviceFlow.closeAll();
        }
    }

    @Test
    public void aRefusedSendCanBeShakenAgain() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User[] couple = boundCouple(server);
        LoverTalkShakeActivity screen = openShakeScreen();
        // The partner breaks up meanwhile; this phone has not heard of it yet and still holds the couple.
        String stale = couple[0].lovers.toString();
        logIn(couple[1]);
        ApiRequests.instance.reportReqAction(couple[1].evvitixId, couple[0].evvitixId, 2).execute();
        logIn(couple[0]);
        AppDataCache.saveUserLovers(RuntimeEnvironment.getApplication(), stale);

        int before = server.hits("/api/user/new/sendSweetWord");
        shake(screen);
        await(() -> server.hits("/api/user/new/sendSweetWord") == before + 1);
        // The server's refusal is shown; shaking again tries again.
        await(() -> "no partner".equals(ShadowToast.getTextOfLatestToast()));
        shake(screen);
        await(() -> server.hits("/api/user/new/sendSweetWord") == before + 2);
    }

    @Test
    public void buyListsTheShopsAndAShopOpensInTheAppsBrowser() throws Exception {
        ServerStub server = ServerStub.shared();
        boundCouple(server);
        server.state.shops.clear();
        for (String[] shop : new String[][]{{"Evvitix store", "199", "https://store.example/ring"}, {"Ring mall", "189", "https://mall.example/ring"}}) {
            com.google.gson.JsonObject row = new com.google.gson.JsonObject();
            row.addProperty("title", shop[0]);
            row.addProperty("price", shop[1]);
            row.addProperty("link", shop[2]);
            server.state.shops.add(row);
        }
        LoverTalkShakeActivity screen = openShakeScreen();
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.tap(screen.findViewById(R.id.buyTv));
        android.app.Dialog buy = await(() -> {
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            TextView name = shown == null ? null : shown.findViewById(R.id.namtTv2);
            return name != null && "Ring mall".equals(name.getText().toString()) ? shown : null;
        });
        assertEquals("189", ((TextView) buy.findViewById(R.id.priceTv2)).getText().toString());
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.tap(buy.findViewById(R.id.buyTv2));
        Intent page = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(com.evvitix.android.ui.webview.WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://mall.example/ring", page.getStringExtra("cust_url"));
    }

    /** The sweet-shake screen hears the accelerometer only while it is in front: leaving it stops, coming back starts again. */
    @Test
    public void theSweetShakeScreenListensOnlyWhileInFront() throws Exception {
        boundCouple(ServerStub.shared());
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ACCELEROMETER);
        org.robolectric.android.controller.ActivityController<com.evvitix.android.ui.love.SweetShakeActivity> screen =
                Robolectric.buildActivity(com.evvitix.android.ui.love.SweetShakeActivity.class).setup();
        screen.pause();
        assertFalse(shadowOf(sensors).hasListener(screen.get()));
        screen.resume();
        assertTrue(shadowOf(sensors).hasListener(screen.get()));
    }
}
