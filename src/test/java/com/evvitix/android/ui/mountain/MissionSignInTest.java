/*
 * Robolectric tests drive the task, mountain, tool, invite and invite-record screens against the
 * shared ServerStub, seeding its State directly and reading it back to check what the app sent.
 * Each test first registers and logs in a fresh user through ApiRequests and stores the answer in
 * AppDataCache, so the screens find a session. The await helper pumps the main looper and polls a
 * probe until it gives a value that is neither null nor false; every asynchronous answer is waited
 * for this way. Tests that add mission groups to the shared server state remove them again in
 * finally blocks.
 */
package com.evvitix.android.ui.mountain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.databinding.ExpandedDetailBaseBinding;
import com.evvitix.android.databinding.ItemSleepIconBinding;
import com.evvitix.android.databinding.RecyclerPageBinding2;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import stubs.server.ServerStub;
import stubs.server.State;

/** The task page's daily sign-in earns the streak day's energy, once a day, and the mountain tab shows it; the invite page shows the link and the invited friends. */
@RunWith(RobolectricTestRunner.class)
public class MissionSignInTest {

    /**
     * Polls for up to 15 seconds of wall time, sleeping 20 ms between tries. The main looper is
     * idled before each probe so that posted callbacks and answers delivered to the main thread
     * get run. A probe result of null or Boolean.FALSE means not ready. Any other value is
     * returned as is, including an empty list or Boolean.TRUE, so await(() -> x == 7) returns TRUE
     * once x reaches 7.
     */
    static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        // Reached only when no probe succeeded in the window, so a test fails with this error
        // instead of hanging.
        throw new AssertionError("timed out");
    }

    /** A new user, logged in as the log-in screen stores it; the server's record of the user. */
    private static State.User logIn(ServerStub server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
        Utils.init(app);
        // 1374 followed by seven zero-padded digits taken from nanoTime, so a remainder of 42
        // gives 13740000042. This makes collisions with users that earlier tests left on the
        // shared server unlikely.
        String phone = String.format("1374%07d", System.nanoTime() % 10000000);
        // The same MD5 hash goes to register and, through UserInfo, to login, so the two requests
        // agree on the password.
        String password = Md5Utils.md5("pw123456");
        // Requesting the code first puts a code for this number in the server state, which
        // register then reads back from there.
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", password, phone, server.state.smsCode("+86", phone)).execute();
        UserInfo info = new UserInfo();
        info.countryCode = "+86";
        info.phoneId = phone;
        info.password = password;
        UserLoginInfoBean login = ApiRequests.instance.login(info).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        // As the log-in screen does, for the legacy requests to log in again by themselves.
        AppDataCache.saveAuthModelData(app, info);
        // Returns the server's own record, found by the id in the login answer, so tests can set
        // and read its streak, energy, minerals and invitations directly.
        return server.state.userById(login.getUserInfo().getEvvitixId());
    }

    @Test
    public void signingInEarnsTheDaysEnergyOnce() throws Exception {
        // One server serves every test, so the reward tables below are filled only when empty and
        // are then left in place.
        ServerStub server = ServerStub.shared();
        State.User user = logIn(server);
        // The emptiness check and the adds run under the list's monitor, so together they act as
        // one step.
        synchronized (server.state.signInRewards) {
            if (server.state.signInRewards.isEmpty()) {
                // Day n is worth n*10 energy, so day 3 of a streak is worth 30, the energy
                // asserted after signing.
                for (int day = 1; day <= 7; day++) {
                    JsonObject reward = new JsonObject();
                    reward.addProperty("dayName", "Day " + day);
                    reward.addProperty("energyValue", day * 10);
                    server.state.signInRewards.add(reward);
                }
            }
        }
        synchronized (server.state.inviteRewards) {
            if (server.state.inviteRewards.isEmpty()) {
                // Each tier is an {inviteNum, energyValue} pair: one invite is worth 50 and five
                // are worth 300.
                for (int[] tier : new int[][]{{1, 50}, {5, 300}}) {
                    JsonObject reward = new JsonObject();
                    reward.addProperty("inviteNum", tier[0]);
                    reward.addProperty("energyValue", tier[1]);
                    server.state.inviteRewards.add(reward);
                }
            }
        }
        // Signed in yesterday and the day before: today is day 3 of the streak (the day must not turn
        // meanwhile; yesterday is the day before on the calendar, 24 h back may be two days back).
        com.evvitix.android.ui.health.HealthPages.clearOfTurn(java.util.Calendar.DATE, 60);
        // The date is formatted with the US locale, so lastSignInDay gets ASCII yyyyMMdd digits
        // whatever the default locale is.
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DATE, -1);
        user.signInDays = 2;
        user.lastSignInDay = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(yesterday.getTime());

        // Opened from the sport tab as MissionActivity.launcher does.
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The launcher's start from caller is only recorded by Robolectric, and MissionActivity is
        // then built from that recorded intent.
        MissionActivity.launcher.launch(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MissionActivity missions = Robolectric.buildActivity(MissionActivity.class, intent).setup().get();
        ExpandedDetailBaseBinding page = (ExpandedDetailBaseBinding) missions.binding;
        // Both conditions are awaited together, so the button is not clicked before the seven
        // reward days are on screen.
        await(() -> page.flexTags.getChildCount() == 7 && page.signTv.isEnabled());
        // The page shows the server's streak of 2, because nothing has been signed yet today.
        assertEquals(missions.getString(R.string.continuous_days, "2"), page.dayTv.getText().toString());

        // One second of looper time passes first, so the click does not land at the very start of
        // the test clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.signTv.performClick();
        await(() -> missions.getString(R.string.signed).equals(page.signTv.getText().toString()));
        assertFalse(page.signTv.isEnabled());
        // 30 is day 3's reward from the table above, and the streak moves from 2 to 3.
        assertEquals(30, user.energy);
        assertEquals(3, user.signInDays);
        // The app also caches the new total, as a string.
        assertEquals("30", AppDataCache.getEnergyNumber(missions));

        // Opened again the same day, the page shows today as signed.
        MissionActivity again = Robolectric.buildActivity(MissionActivity.class, intent).setup().get();
        ExpandedDetailBaseBinding second = (ExpandedDetailBaseBinding) again.binding;
        await(() -> again.getString(R.string.signed).equals(second.signTv.getText().toString()));
        assertTrue(!second.signTv.isEnabled());

        // The mountain tab shows the energy the server holds.
        MountainFragment mountain = MountainFragment.Companion.create();
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views and binding exist before they are
        // read.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mountain).commitNow();
        // The count must show 30, the server's total after the sign-in.
        await(() -> "30".equals(MountainFragment.getDataBinding(mountain).countText.getText().toString()));

        // Get energy on the tool page (from the mountain tab's card): today's energy and the total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The card click starts ToolActivity from main; await returns the recorded intent once one
        // appears.
        MountainFragment.getDataBinding(mountain).contentCardLayout.performClick();
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class, await(() -> shadowOf(main).getNextStartedActivity())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((com.evvitix.android.databinding.LayoutSleepStatusBinding) tool.binding).valueText.performClick();
        // Walks the latest dialog's view tree breadth first and collects the text of every
        // TextView. The probe returns null until one text reads 30, so the dialog is awaited until
        // its total is filled in.
        java.util.List<String> texts = await(() -> {
            java.util.List<String> shown = new java.util.ArrayList<>();
            android.app.Dialog energy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
            // While no dialog exists the walk is empty, so the probe gives null and is tried
            // again.
            if (energy != null) views.add(energy.getWindow().getDecorView());
            for (View v = views.poll(); v != null; v = views.poll()) {
                if (v instanceof TextView) shown.add(((TextView) v).getText().toString());
                // Each child of a ViewGroup joins the queue; for any other view the guard fails at
                // once and nothing is added.
                for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
            return shown.contains("30") ? shown : null;
        });
        // The dialog must also hold R.string.free formatted with 40; on failure, the message lists
        // every text that was found.
        assertTrue(texts.toString(), texts.contains(tool.getString(R.string.free, 40)));
    }

    /** A "Daily" task group holding one finished task (taskState 0) worth 10. */
    private static JsonObject dailyGroup(int id, String name) {
        // One task worth 10 in taskInfoList, with its reward as a string, inside a group of type
        // 2. The id lets each test add and later remove its own group.
        JsonObject task = new JsonObject();
        task.addProperty("id", id);
        task.addProperty("name", name);
        task.addProperty("reward", "10");
        task.addProperty("taskState", 0);
        JsonObject group = new JsonObject();
        group.addProperty("name", "Daily");
        group.addProperty("type", 2);
        // The array is added empty and then fetched back to take the task, so the group holds that
        // same array.
        group.add("taskInfoList", new com.google.gson.JsonArray());
        group.getAsJsonArray("taskInfoList").add(task);
        return group;
    }

    /** Moves the clock on a frame (with the frames paused, the screen draws only so), then gives value. */
    private static <T> T clockOn(T value) {
        // Twenty milliseconds of looper time, about one frame, so each await probe wrapped in
        // clockOn also moves the paused frames on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return value;
    }

    /** The mineral stars of one mineral among the mountain tab's stars. */
    private static int starsOf(MountainFragment mountain, long mineralId) {
        // Counts only the PlanetStarView children whose record equals mineralId and ignores every
        // other child, so 0 means the mineral has no star.
        android.view.ViewGroup stars = MountainFragment.getDataBinding(mountain).statusLayout;
        int count = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            View star = stars.getChildAt(i);
            if (star instanceof com.evvitix.android.widget.custom.PlanetStarView && ((com.evvitix.android.widget.custom.PlanetStarView) star).getRecord() == mineralId) count++;
        }
        return count;
    }

    @Test
    public void aMineralShowsOnceAfterTheStarCardIsReset() throws Exception {
        State.User user = logIn(ServerStub.shared());
        JsonObject mineral = new JsonObject();
        mineral.addProperty("id", 901);
        mineral.addProperty("num", "12");
        // The mineral is added under the list's monitor, like the shared tables above.
        synchronized (user.minerals) {
            user.minerals.add(mineral);
        }
        // The stars float without end: frames come only as the clock is moved on.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        MountainFragment mountain = MountainFragment.Companion.create();
        // The controller is kept, not just its activity, so the test can pause and resume it
        // later.
        org.robolectric.android.controller.ActivityController<FragmentActivity> main = Robolectric.buildActivity(FragmentActivity.class).setup();
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mountain).commitNow();
        // The first star view is kept so the test can tell afterwards that the reset put a
        // different one in its place.
        View first = await(() -> clockOn(MountainFragment.getPlanetStarView(mountain)));
        // Reset the star card: the minerals come again.
        MountainFragment.getDataBinding(mountain).extraLayout.performClick();
        // The probe yields a Boolean: FALSE while the same view is still there keeps await
        // polling, and TRUE ends it.
        await(() -> clockOn(MountainFragment.getPlanetStarView(mountain) != first));
        // Back to the app: the stars are placed again.
        main.pause().resume();
        // Exactly 1 star for mineral 901 means that neither the reset nor the resume added a
        // second star for it. The probe gives null while there is none, and the cast unboxes the
        // Integer that await returns.
        assertEquals(1, (int) await(() -> clockOn(starsOf(mountain, 901) > 0 ? starsOf(mountain, 901) : null)));
    }

    @Test
    public void theInvitePageShowsTheLinksCodeAndListsTheInvitedFriends() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User user = logIn(server);
        // Two friends joined on the user's link: the reward of one is still to claim, the other's was claimed.
        for (int state = 0; state < 2; state++) {
            JsonObject friend = new JsonObject();
            friend.addProperty("binvPhone", "1380000000" + state);
            friend.addProperty("createTime", System.currentTimeMillis());
            friend.addProperty("reward", "50");
            friend.addProperty("state", state);
            synchronized (user.invitations) {
                user.invitations.add(friend);
            }
        }

        // Invite friends, from the mountain tab's card.
        MountainFragment mountain = MountainFragment.Companion.create();
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mountain).commitNow();
        // The banner card click starts InviteFriendsActivity from main.
        MountainFragment.getDataBinding(mountain).bannerCardLayout.performClick();
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, await(() -> shadowOf(main).getNextStartedActivity())).setup().get();
        ItemSleepIconBinding page = (ItemSleepIconBinding) invite.binding;
        // The invite link's QR code, drawn at the code's place on the page.
        Bitmap code = await(() -> page.leftIcon.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) page.leftIcon.getDrawable()).getBitmap() : null);
        // The code is drawn at the view's full width.
        assertEquals(page.leftIcon.getWidth(), code.getWidth());
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // The ARGB pixels are turned into luminance and binarized for ZXing's QRCodeReader.
        // PURE_BARCODE tells the reader that the image holds only the code, with nothing around
        // it.
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        String link = new QRCodeReader().decode(scanned, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text must equal this exact link, so any other base or parameter fails the
        // test.
        assertEquals(server.baseUrl() + "invite?inviter=" + user.evvitixId, link);

        // Invite records: each friend with the reward and whether it was claimed.
        page.valueText.performClick();
        InviteRecordActivity records = Robolectric.buildActivity(InviteRecordActivity.class, await(() -> shadowOf(invite).getNextStartedActivity())).setup().get();
        RecyclerView list = ((RecyclerPageBinding2) records.binding).listView;
        // Both invitations must reach the adapter before the rows are laid out.
        await(() -> list.getAdapter().getItemCount() == 2);
        // The list has no window to size it, so it is measured and laid out by hand at 1080x1920;
        // without that it would have no child rows to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Row 0 is the friend with state 0 and shows the claim text; row 1 has state 1 and shows
        // the claimed text.
        TextView unclaimed = list.getChildAt(0).findViewById(R.id.statusTv);
        TextView claimed = list.getChildAt(1).findViewById(R.id.statusTv);
        assertEquals("13800000000", ((TextView) list.getChildAt(0).findViewById(R.id.phoneTv)).getText().toString());
        assertEquals(records.getString(R.string.withdraw_draw), unclaimed.getText().toString());
        assertEquals(records.getString(R.string.draw_reward_done), claimed.getText().toString());
        // The two statuses must differ in text colour as well as in words.
        assertNotEquals(claimed.getCurrentTextColor(), unclaimed.getCurrentTextColor());
    }

    /** A claim the server refuses (the task gone meanwhile) leaves the claim button on for another try. */
    @Test
    public void aRefusedClaimCanBeTriedAgain() throws Exception {
        ServerStub server = ServerStub.shared();
        logIn(server);
        JsonObject group = dailyGroup(30099, "Walk");
        TextView claim;
        synchronized (server.state.missions) {
            server.state.missions.add(group);
        }
        try {
            MissionActivity missions = Robolectric.buildActivity(MissionActivity.class).setup().get();
            RecyclerView list = ((ExpandedDetailBaseBinding) missions.binding).itemList;
            claim = await(() -> {
                com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.assertShown(list);
                // drawTv is the row's claim button; null while the list is empty keeps await
                // polling.
                return list.getChildCount() == 0 ? null : (TextView) list.getChildAt(0).findViewById(R.id.drawTv);
            });
        } finally {
            // The group leaves the server's list as soon as its row is shown, so the claim below
            // finds no such task and is refused. Running in finally also keeps the shared list
            // clean if the wait fails.
            synchronized (server.state.missions) {
                server.state.missions.remove(group);
            }
        }
        // The count taken before the tap shows later that the claim request really went out.
        int asked = server.hits("/api/task/acceptTaskReward");
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.tap(claim);
        await(() -> server.hits("/api/task/acceptTaskReward") > asked);
        // Once the refused request has been answered, the button must come back enabled.
        await(claim::isEnabled);
    }

    /** The 365 task's claim needs a connected device; a listed device with no link yet counts as not connected. */
    @Test
    public void claimingThe365TaskWithADeviceNotYetLinkedAsksToConnect() throws Exception {
        ServerStub server = ServerStub.shared();
        logIn(server);
        // The BLE core runs (as the main screen starts it); a device listed after it started has no link yet.
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.startCore();
        com.evvitix.android.model.UserProd ring = new com.evvitix.android.model.UserProd();
        ring.evvitixSn = "SN365";
        ring.macAddress = "C0:FF:EE:00:03:65";
        AppDataCache.saveUserProd(RuntimeEnvironment.getApplication(), ring);
        // Task 40001, named 365 days, is the task whose claim needs a device.
        JsonObject group = dailyGroup(40001, "365 days");
        synchronized (server.state.missions) {
            server.state.missions.add(group);
        }
        try {
            MissionActivity missions = Robolectric.buildActivity(MissionActivity.class).setup().get();
            RecyclerView list = ((ExpandedDetailBaseBinding) missions.binding).itemList;
            TextView claim = await(() -> {
                com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.assertShown(list);
                return list.getChildCount() == 0 ? null : (TextView) list.getChildAt(0).findViewById(R.id.drawTv);
            });
            // Counted before any tap, so the last assert shows that no claim request at all was
            // sent.
            int asked = server.hits("/api/task/acceptTaskReward");
            // The day's reminder dialog: its confirm, then the row's claim.
            android.app.Dialog reminder = await(org.robolectric.shadows.ShadowDialog::getLatestDialog);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.tap(reminder.findViewById(R.id.itemText));
            // The reminder is still showing after its confirm is tapped.
            assertTrue(reminder.isShowing());
            com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.tap(claim);
            // One idle lets the click's toast be posted.
            shadowOf(Looper.getMainLooper()).idle();
            // The toast's text is read from the message TextView of its own view, whose id comes
            // from the chat UI kit's R class.
            assertEquals(missions.getString(R.string.please_connect_device), ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast()
                    .getView().findViewById(com.tencent.qcloud.tim.uikit.R.id.message)).getText().toString());
            // The button stays enabled and the hit count is unchanged: the claim was stopped in
            // the app before any request.
            assertTrue(claim.isEnabled());
            assertEquals(asked, server.hits("/api/task/acceptTaskReward"));
        } finally {
            synchronized (server.state.missions) {
                server.state.missions.remove(group);
            }
        }
    }
}
