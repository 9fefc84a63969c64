/*
 * Builds list adapters and helpers by hand with the application context, binds or calls them
 * directly, and checks their output without any screen around them. The alarm tests share one
 * repeat encoding: an eight-character string of 0 and 1 in which character 1 is Sunday, character
 * 2 Saturday, and so on down to character 7, Monday. FrequencyFormatter turns that string into
 * text, and WeekDayAdapter writes taps into it. The paging tests use a RefreshablePageLoader
 * subclass that only records the page numbers it is asked for. Other tests cover contact avatars,
 * ContactEntry serialization, nested notice bodies and a late avatar load.
 */
package com.evvitix.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.evvitix.android.R;
import com.evvitix.android.databinding.ProfileInfoBaseBinding;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.model.AllNoticeBean;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.model.UserVip;
import com.evvitix.android.ui.health.ai.amuse.barturn.BarturnActivity;
import com.evvitix.android.utils.quote.contact.ContactEntry;
import com.evvitix.android.widget.ListBindingAdapter;
import com.evvitix.android.widget.RefreshablePageLoader;
import com.evvitix.android.widget.custom.CircleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/** Rules the alarm list and the paged record lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    /**
     * Expected texts come from getString on this context, so the checks follow the app's resources
     * instead of fixed strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void alarmRepeatRuleText() {
        AlarmAdapter.FrequencyFormatter f = AlarmAdapter.FORMATTER;
        assertEquals(context.getString(R.string.never_repeat), f.formatFrequency("00000000", context));
        assertEquals(context.getString(R.string.every_day), f.formatFrequency("01111111", context));
        assertEquals(context.getString(R.string.weekend), f.formatFrequency("01100000", context));
        // 00011111 sets characters 3 to 7, Friday back to Monday, which the formatter names as
        // workdays.
        assertEquals(context.getString(R.string.workdays), f.formatFrequency("00011111", context));
        // Character 7 (Monday) is listed first, character 2 (Saturday) after it.
        assertEquals(context.getString(R.string.Mon) + " " + context.getString(R.string.Sat),
                f.formatFrequency("00100001", context));
        // The four-character string 0101 yields empty text rather than an exception.
        assertEquals("", f.formatFrequency("0101", context));
    }

    @Test
    public void alarmRowShowsTimeAndSwitchesOffAnExpiredOneTimeAlarm() {
        AlarmBean bean = new AlarmBean();
        // Repeat 00000000 makes this a one-time alarm at 0000 with its switch on.
        bean.setRemindDay("00000000");
        bean.setRemindHm("0000");
        bean.setRemindTitle("");
        bean.setSwitchValue(1);
        // Set at 00:00 today for 00:00: not before its time, so it stays on.
        bean.setUpdateTime(todayAt(0, 0));
        AlarmAdapter adapter = new AlarmAdapter(context, new ArrayList<>(Collections.singletonList(bean)), null);
        AlarmAdapter.AlarmViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // The four digits 0000 are shown as 00:00.
        assertEquals("00:00", holder.getTimeView().getText().toString());
        assertEquals(1, bean.getSwitchValue());
        // Set at 00:00 for 00:01, and 00:01 has passed unless the test runs in the first minute (today's
        // 00:01 is taken after the call: a day turning during it leaves the check out).
        bean.setRemindHm("0001");
        long now = System.currentTimeMillis();
        adapter.turnOffIfExpired(bean);
        if (now >= todayAt(0, 1)) {
            assertEquals(0, bean.getSwitchValue());
        }
        // A colon goes only into four-character input: 0730 becomes 07:30, while 730 comes back
        // unchanged.
        assertEquals("07:30", adapter.formatTime("0730"));
        assertEquals("730", adapter.formatTime("730"));
    }

    @Test
    public void weekDayTapsSetTheAlarmRepeatFlags() {
        List<String> picked = new ArrayList<>();
        // Starts with no day set, and each tap hands the whole new string to the listener, so
        // picked records the strings in order.
        WeekDayAdapter adapter = new WeekDayAdapter(context, "00000000", picked::add);
        FrameLayout parent = new FrameLayout(context);
        WeekDayAdapter.WeekDayViewHolder monday = adapter.onCreateViewHolder(parent, 0);
        // The item at position 1 is Monday, so tapping it sets character 7.
        adapter.onBindViewHolder(monday, 1);
        monday.getLayout().performClick();
        // Monday is character 7 and Sunday character 1, as AlarmAdapter reads them.
        assertEquals("00000001", picked.get(0));
        WeekDayAdapter.WeekDayViewHolder sunday = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(sunday, 0);
        sunday.getLayout().performClick();
        // Taps accumulate: Sunday's tap keeps Monday's flag, giving 01000001.
        assertEquals("01000001", picked.get(1));
        assertEquals(context.getString(R.string.Mon), AlarmAdapter.FORMATTER.formatFrequency("00000001", context));
    }

    @Test
    public void pagesAppendUntilAShortPageAndRefreshStartsOver() {
        LFRecyclerView view = new LFRecyclerView(context);
        List<String> items = new ArrayList<>();
        List<Integer> requested = new ArrayList<>();
        RefreshablePageLoader<List<String>, String> loader = pagedLoader(view, items, requested);
        // Two items fill a page of two, so load-more asks for page 2. The one-item answer is short
        // and is appended, then refresh asks for page 1.
        loader.onSuccess(Arrays.asList("a", "b"));
        loader.onLoadMore();
        assertEquals(2, loader.getPageIndex());
        loader.onSuccess(Collections.singletonList("c"));
        assertEquals(Arrays.asList("a", "b", "c"), items);
        loader.onRefresh();
        // Only 2 from load-more and 1 from refresh are recorded, so building the loader and the
        // first onSuccess request no page.
        assertEquals(Arrays.asList(2, 1), requested);
        loader.onSuccess(Collections.singletonList("d"));
        // The first page replaces what was listed.
        assertEquals(Collections.singletonList("d"), items);
        // After the first page the index is back at 1 and the view has stopped loading.
        assertTrue(loader.getPageIndex() == 1);
        assertFalse(view.isLoading());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        LFRecyclerView view = new LFRecyclerView(context);
        List<Integer> requested = new ArrayList<>();
        RefreshablePageLoader<List<String>, String> loader = pagedLoader(view, new ArrayList<>(), requested);
        loader.onSuccess(Arrays.asList("a", "b"));
        loader.onLoadMore();
        // The server answers page 2 with an error; the next load-more asks for page 2 again, not 3.
        loader.onApiError(new BaseBean<>());
        loader.onLoadMore();
        assertEquals(Arrays.asList(2, 2), requested);
    }

    /** A loader of pages of two that lists the pages it is asked for. */
    private static RefreshablePageLoader<List<String>, String> pagedLoader(LFRecyclerView view, List<String> items, List<Integer> requested) {
        // The subclass records each page number instead of calling a server, and uses each page's
        // data itself as its item list.
        RefreshablePageLoader<List<String>, String> loader = new RefreshablePageLoader<List<String>, String>(view, items) {
            @Override
            public void loadPage(int page) {
                requested.add(page);
            }

            @Override
            public List<String> extractItems(List<String> data) {
                return data;
            }
        };
        // A page size of 2 is what makes a two-item page full and a one-item page short.
        loader.setPageSize(2);
        return loader;
    }

    @Test
    public void namelessContactShowsItsPhoneInTheAvatar() {
        // With an empty name, both adapters show the first two characters of the phone, so
        // 13900001111 gives 13.
        UserVip contact = new UserVip();
        contact.userName = "";
        contact.phoneId = "13900001111";
        FrameLayout parent = new FrameLayout(context);
        ContactAdapter contacts = new ContactAdapter(context, Collections.singletonList(contact));
        ContactAdapter.AvatarViewHolder avatar = contacts.onCreateViewHolder(parent, 0);
        contacts.onBindViewHolder(avatar, 0);
        assertEquals("13", avatar.getTvName().getText().toString());
        // VipAdapter gets the same contact and a click listener that does nothing.
        VipAdapter vips = new VipAdapter(context, Collections.singletonList(contact), (position, vip) -> { });
        VipAdapter.VipViewHolder row = vips.onCreateViewHolder(parent, 0);
        vips.onBindViewHolder(row, 0);
        assertEquals("13", row.getIconTv().getText().toString());
    }

    @Test
    public void aContactEntryKeepsItsNameAndPhoneWhenSerialized() throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(new ContactEntry("Li Lei", "138-0000 1111", "friend"));
        }
        // The entry makes a round trip through Java serialization and must then equal one built
        // afresh from the same three strings.
        ContactEntry back = (ContactEntry) new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(new ContactEntry("Li Lei", "138-0000 1111", "friend"), back);
        // Only the digits are kept: 138-0000 1111 loses its hyphen and space and becomes
        // 13800001111.
        assertEquals("13800001111", back.normalizedPhone);
    }

    @Test
    public void noticeWhoseBodyHoldsJsonTextShowsItsContent() {
        AllNoticeBean.DataListBean notice = new AllNoticeBean.DataListBean();
        notice.setState(1);
        // The body is JSON whose body field is itself a JSON string holding content, so the
        // adapter must parse both levels to reach See you at 8.
        notice.setBody("{\"body\":\"{\\\"content\\\":\\\"See you at 8\\\"}\"}");
        NoticeAdapter2 adapter = new NoticeAdapter2(Collections.singletonList(notice), context, null);
        ListBindingAdapter.BindingViewHolder<ProfileInfoBaseBinding> holder = adapter.onCreateViewHolder(new FrameLayout(context), 1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("See you at 8", holder.getBinding().contentTv.getText().toString());
    }

    @Test
    public void aLateAvatarIsKeptOutOfARowNowShowingAnotherPlayer() {
        // The callback reads the player list through the static BarturnActivity.instance, so the
        // test sets it here and clears it at the end.
        BarturnActivity.instance = Robolectric.buildActivity(BarturnActivity.class).get();
        BarturnActivity.instance.getPlayerList().add(new PlayerInfo(0, "http://host/a.png", "A"));
        CircleImageView avatar = new CircleImageView(context);
        avatar.setTag("http://host/b.png"); // the recycled row was since bound to player b
        Bitmap late = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The load finishes for a.png while the view's tag names b.png, so the bitmap goes onto
        // player 0 but not into the view.
        new PlayerImageLoadCallback(null, avatar, 0).onLoadingComplete("http://host/a.png", null, late);
        assertNull(avatar.getDrawable());
        assertSame(late, BarturnActivity.instance.getPlayerList().get(0).imageBitmap);
        BarturnActivity.instance = null;
    }

    /**
     * Returns today's date at hour:minute with seconds and milliseconds zeroed, in the default
     * time zone, as epoch milliseconds.
     */
    private static long todayAt(int hour, int minute) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, hour);
        c.set(java.util.Calendar.MINUTE, minute);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
