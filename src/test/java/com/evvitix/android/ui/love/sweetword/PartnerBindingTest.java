/*
 * Exercises partner binding through real screens and the shared server stub. Users are registered
 * with SMS codes read back from the stub and are logged in by writing the login into the app
 * cache, so whichever user logged in last is the one every screen and request acts as; the tests
 * switch phones by logging in again. Screens are reached by clicking, and next then builds the
 * activity from the recorded intent. Outcomes are read from the stub's user records, its request
 * counters and the app cache, polled through await. boundCouple skips the screens and binds two
 * users directly through the API for the break-up tests.
 */
package com.evvitix.android.ui.love.sweetword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.love.LoveFragment;
import com.evvitix.android.ui.notice.AllNoticeFragment2;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.ui.mine.lovers.AnotherActivity;
import com.evvitix.android.ui.mine.lovers.BreakUpActivity;
import com.evvitix.android.ui.mine.settings.MineTab;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubs.server.ServerStub;
import stubs.server.State;

/** Find a partner by id from the love tab, ask to bind, the partner accepts from the notices tab; break up from the couple page. */
@RunWith(RobolectricTestRunner.class)
public class PartnerBindingTest {

    /**
     * The app's key-value store and its database are process singletons; Robolectric closes the
     * database after each test, so each test opens them afresh on its own application.
     */
    @org.junit.Before
    public void freshStore() throws Exception {
        DeviceFlow.freshStore();
    }

    /**
     * Polls every 20 ms for up to 15 s and idles the main looper before each probe. Only null and
     * Boolean.FALSE count as not yet, so a probe may return a view, an object or true.
     */
    static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    /** Registers a new phone; returns its password hash. */
    static State.User register(ServerStub server, String phone) throws Exception {
        // The code must be sent before register can read it back from the stub. The method returns
        // the stub's record for that phone.
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", Md5Utils.md5("pw123456"), phone, server.state.smsCode("+86", phone)).execute();
        return server.state.userByPhone("+86", phone);
    }

    /** Logs in as the app does and keeps the login in the app's cache. */
    static UserLoginInfoBean logIn(State.User user) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Credentials are copied from the stub's record, so any registered user can be logged in
        // again at any point. Each call replaces the cached login, which decides who the app acts
        // as.
        UserInfo info = new UserInfo();
        info.countryCode = user.countryCode;
        info.phoneId = user.phoneId;
        info.password = user.password;
        UserLoginInfoBean login = ApiRequests.instance.login(info).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        return login;
    }

    /** A user's phone as the app shows it without a nick. */
    static String phone(State.User user) {
        // Keeps the first three and the last four of the first eleven characters, so 13720000042
        // becomes 137****0042. A phone id shorter than eleven characters makes substring throw,
        // which is why the short-id test compares with the whole id instead.
        return user.phoneId.substring(0, 3) + "****" + user.phoneId.substring(7, 11);
    }

    static String phone() {
        // Prefix 1372 plus seven digits taken from nanoTime gives a fresh eleven-digit phone per
        // call.
        return String.format("1372%07d", System.nanoTime() % 10000000);
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void askFromTheLoveTabThenThePartnerAccepts() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User partner = register(server, phone());
        State.User me = register(server, phone());
        logIn(me);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoveFragment tab = new LoveFragment();
        // commitNow attaches the fragment synchronously, so its cached views exist before the
        // click on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.findCachedView(R.id.confessTv).performClick();
        LoverTalkDisplayActivity display = next(host, LoverTalkDisplayActivity.class);
        display.findViewById(R.id.rbInviteLover).performClick();
        LoverAddActivity add = next(display, LoverAddActivity.class);

        ((EditText) add.findViewById(R.id.etLoverId)).setText(String.valueOf(partner.evvitixId));
        add.findViewById(R.id.btnSearchLover).performClick();
        // findViewById returns null until the search result is shown, which keeps await polling.
        // The name is then expected to be the partner's masked phone.
        TextView name = await(() -> (TextView) add.findViewById(R.id.tvName));
        assertEquals(phone(partner), name.getText().toString());
        add.findViewById(R.id.tvAddToEvvitix).performClick();

        // The partner gets the request as a notice naming me.
        JsonObject request = await(() -> {
            // Reads the notice list under its own monitor and takes the newest entry as the
            // request.
            synchronized (partner.notices) {
                return partner.notices.isEmpty() ? null : partner.notices.get(partner.notices.size() - 1);
            }
        });
        // My id must appear as a quoted string inside the notice's extParameters JSON text.
        assertTrue(request.get("extParameters").getAsString().contains("\"evvitixId\":\"" + me.evvitixId + "\""));
        // After the request is sent, the result view leaves the page.
        await(() -> add.findViewById(R.id.tvName) == null);

        // The partner opens the request in the notices tab and confirms: both now have the couple
        // record, the notice is read and the partner's love tab shows me.
        logIn(partner);
        // The partner's own screens. Logging in as the partner replaced my cached login, so both
        // fragments load as the partner, and they share the content container.
        FragmentActivity partnerApp = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoveFragment partnerLove = new LoveFragment();
        AllNoticeFragment2 notices = new AllNoticeFragment2();
        partnerApp.getSupportFragmentManager().beginTransaction().add(android.R.id.content, partnerLove)
                .add(android.R.id.content, notices).commitNow();
        // Loads page 1 of the notices through the fragment's callback.
        AllNoticeFragment2.getCallback(notices).loadPage(1);
        View row = await(() -> {
            // Lays out the whole window on every poll so that the list creates its rows and
            // firstLayout can be found.
            MineTab.layOut(notices.getView().getRootView());
            return notices.getView().findViewById(R.id.firstLayout);
        });
        MineTab.tap(row); // a second on: the row drops taps in its first half second
        // The probe returns null until a dialog is shown; the confirm dialog is the latest dialog
        // once it holds badgeText.
        View confirm = await(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.badgeText));
        // The dialog asks its question above Cancel and Confirm.
        assertTrue(HealthPages.texts(confirm.getRootView()).contains(partnerApp.getString(R.string.mine_s5_bind_question)));
        MineTab.tap(confirm);
        // Waits on the stub's record for me, whose lovers field stays null until the bind is
        // stored.
        await(() -> me.lovers != null);
        assertEquals(partner.evvitixId, me.lovers.getAsJsonObject("loversUserInfo").get("evvitixId").getAsInt());
        // Both records must share one loversId.
        assertEquals(me.lovers.get("loversId"), partner.lovers.get("loversId"));
        // The request is the stub's own notice object, so its state changes in place; 2 is the
        // read state awaited here.
        await(() -> request.get("state").getAsInt() == 2);
        // The partner's love tab ends up showing my masked phone.
        await(() -> phone(me).equals(((TextView) partnerLove.findCachedView(R.id.loveLoverNameTv)).getText().toString()));
    }

    @Test
    public void ownIdIsRefusedWithoutAsking() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User me = register(server, phone());
        logIn(me);
        LoverAddActivity add = Robolectric.buildActivity(LoverAddActivity.class).setup().get();
        // Takes the hit count before searching, to prove that entering my own id never queries the
        // bind status.
        int asked = server.hits("/api/user/qryLoversBindStatus");
        ((EditText) add.findViewById(R.id.etLoverId)).setText(String.valueOf(me.evvitixId));
        add.findViewById(R.id.btnSearchLover).performClick();
        // Idling runs anything the click posted before the tip and the counter are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.tips_cannot_add_self), ((TextView) add.findViewById(R.id.tvErrorTips)).getText().toString());
        assertEquals(asked, server.hits("/api/user/qryLoversBindStatus"));

        Thread.sleep(900); // a second tap on the same button within 800 ms is dropped
        ((EditText) add.findViewById(R.id.etLoverId)).setText("99999999");
        add.findViewById(R.id.btnSearchLover).performClick();
        // An id with no user behind it in the stub is expected to show the not-exist tip once the
        // lookup returns.
        await(() -> add.getString(R.string.tips_lover_not_exist).equals(((TextView) add.findViewById(R.id.tvErrorTips)).getText().toString()));
    }

    /** Binds two new users; this phone is the second's (logged in, the couple in its cache); returns {partner, me}. */
    private static State.User[] boundCouple(ServerStub server) throws Exception {
        return boundCouple(server, phone());
    }

    /**
     * Binds through the API in the order the screens would: as me, send the request (actType 1);
     * as the partner, accept (1); then log in as me again. My stub lovers record is copied into
     * the app cache so that pages open already bound. Element 0 is the partner and element 1 is
     * me.
     */
    private static State.User[] boundCouple(ServerStub server, String partnersPhone) throws Exception {
        State.User partner = register(server, partnersPhone);
        State.User me = register(server, phone());
        logIn(me);
        ApiRequests.instance.reportReqAction(me.evvitixId, partner.evvitixId, 1).execute();
        logIn(partner);
        ApiRequests.instance.respondRequest(partner.evvitixId, me.evvitixId, 1).execute();
        logIn(me);
        AppDataCache.saveUserLovers(RuntimeEnvironment.getApplication(), me.lovers.toString());
        return new State.User[]{partner, me};
    }

    @Test
    public void breakingUpFreesBoth() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User[] pair = boundCouple(server);
        State.User partner = pair[0];
        State.User me = pair[1];

        // The couple page, as the mine tab's My partner opens it; its break-up row opens the break-up page.
        AnotherActivity couple = Robolectric.buildActivity(AnotherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnotherActivity.class)).setup().get();
        // divider_layout is the break-up row; titleText on the break-up page then leads on to the
        // remove page.
        MineTab.tap(couple.findViewById(R.id.divider_layout));
        BreakUpActivity breakUp = next(couple, BreakUpActivity.class);
        MineTab.tap(breakUp.findViewById(R.id.titleText));
        LoverRemoveActivity remove = next(breakUp, LoverRemoveActivity.class);
        ((EditText) remove.findViewById(R.id.etTipsConfirmLoversConfirmInput)).setText(remove.getString(R.string.sweet_word_confirm_remove_lovers));
        // The input already holds the exact confirmation text from the string resource when
        // confirm is tapped.
        MineTab.tap(remove.findViewById(R.id.tvConfirmReBindLoversConfirm));

        // Both stub records lose their lovers. The cache may end up either empty or with no
        // partner info, and both count as cleared.
        await(() -> me.lovers == null);
        assertNull(partner.lovers);
        await(() -> AppDataCache.getUserLovers(remove) == null || AppDataCache.getUserLovers(remove).loversUserInfo == null);
    }

    @Test
    public void thePartnersBreakUpReachesThisPhone() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User[] couple = boundCouple(server);
        PushServiceFactory.getCloudPushService().bindAccount(String.valueOf(couple[1].evvitixId), null); // as the app's log-in does
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoveFragment love = new LoveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, love).commitNow();
        TextView partnerName = (TextView) love.findCachedView(R.id.loveLoverNameTv);
        assertEquals(phone(couple[0]), partnerName.getText().toString());
        // The partner breaks up on the partner's own phone (reportReqAction, actType 2); the push makes this phone forget the couple
        // and its love tab show no partner.
        DeviceFlow.fromPhoneOf(server, couple[0], "/api/user/bindLovers",
                "{\"reqId\":" + couple[0].evvitixId + ",\"breqId\":" + couple[1].evvitixId + ",\"actType\":2}");
        // Here getUserLovers is dereferenced directly, so it must stay non-null; a null would
        // throw out of await and fail the test.
        await(() -> AppDataCache.getUserLovers(RuntimeEnvironment.getApplication()).loversUserInfo == null);
        // The partner name view taken from the tab is cleared to empty text.
        await(() -> partnerName.getText().length() == 0);
    }

    /** The partner's break-up notice opens its answer page; a partner without nick and with a short phone id shows it whole. */
    @Test
    public void aBreakUpFromAShortPhoneIdOpensItsAnswerPage() throws Exception {
        // The prefix 55 plus five digits gives a seven-character phone id, such as 5500042, which
        // is too short for the masked form.
        State.User[] pair = boundCouple(ServerStub.shared(), String.format("55%05d", System.nanoTime() % 100000));
        pair[0].info.remove("nick"); // the partner has set no nick
        AppDataCache.saveUserLovers(RuntimeEnvironment.getApplication(), pair[1].lovers.toString());
        // remove_type 2 is the extra that selects the answer form of the remove page.
        Intent notice = new Intent(RuntimeEnvironment.getApplication(), LoverRemoveActivity.class).putExtra("remove_type", 2);
        LoverRemoveActivity answer = Robolectric.buildActivity(LoverRemoveActivity.class, notice).setup().get();
        // The whole seven-character id is expected, not a masked one.
        assertEquals(pair[0].phoneId, ((TextView) answer.findViewById(R.id.tvPartnerName)).getText().toString());
    }
}
