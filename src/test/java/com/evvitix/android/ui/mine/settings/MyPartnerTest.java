/*
 * Covers the Me tab's My partner entry and its Scan actions against the shared server. Users are
 * registered through the app's ApiRequests and then looked up in the server state, which the tests
 * inspect directly for notices, nicks and diamond counts. Logging in stores the session in
 * AppDataCache, so switching users is just another logIn. Coupling two users needs the request and
 * the response, each sent while the acting user is logged in. Pages are built with Robolectric and
 * waited on with HealthPages, and the window is laid out during each wait so that views appearing
 * later are found.
 */
package com.evvitix.android.ui.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.ui.mine.lovers.AnotherActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ServerStub;
import stubs.server.State;

/**
 * "My partner" on the mine tab opens the couple page of two users who registered and
 * bound each other; without a partner, the partner page asks one by id and its title bar's Scan
 * asks for the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPartnerTest {

    /**
     * Registers a new phone by first asking for an SMS code and then reading that code from server
     * state; the returned record is the server's own object, which later tests change directly.
     */
    private static State.User register(ServerStub server) throws Exception {
        String phone = String.format("1375%07d", System.nanoTime() % 10000000);
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", Md5Utils.md5("pw123456"), phone, server.state.smsCode("+86", phone)).execute();
        return server.state.userByPhone("+86", phone);
    }

    /**
     * Logs in with the phone and password held in the server record, so the credentials are the
     * ones that were registered.
     */
    private static void logIn(State.User user) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.countryCode = user.countryCode;
        info.phoneId = user.phoneId;
        info.password = user.password;
        UserLoginInfoBean login = ApiRequests.instance.login(info).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        // Kept as the app's log-in keeps it: HttpUtils logs in again from it.
        AppDataCache.saveAuthModelData(app, info);
    }

    /** Two new users who became a couple, the first one logged in: {me, partner}. */
    private static State.User[] coupleLoggedIn() throws Exception {
        ServerStub server = ServerStub.shared();
        // Clears the app store before registering, so no login or couple record from an earlier
        // test remains.
        DeviceFlow.freshStore();
        State.User partner = register(server);
        State.User me = register(server);
        logIn(me);
        // The request must be sent while me is logged in and answered while partner is logged in;
        // me logs in again last, so the app goes on acting as me.
        ApiRequests.instance.reportReqAction(me.evvitixId, partner.evvitixId, 1).execute();
        logIn(partner);
        ApiRequests.instance.respondRequest(partner.evvitixId, me.evvitixId, 1).execute();
        logIn(me);
        return new State.User[]{me, partner};
    }

    @Test
    public void myPartnerOpensTheCouplePage() throws Exception {
        State.User me = coupleLoggedIn()[0];
        // The couple record as the app keeps it since the log-in.
        AppDataCache.saveUserLovers(RuntimeEnvironment.getApplication(), me.lovers.toString());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment tab = MineTab.show(host);
        MineTab.tap(tab.getView().findViewById(R.id.mine_btn_mypartner));
        // With a couple record stored, the tab opens the couple page rather than the partner
        // search page.
        Intent next = HealthPages.nextStarted(host);
        assertEquals(AnotherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPartnerWhoHadNoNickWhenKeptStillOpensTheCouplePage() throws Exception {
        State.User[] couple = coupleLoggedIn();
        State.User me = couple[0], partner = couple[1];
        // The app kept the couple record while the partner had no nick name; the partner has one now.
        JsonObject kept = me.lovers.deepCopy();
        // Copied before the nick is removed, so the server's own couple record keeps it.
        kept.getAsJsonObject("loversUserInfo").remove("nick");
        AppDataCache.saveUserLovers(RuntimeEnvironment.getApplication(), kept.toString());
        // Gives the partner a nick on the server only; the cached record still lacks it.
        partner.info.addProperty("nick", "Mia");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineTab.tap(MineTab.show(host).getView().findViewById(R.id.mine_btn_mypartner));
        assertEquals(AnotherActivity.class.getName(), HealthPages.nextStarted(host).getComponent().getClassName());
        // The cached couple record now holds the server's nick, which shows the tap on My partner
        // refreshed it.
        assertEquals("Mia", AppDataCache.getUserLovers(host).loversUserInfo.nick);
    }

    /**
     * Without a couple record, the tab opens MyPartnerActivity, where a partner is asked for by id
     * and the Scan icon asks for the camera before scanning.
     */
    @Test
    public void partnerPageAsksAPartnerById() throws Exception {
        ServerStub server = ServerStub.shared();
        DeviceFlow.freshStore();
        State.User partner = register(server);
        State.User me = register(server);
        logIn(me);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineTab.tap(MineTab.show(host).getView().findViewById(R.id.mine_btn_mypartner));
        Intent next = HealthPages.nextStarted(host);
        assertEquals(MyPartnerActivity.class.getName(), next.getComponent().getClassName());
        MyPartnerActivity page = Robolectric.buildActivity(MyPartnerActivity.class, next).setup().get();
        // The page's second card, once the server answered the invitation: my id, the partner's id and Search.
        EditText id = HealthPages.await(() -> {
            // Lays the window out on every poll, because the id field sits in a card that appears
            // only after the server answers.
            MineTab.layOut(page.getWindow().getDecorView());
            return (EditText) page.findViewById(R.id.editext);
        });
        // The page shows my id through the nick_name string.
        assertEquals(page.getString(R.string.nick_name, me.evvitixId), ((TextView) page.findViewById(R.id.idTv)).getText().toString());
        id.setText(String.valueOf(partner.evvitixId));
        MineTab.tap(page.findViewById(R.id.bindTv));
        // Waits for the confirmation dialog, whose badgeText is the control that confirms.
        View confirm = HealthPages.await(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.badgeText));
        MineTab.tap(confirm);
        // The partner gets the request as a notice naming me.
        JsonObject request = HealthPages.await(() -> {
            // Reads under the list's lock, since the server appends to notices; the last entry is
            // the newest.
            synchronized (partner.notices) {
                return partner.notices.isEmpty() ? null : partner.notices.get(partner.notices.size() - 1);
            }
        });
        // extParameters is a JSON string in which my id appears as the quoted string value of
        // evvitixId.
        assertTrue(request.get("extParameters").getAsString().contains("\"evvitixId\":\"" + me.evvitixId + "\""));
        // The title bar's Scan, shown with its word, asks for the camera first.
        MineTab.tap(page.getSupportActionBar().getCustomView().findViewById(R.id.right_first_icon));
        // Camera permission was not granted in this test, so the scanner never starts and only the
        // permission request is checked.
        assertEquals("android.permission.CAMERA", shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** On My partner, B scans the code A's page shows: the server finds A, and B's Confirm asks A. */
    @Test
    public void scanningAUsersCodeAsksThatUser() throws Exception {
        ServerStub server = ServerStub.shared();
        DeviceFlow.freshStore();
        State.User a = register(server);
        State.User b = register(server);
        logIn(a);
        // A's own page shows a QR code in iconImg once it loads; the await lays out and retries
        // until a drawable is set.
        MyPartnerActivity mine = Robolectric.buildActivity(MyPartnerActivity.class).setup().get();
        android.graphics.Bitmap code = HealthPages.await(() -> {
            MineTab.layOut(mine.getWindow().getDecorView());
            android.widget.ImageView shown = mine.findViewById(R.id.iconImg);
            return shown == null || shown.getDrawable() == null ? null : ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap();
        });
        // The code is read back from the pixels, so the test does not depend on which string the
        // app encodes.
        String read = read(code);

        logIn(b);
        MyPartnerActivity page = Robolectric.buildActivity(MyPartnerActivity.class).setup().get();
        // Granted before the tap, so Scan goes straight to the capture activity instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        MineTab.tap(page.getSupportActionBar().getCustomView().findViewById(R.id.right_first_icon));
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(com.uuzuche.lib_zxing.activity.CaptureActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The scanner answers with what it read.
        Intent scanned = new Intent().putExtra("result_type", 1).putExtra("result_string", read);
        // receiveResult hands the read text back to the page as if the capture activity had
        // finished with RESULT_OK.
        shadowOf(page).receiveResult(camera.intent, android.app.Activity.RESULT_OK, scanned);
        View confirm = HealthPages.await(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.badgeText));
        // The confirm dialog names the user the server found, using A's nick from the server
        // record.
        assertTrue(HealthPages.texts(confirm.getRootView()).contains(a.info.get("nick").getAsString()));
        MineTab.tap(confirm);
        JsonObject request = HealthPages.await(() -> {
            synchronized (a.notices) {
                return a.notices.isEmpty() ? null : a.notices.get(a.notices.size() - 1);
            }
        });
        // Mirrors the search-by-id test: the request reaches A and names B.
        assertTrue(request.get("extParameters").getAsString().contains("\"evvitixId\":\"" + b.evvitixId + "\""));
    }

    /** Me's Scan reads an event code: its words and diamonds in the reward dialog, then held; a second scan is refused. */
    @Test
    public void anEventCodeScannedOnMeGivesItsDiamondsOnce() throws Exception {
        ServerStub server = ServerStub.shared();
        DeviceFlow.freshStore();
        State.User me = register(server);
        logIn(me);
        JsonObject event = new JsonObject();
        // The code includes the user's id, so codes from different tests on the shared server do
        // not clash.
        event.addProperty("code", "EVENT-" + me.evvitixId);
        event.addProperty("words", "Happy Valentine's Day from Evvitix");
        event.addProperty("diamonds", 52);
        // The event list is shared with the server's request handling, so it is changed under its
        // lock.
        synchronized (server.state.eventCodes) {
            server.state.eventCodes.add(event);
        }
        // The count expected after one redemption, worked out before the scan; it must still hold
        // after the refused second scan.
        int held = me.colorJewels + 52;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment tab = MineTab.show(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        android.app.Dialog reward = scanOnMe(host, tab, "EVENT-" + me.evvitixId);
        List<String> texts = HealthPages.texts(reward.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Happy Valentine's Day from Evvitix") && texts.contains("+52 diamonds"));
        // Tapping the dialog's subtitle dismisses it.
        MineTab.tap(reward.findViewById(R.id.subtitle));
        assertTrue(!reward.isShowing());
        assertEquals(held, me.colorJewels);
        // Scanned again, the code is refused with the server's message and gives nothing.
        android.app.Dialog refused = scanOnMe(host, tab, "EVENT-" + me.evvitixId);
        // scanOnMe returns only a dialog newer than the reward one, so this checks the dialog
        // produced by the second scan.
        assertTrue(HealthPages.texts(refused.getWindow().getDecorView()).contains("You have already used this code"));
        assertEquals(held, me.colorJewels);
        // The diamonds page (the mountain tab's) shows the diamonds held and the event's record.
        com.evvitix.android.ui.mountain.DiamondRecordActivity diamonds = Robolectric.buildActivity(com.evvitix.android.ui.mountain.DiamondRecordActivity.class).setup().get();
        // Lays the page out on each poll and waits until both the held count and the event's words
        // are shown.
        HealthPages.await(() -> {
            MineTab.layOut(diamonds.getWindow().getDecorView());
            List<String> shown = HealthPages.texts(diamonds.getWindow().getDecorView());
            return shown.contains(String.valueOf(held)) && shown.contains("Happy Valentine's Day from Evvitix");
        }, () -> HealthPages.texts(diamonds.getWindow().getDecorView()).toString());
    }

    /** What a shown QR code reads (zxing, as a phone's scanner would). */
    public static String read(android.graphics.Bitmap code) throws Exception {
        // One int per pixel, filled row by row with a stride equal to the width.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // PURE_BARCODE tells zxing the bitmap holds only the code with nothing around it; a bitmap
        // with no readable code makes decode throw.
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Taps Me's Scan and answers the scanner with what it read; gives the dialog the app then shows. */
    static android.app.Dialog scanOnMe(FragmentActivity host, MineFragment tab, String read) throws Exception {
        // Remembered before tapping, so the await below returns only a dialog shown after this
        // scan, never one left over from an earlier call.
        android.app.Dialog last = ShadowDialog.getLatestDialog();
        MineTab.tap(tab.getView().findViewById(R.id.scanBtn));
        // Scan starts an activity for a result from the host, and the assertion pins it as the
        // zxing capture screen.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(com.uuzuche.lib_zxing.activity.CaptureActivity.class.getName(), camera.intent.getComponent().getClassName());
        // Answering with RESULT_OK and the read text makes the tab handle it as a completed scan.
        shadowOf(host).receiveResult(camera.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", read));
        return HealthPages.await(() -> ShadowDialog.getLatestDialog() != last ? ShadowDialog.getLatestDialog() : null);
    }
}
