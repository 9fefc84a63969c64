/*
 * Drives the memorial-day screens end to end under Robolectric against a shared in-process server
 * stub. Each test logs a fresh user in through the real API requests, then taps through activities
 * and dialogs and checks either the couple data kept on the server or what the screens show.
 * Screens are chained by taking the intent the current activity last started and building that
 * activity with it. Waits poll the main looper until a probe yields something other than null or
 * false. The store reset must run before anything else, because logging in writes the session into
 * the app's cache.
 */
package com.evvitix.android.ui.love.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.love.LoveFragment;
import com.evvitix.android.ui.health.ai.safe.SafeCenterTest;
import com.evvitix.android.ui.love.schedule.ScheduleMemorialAddActivity;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.ui.love.timealbum.TimeAlbumFlow;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;
import com.google.gson.JsonArray;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubs.server.ServerStub;
import stubs.server.State;

/**
 * From the love tab, add a memorial day (name, date and remind time picked) and it is kept for
 * the couple; renamed from its card's Edit, then deleted from the long-press window.
 */
@RunWith(RobolectricTestRunner.class)
public class MemorialDaysTest {

    /**
     * The app's key-value store and its database are process singletons; Robolectric closes the
     * database after each test, so each test opens them afresh on its own application.
     */
    @org.junit.Before
    public void freshStore() throws Exception {
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
    }

    /**
     * Polls every 20 ms for up to 15 seconds, draining the main looper's due work before each
     * probe so callbacks posted from network threads get to run. A null or Boolean.FALSE result
     * keeps waiting; any other value, including Boolean.TRUE or the integer 0, ends the wait and
     * is returned. On timeout it throws AssertionError rather than returning null.
     */
    private static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    private static State.User logIn(ServerStub server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives each run its own number on the shared server: the fixed prefix plus nanoTime
        // modulo ten million, zero-padded to seven digits. Registering the same phone twice would
        // otherwise collide.
        String phone = String.format("1373%07d", System.nanoTime() % 10000000);
        UserInfo user = new UserInfo();
        user.countryCode = "+86";
        user.phoneId = phone;
        // The password is sent already hashed, and the same hashed value is cached as the auth
        // model below, so the server record and the cached credentials agree.
        user.password = Md5Utils.md5("pw123456");
        // Registration needs the SMS code, which the stub keeps in its state and which is read
        // back on the next line instead of from a message.
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", user.password, phone, server.state.smsCode("+86", phone)).execute();
        UserLoginInfoBean login = ApiRequests.instance.login(user).execute().body().getData();
        // The login is written to the cache in bean, JSON and credential form, so activities built
        // afterwards start with this session.
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        AppDataCache.saveAuthModelData(app, user);
        // Returns the server's record of the user, which the tests use to reach the couple's kept
        // data.
        return server.state.userByPhone("+86", phone);
    }

    /**
     * Consumes the one intent the source activity last started, asserts its target class, and
     * builds that activity through create, start and resume with the same intent so its extras
     * arrive. If nothing was started, the intent is null and the call fails on getComponent.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void addAMemorialDayFromTheLoveTab() throws Exception {
        // The server is shared across tests, so checks look only at the couple data of the user
        // just created.
        ServerStub server = ServerStub.shared();
        State.User me = logIn(server);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoveFragment tab = new LoveFragment();
        // commitNow attaches the fragment synchronously, so its views exist for the tap on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TimeAlbumFlow.tap(tab.findCachedView(R.id.loveMemorialLy));
        MemorialBirthdayActivity list = next(host, MemorialBirthdayActivity.class);

        TimeAlbumFlow.tap(list.findViewById(R.id.menu));
        // The list's menu opens a chooser dialog: its others entry leads to the memorial add
        // screen, while the friends entry used in the contacts test leads to the contact choice.
        TimeAlbumFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.others));
        ScheduleMemorialAddActivity add = next(list, ScheduleMemorialAddActivity.class);
        TimeAlbumFlow.tap(add.findViewById(R.id.btn_add));
        // The add button opens a name dialog, and its settings button carries the typed name on to
        // the edit screen. That screen's title shows it is in memorial mode.
        Dialog nameWindow = ShadowDialog.getLatestDialog();
        ((EditText) nameWindow.findViewById(R.id.et_nick_name)).setText("First date");
        TimeAlbumFlow.tap(nameWindow.findViewById(R.id.btn_settings));
        MemorialBitrhdayEditActivity edit = next(add, MemorialBitrhdayEditActivity.class);
        assertEquals("Memorial date", ((TextView) edit.findViewById(R.id.birthedit_tv_title)).getText().toString());

        // Taps one at a time, as a user does (the bound buttons take one tap per main-loop turn):
        // the date row's picker is confirmed, the remind time row opens its picker.
        TimeAlbumFlow.tap(edit.findViewById(R.id.birthedit_btn_date));
        TimeAlbumFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        TimeAlbumFlow.tap(edit.findViewById(R.id.birthedit_btn_remindtime));
        TimeAlbumFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        // The title bar's right button saves. The save reaches the server off the main thread,
        // hence the poll on server state below.
        TimeAlbumFlow.tap(edit.findViewById(R.id.base_fm_btn_right));

        // Accepts only a count of exactly one, so a duplicate save keeps the probe returning null
        // and ends in a timeout rather than a pass.
        JsonArray days = await(() -> {
            JsonArray kept = server.state.couple(me).getAsJsonArray("memorialDays");
            return kept != null && kept.size() == 1 ? kept : null;
        });
        assertEquals("First date", days.get(0).getAsJsonObject().get("content").getAsString());
        // Saving also finishes the edit screen; until then isFinishing yields false, which await
        // treats as not ready.
        await(edit::isFinishing);

        // Opened again, the day is listed; a long press offers delete, and confirmed, it is gone.
        MemorialBirthdayActivity again = Robolectric.buildActivity(MemorialBirthdayActivity.class).setup().get();
        // Moves the looper clock forward 200 ms so that work the list screen posts with a delay
        // runs before its adapter is polled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // Returns the adapter position of the kept day; position 0 is a valid answer, since only
        // null means not yet found.
        int at = await(() -> {
            for (int i = 0; i < again.memorialAdapter.getCount(); i++) {
                if ("First date".equals(again.memorialAdapter.getItem(i).getContent())) return i;
            }
            return null;
        });
        ListView shown = again.findViewById(R.id.memorial_list_view);
        // Tapped, the day's card shows (drawn on the main loop's next turn): its Edit opens the day,
        // and a new name saved there is kept; its OK closes it.
        View row = shown.getChildAt(at - shown.getFirstVisiblePosition());
        DeviceFlow.assertShown(row);
        // Clicking with the row, its position and id opens the day's card; the dialog is kept in
        // card for the OK tap later.
        shown.performItemClick(row, at, at);
        Dialog card = ShadowDialog.getLatestDialog();
        DeviceFlow.idle(50);
        DeviceFlow.tap(card.findViewById(R.id.card_btn_edit));
        MemorialBitrhdayEditActivity change = next(again, MemorialBitrhdayEditActivity.class);
        ((EditText) change.findViewById(R.id.birthedit_ed_name)).setText("First kiss");
        TimeAlbumFlow.tap(change.findViewById(R.id.base_fm_btn_right));
        // The new name is checked on the first and only kept day, as saved from the card's edit
        // screen.
        await(() -> "First kiss".equals(server.state.couple(me).getAsJsonArray("memorialDays")
                .get(0).getAsJsonObject().get("content").getAsString()));
        // The card is opened again only to close it with OK; the assertion checks that the dialog
        // held in card stops showing.
        shown.performItemClick(row, at, at);
        DeviceFlow.idle(50);
        DeviceFlow.tap(card.findViewById(R.id.card_btn_ok));
        assertFalse(card.isShowing());

        // The long-press listener is called directly with the position and no row view.
        shown.getOnItemLongClickListener().onItemLongClick(shown, null, at, at);
        View delete = ShadowDialog.getLatestDialog().findViewById(R.id.operationwindow_btn_delete);
        assertEquals("Delete", ((TextView) delete).getText().toString());
        DeviceFlow.tap(delete);
        // The confirm button of the delete window; the deletion reaches the server asynchronously,
        // so the poll waits for an empty array.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_2).performClick();
        await(() -> server.state.couple(me).getAsJsonArray("memorialDays").size() == 0);
    }

    @Test
    public void aFriendsBirthdayStartsFromAPhoneContactOnceContactsAreAllowed() throws Exception {
        ServerStub server = ServerStub.shared();
        logIn(server);
        Application app = RuntimeEnvironment.getApplication();
        // Registers another test class's contacts provider under the contacts authority, so the
        // choice screen's query returns its single fixed contact.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new SafeCenterTest.Contacts());
        MemorialBirthdayActivity list = Robolectric.buildActivity(MemorialBirthdayActivity.class).setup().get();
        list.findViewById(R.id.menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.friends).performClick();
        FriendBirthdayChoiceActivity choice = next(list, FriendBirthdayChoiceActivity.class);

        // The screen asks for the contacts permission; the user allows it.
        Intent ask = await(() -> shadowOf(app).getNextStartedActivity());
        // The asking activity's class is known only from the intent, so it is loaded by name and
        // built with that intent to run its permission request.
        Activity asking = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // A zero-filled array reports every permission as granted, since PERMISSION_GRANTED is 0.
        // The result is delivered by hand because Robolectric does not answer permission requests
        // on its own.
        int[] granted = new int[asked.length];
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode, asked, granted);

        ListView contacts = choice.findViewById(R.id.listView);
        await(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 1);
        // The list has no parent layout pass, so it is measured and laid out by hand in a
        // phone-sized box to create row views before getChildAt.
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1080, 1920);
        contacts.getChildAt(0).findViewById(R.id.invite_bt).performClick();
        Intent toEdit = shadowOf(choice).getNextStartedActivity();
        assertEquals(MemorialBitrhdayEditActivity.class.getName(), toEdit.getComponent().getClassName());
        // The edit screen receives the contact as a serialized model whose name and phone come
        // from the provider's row.
        MemorialModel model = (MemorialModel) ActivityNavigator.getSerialParamsFromIntent(toEdit);
        assertEquals("Ann Lee", model.getContent());
        assertEquals("13900001111", model.getPhoneId());
    }

    @Test
    public void aBirthdayCardShowsItsDaysAndIsSharedFromItsSharePage() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User me = logIn(server);
        // Guards against the year turning mid-test, since the expected years count below is
        // computed from the current year.
        com.evvitix.android.ui.health.HealthPages.clearOfTurn(java.util.Calendar.YEAR, 30);
        // A birthday kept for the couple: ten days from now, born in 1994.
        java.util.Calendar born = java.util.Calendar.getInstance();
        // Ten days ahead, with the year then set back: this year's birthday is still coming, in 10
        // days.
        born.add(java.util.Calendar.DATE, 10);
        born.set(java.util.Calendar.YEAR, 1994);
        com.google.gson.JsonObject day = new com.google.gson.JsonObject();
        day.addProperty("id", 1);
        day.addProperty("content", "Mia");
        day.addProperty("type", 0);
        day.addProperty("userType", 0);
        day.addProperty("memorialDate", born.getTimeInMillis());
        JsonArray days = new JsonArray();
        days.add(day);
        server.state.couple(me).add("memorialDays", days);

        MemorialBirthdayActivity list = Robolectric.buildActivity(MemorialBirthdayActivity.class).setup().get();
        await(() -> list.memorialAdapter.getCount() == 1 && "Mia".equals(list.memorialAdapter.getItem(0).getContent()));
        ListView shown = list.findViewById(R.id.memorial_list_view);
        DeviceFlow.idle(50);
        shown.performItemClick(shown.getChildAt(0), 0, 0);
        DeviceFlow.idle(50);
        // Tapping the card's background opens its share page.
        DeviceFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.background));
        MemorialBirthdayShareActivity share = next(list, MemorialBirthdayShareActivity.class);
        // The count includes the coming birthday: if the current year were 1994 + 29, years would
        // be 30.
        int years = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1994 + 1;
        assertEquals(share.getString(R.string.memorial_card_days_years, 10, years),
                ((TextView) share.findViewById(R.id.contentTv)).getText().toString());

        // QQ hands the card's picture to the share stand-in (which reaches no platform), Close closes.
        com.evvitix.android.ui.mine.settings.MineTab.tap(share.findViewById(R.id.membirthshare_btn_qq));
        // Sharing fails in the test environment, so the failure toast is what the poll waits for.
        await(() -> share.getString(R.string.action_fail).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        com.evvitix.android.ui.mine.settings.MineTab.tap(share.findViewById(R.id.membirthshare_btn_close));
        assertTrue(share.isFinishing());
    }

    /** A lunar-dated day whose date has passed this year counts the days to next lunar year's date. */
    @Test
    public void aPassedLunarDayCountsToNextLunarYearsDate() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User me = logIn(server);
        // Kept on the lunar date forty days ago, at noon.
        ChineseCalendar kept = new ChineseCalendar();
        // The calendar takes Gregorian fields such as DATE and HOUR_OF_DAY as well as the lunar
        // CHINESE_YEAR.
        kept.add(java.util.Calendar.DATE, -40);
        kept.set(java.util.Calendar.HOUR_OF_DAY, 12);
        ChineseCalendar next = new ChineseCalendar();
        next.setTime(kept.getTime());
        // The expected target is the same lunar date one lunar year on, built on a copy so that
        // kept still holds the stored date.
        next.set(ChineseCalendar.CHINESE_YEAR, next.get(ChineseCalendar.CHINESE_YEAR) + 1);
        // Whole days from now to that date, truncated by integer division: for example, 330.6
        // days' worth of milliseconds gives 330, the figure the row must show.
        int days = (int) ((next.getTimeInMillis() - System.currentTimeMillis()) / 86400000L);
        com.google.gson.JsonObject day = new com.google.gson.JsonObject();
        day.addProperty("id", 1);
        day.addProperty("content", "Wedding");
        day.addProperty("type", 1);
        day.addProperty("userType", 0);
        // dateType 1 is what makes this day lunar-dated; the other fields match the birthday test
        // except type.
        day.addProperty("dateType", 1);
        day.addProperty("memorialDate", kept.getTimeInMillis());
        JsonArray keptDays = new JsonArray();
        keptDays.add(day);
        server.state.couple(me).add("memorialDays", keptDays);

        MemorialBirthdayActivity list = Robolectric.buildActivity(MemorialBirthdayActivity.class).setup().get();
        await(() -> list.memorialAdapter.getCount() == 1);
        DeviceFlow.idle(50);
        View row = ((ListView) list.findViewById(R.id.memorial_list_view)).getChildAt(0);
        // The row counts to next lunar year's date, not to this year's date, which passed 40 days
        // ago.
        assertEquals(String.valueOf(days), ((TextView) row.findViewById(R.id.tvFutureDays)).getText().toString());
    }
}
