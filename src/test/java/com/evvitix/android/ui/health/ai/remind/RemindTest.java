package com.evvitix.android.ui.health.ai.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evvitix.android.R;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.UserProdSwitch;
import com.evvitix.android.server.WenNotificationService;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.device.StandInRing;
import stubs.server.RemindRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/** Reminder switches from the AI tab's reminder hub; app notifications turned into ring commands. */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {
    /**
     * One package name is used everywhere: for the server's app entry, for the installed package
     * and for the posted notifications.
     */
    private static final String WECHAT = "com.tencent.mm";
    private ServerStub server;
    private State.User user;
    private StandInRing ring;
    private Application app;
    private RemindActivity hub;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ServerStub.shared();
        user = DeviceFlow.logIn(server);
        ring = DeviceFlow.boundRing(server, user);
        // Granted before the hub opens, so the message screen runs with this permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        hub = DeviceFlow.open(RemindActivity.class, new Intent(app, RemindActivity.class));
    }

    @After
    public void tearDown() {
        DeviceFlow.closeAll();
    }

    @Test
    public void messageReminderOnBuzzesRingAndIsKept() throws Exception {
        DeviceFlow.tap(hub.findViewById(R.id.lay_msg));
        Intent next = DeviceFlow.await(() -> shadowOf(hub).getNextStartedActivity());
        assertEquals(RemindMessageActivity.class.getName(), next.getComponent().getClassName());
        RemindMessageActivity msg = DeviceFlow.open(RemindMessageActivity.class, next);
        // Counts the frames before the tap, so only a frame sent after it can satisfy the wait.
        int before = lightFrames().size();
        DeviceFlow.tap(msg.findViewById(R.id.layout_sw_msg));
        // The sample buzz: the plain light/vibrate command 89 0A 0A 00 01.
        byte[] f = DeviceFlow.await(() -> lightFrames().size() > before ? lightFrames().get(before) : null);
        assertEquals(7, f.length);
        assertEquals(1, f[5]);
        // Switch 6 (message reminder) is on, on the server and in the hub's cache.
        DeviceFlow.await(() -> switchValue(6) == 1);
        assertEquals(1, AppDataCache.findSwitchInfo(6).switchValue);
    }

    @Test
    public void chosenAppsNotificationReachesRing() throws Exception {
        // The ring's "app reminders" function is on (device settings); the server offers WeChat, which is installed.
        UserProd prod = AppDataCache.getUserProdList(app).get(0);
        // Saved back through AppDataCache, so later reads of the product include the new switch.
        prod.userProdSwitchList.add(new UserProdSwitch(user.evvitixId, prod.evvitixSn, 15, 1));
        AppDataCache.saveUserProd(app, prod);
        JsonObject wechat = new JsonObject();
        wechat.addProperty("appName", "WeChat");
        wechat.addProperty("packageName", WECHAT);
        wechat.addProperty("image", "");
        wechat.addProperty("appType", 1);
        // The app is both offered by the stub server and installed in the shadow package manager,
        // so the picker lists exactly one entry.
        RemindRoutes.appTypes(server).add(wechat);
        PackageInfo installed = new PackageInfo();
        installed.packageName = WECHAT;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = WECHAT;
        shadowOf(app.getPackageManager()).installPackage(installed);

        DeviceFlow.tap(hub.findViewById(R.id.lay_app));
        RemindAppActivity apps = DeviceFlow.open(RemindAppActivity.class, DeviceFlow.await(() -> shadowOf(hub).getNextStartedActivity()));
        int sample = lightFrames().size();
        // The shake control must do two things: turn switch 8 on at the server and send the ring a
        // sample frame.
        DeviceFlow.tap(apps.findViewById(R.id.app_btn_shake));
        DeviceFlow.await(() -> switchValue(8) == 1 && lightFrames().size() > sample);

        // The add button after the (empty) app grid opens the app picker.
        ViewGroup grid = apps.findViewById(R.id.lin_app_list);
        // With no apps chosen, the grid's first row holds only the add button at index 0.
        DeviceFlow.tap(((ViewGroup) grid.getChildAt(0)).getChildAt(0));
        Intent pick = DeviceFlow.await(() -> shadowOf(apps).getNextStartedActivity());
        RemindAddAppActivity picker = DeviceFlow.open(RemindAddAppActivity.class, pick);
        ListView list = picker.findViewById(R.id.listView);
        DeviceFlow.await(() -> list.getAdapter().getCount() == 1);
        // performItemClick with a null view selects position 0, and btn_right confirms. The
        // picker's result is then handed back to the app screen.
        list.performItemClick(null, 0, 0);
        DeviceFlow.tap(picker.findViewById(R.id.btn_right));
        shadowOf(apps).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        JsonArray chosen = DeviceFlow.await(() -> (JsonArray) user.index.get("appRmdInfoList"));
        assertEquals(WECHAT, chosen.get(0).getAsJsonObject().get("packageName").getAsString());
        // Back on the page, the grid draws the chosen app's tile before Add.
        DeviceFlow.comeBack(apps);
        ViewGroup row = (ViewGroup) grid.getChildAt(0);
        assertEquals(2, row.getChildCount());
        DeviceFlow.assertShown(row.getChildAt(0));
        DeviceFlow.assertShown(row.getChildAt(1));
        assertTrue(((ViewGroup) row.getChildAt(0)).getChildAt(0).getBackground() != null);

        int before = lightFrames().size();
        // This notification must produce a 15-byte frame, with the bytes the comment below names
        // at indexes 4 and 5.
        post(WECHAT);
        byte[] f = DeviceFlow.await(() -> lightFrames().size() > before ? lightFrames().get(before) : null);
        // 89 0A with vibration 10/10/2 and the eight extended bytes.
        assertEquals(15, f.length);
        assertEquals(10, f[4]);
        assertEquals(2, f[5]);
    }

    /** The listener's filters: only apps in the list, only with light or vibration on, not while the screen is on if so set. */
    @Test
    public void notificationFilters() throws Exception {
        UserProd prod = AppDataCache.getUserProdList(app).get(0);
        prod.userProdSwitchList.add(new UserProdSwitch(user.evvitixId, prod.evvitixSn, 15, 1));
        AppDataCache.saveUserProd(app, prod);
        // Sets the app list to WeChat alone and switch 7 to 4, so each post below fails on exactly
        // one filter until the last.
        AppDataCache.saveAppInfo(app, "[{\"appName\":\"WeChat\",\"packageName\":\"" + WECHAT + "\"}]");
        AppDataCache.saveSwitchInfoItem(app, new SwitchInfo(user.evvitixId, 7, 4));
        int before = lightFrames().size();

        // Another package is not in the list, so no frame goes out.
        post("com.example.other");
        DeviceFlow.idle(500);
        assertEquals("app not in the list", before, lightFrames().size());

        // Switch 9 at 1 blocks the post while the screen is on; it goes back to 0 before the next
        // check.
        AppDataCache.saveSwitchInfoItem(app, new SwitchInfo(user.evvitixId, 9, 1));
        post(WECHAT);
        DeviceFlow.idle(500);
        assertEquals("screen on, remind only with the screen off", before, lightFrames().size());

        AppDataCache.saveSwitchInfoItem(app, new SwitchInfo(user.evvitixId, 9, 0));
        AppDataCache.saveSwitchInfoItem(app, new SwitchInfo(user.evvitixId, 7, 0));
        post(WECHAT);
        DeviceFlow.idle(500);
        assertEquals("no light, no vibration", before, lightFrames().size());

        AppDataCache.saveSwitchInfoItem(app, new SwitchInfo(user.evvitixId, 7, 4));
        post(WECHAT);
        byte[] f = DeviceFlow.await(() -> lightFrames().size() > before ? lightFrames().get(before) : null);
        // Red light, no vibration (length 0).
        assertEquals(0, f[3]);
        // Java bytes are signed, so the value is masked with & 255 before being compared with 255.
        assertEquals(255, f[f.length - 4] & 255);
        assertEquals(0, f[f.length - 3]);
    }

    private void post(String pkg) {
        // A new service is built for every post, and the notification goes straight into
        // onNotificationPosted, with the package as both its package and op package.
        WenNotificationService service = Robolectric.buildService(WenNotificationService.class).create().get();
        Notification n = new Notification.Builder(app, "im").setContentTitle("Ann").setContentText("Dinner at seven?").build();
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    /** What the ring got of light/vibration commands (89 0A ...). */
    private java.util.List<byte[]> lightFrames() {
        java.util.List<byte[]> frames = new java.util.ArrayList<>();
        for (byte[] f : ring.commands) {
            // f.length > 2 keeps short frames from failing on the index, and & 255 is needed
            // because 0x89 as a signed byte is −119.
            if (f.length > 2 && (f[1] & 255) == 0x89 && f[2] == 0x0A) frames.add(f);
        }
        return frames;
    }

    /**
     * Returns -1 when the server has no switch list yet or does not contain the type, which lets
     * callers keep waiting.
     */
    private int switchValue(int type) {
        JsonArray switches = (JsonArray) user.index.get("switchInfoList");
        if (switches != null) {
            for (JsonElement e : switches) {
                if (e.getAsJsonObject().get("switchType").getAsInt() == type) return e.getAsJsonObject().get("switchValue").getAsInt();
            }
        }
        return -1;
    }

    @Test
    public void redPacketReminderAsksForNotificationAccessAndOpensItsSettings() throws Exception {
        DeviceFlow.tap(hub.findViewById(R.id.lay_luck_money));
        LuckMoneyActivity luck = DeviceFlow.open(LuckMoneyActivity.class, DeviceFlow.await(() -> shadowOf(hub).getNextStartedActivity()));
        // The notification-access dialog is already showing once the screen has opened, before any
        // tap.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        String[] words = new String[4];
        int[] ids = {R.id.tv_message_title, R.id.tv_message_content, R.id.button_1, R.id.button_2};
        for (int i = 0; i < 4; i++) words[i] = ((android.widget.TextView) ask.findViewById(ids[i])).getText().toString();
        assertEquals(java.util.Arrays.asList(luck.getString(R.string.red_packet_tip), luck.getString(R.string.need_notification),
                luck.getString(R.string.cancel), luck.getString(R.string.open_now)), java.util.Arrays.asList(words));
        // button_2, labelled with the open_now string, starts the system's notification listener
        // settings.
        DeviceFlow.tap(ask.findViewById(R.id.button_2));
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(luck).getNextStartedActivity().getAction());
    }
}
