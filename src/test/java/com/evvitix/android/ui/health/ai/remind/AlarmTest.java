package com.evvitix.android.ui.health.ai.remind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evvitix.android.R;
import com.evvitix.android.adapter.WeekDayAdapter;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.quote.timeselector.view.PickerView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import stubs.device.StandInRing;
import stubs.server.ServerStub;
import stubs.server.State;

/** Set an alarm on the ring from the reminder hub; change it from the list the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private Application app;
    private ServerStub server;
    private State.User user;
    private StandInRing ring;
    private RemindActivity hub;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ServerStub.shared();
        user = DeviceFlow.logIn(server);
        ring = DeviceFlow.boundRing(server, user);
        hub = DeviceFlow.open(RemindActivity.class, new Intent(app, RemindActivity.class));
    }

    @After
    public void tearDown() {
        DeviceFlow.closeAll();
    }

    @Test
    public void newAlarmReachesRingAndServerAndCanBeChanged() throws Exception {
        AlarmActivity alarms = openAlarms();
        // A fresh user has no alarms, so the list opens on its empty text.
        DeviceFlow.await(() -> alarms.binding.emptyText.getVisibility() == View.VISIBLE);
        // titleText is the list's add control, the same one that add() taps.
        DeviceFlow.tap(alarms.binding.titleText);
        Intent add = DeviceFlow.await(() -> shadowOf(alarms).getNextStartedActivity());
        EditAlarmActivity edit = DeviceFlow.open(EditAlarmActivity.class, add);
        // 07:30 on the wheels, Monday and Friday in the week picker.
        turnTo(edit, 7, 30);
        DeviceFlow.tap(edit.binding.footerLayout);
        Intent pick = DeviceFlow.await(() -> shadowOf(edit).getNextStartedActivity());
        SelectWeekActivity week = DeviceFlow.open(SelectWeekActivity.class, pick);
        tapDay(week, 1);
        tapDay(week, 5);
        DeviceFlow.tap(week.findViewById(R.id.iv_nav_back));
        // Robolectric does not return results from started activities by itself, so the week
        // screen's result intent is handed to the edit screen here.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(week).getResultIntent());
        DeviceFlow.tap(edit.findViewById(R.id.right_text));

        // 84 02: slot 0, repeat byte Monday (bit 0) + Friday (bit 4), 07:30, on.
        DeviceFlow.await(edit::isFinishing);
        // 0x11 is bit 0 plus bit 4 (1 + 16 = 17), which are Monday and Friday. The server stores
        // the same days as "00010001" and the time as "0730".
        assertArrayEquals(new int[]{0x11, 7, 30, 1}, DeviceFlow.await(() -> ring.alarms.get(0)));
        JsonObject kept = onlyAlarm();
        assertEquals("0730", kept.get("remindHm").getAsString());
        assertEquals("00010001", kept.get("remindDay").getAsString());

        // Back on the list (loaded from the server), the alarm is changed to 07:45.
        AlarmActivity again = openAlarms();
        RecyclerView list = again.binding.recyclerView;
        // Waits for a bound view holder as well as the item count, because the tap below needs the
        // row's view.
        DeviceFlow.await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        DeviceFlow.assertShown(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.push_tb));
        DeviceFlow.tap(list.findViewHolderForAdapterPosition(0).itemView);
        EditAlarmActivity change = DeviceFlow.open(EditAlarmActivity.class, DeviceFlow.await(() -> shadowOf(again).getNextStartedActivity()));
        turnTo(change, 7, 45);
        DeviceFlow.tap(change.findViewById(R.id.right_text));
        DeviceFlow.await(change::isFinishing);
        // The lambda returns slot 0 only once its minute reads 45, so the old 07:30 entry cannot
        // satisfy the wait. The repeat byte must stay 0x11.
        assertArrayEquals(new int[]{0x11, 7, 45, 1}, DeviceFlow.await(() -> ring.alarms.get(0)[2] == 45 ? ring.alarms.get(0) : null));
        assertEquals("0745", onlyAlarm().get("remindHm").getAsString());

        // Back on the list (restarted, it reloads from the server), opened again: Delete removes it
        // from the server, clears slot 0 on the ring (84 08) and leaves the list empty.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(again);
        DeviceFlow.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        DeviceFlow.tap(list.findViewHolderForAdapterPosition(0).itemView);
        EditAlarmActivity delete = DeviceFlow.open(EditAlarmActivity.class, DeviceFlow.await(() -> shadowOf(again).getNextStartedActivity()));
        DeviceFlow.tap(delete.binding.deleteAlarmTv);
        DeviceFlow.await(delete::isFinishing);
        // Delete must empty both the ring's map and the server's list. After another restart, the
        // list shows its empty text and hides its header.
        DeviceFlow.await(ring.alarms::isEmpty);
        assertEquals(0, ((List<?>) user.index.get("alarmClocks")).size());
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(again);
        DeviceFlow.await(() -> again.binding.emptyText.getVisibility() == View.VISIBLE);
        DeviceFlow.assertShown(again.binding.emptyText);
        assertEquals(View.GONE, again.binding.headerLayout.getVisibility());
    }

    /** Alarms in slots 0 and 1, slot 0 deleted: the next new alarm takes slot 0 and the kept 21:40 stays in slot 1. */
    @Test
    public void newAlarmAfterADeleteTakesTheFreeSlot() throws Exception {
        AlarmActivity alarms = openAlarms();
        DeviceFlow.await(() -> alarms.binding.emptyText.getVisibility() == View.VISIBLE);
        // 06:00 takes slot 0 and 21:40 takes slot 1. Deleting row 0 frees slot 0 for 08:15. No
        // days are picked, so each repeat byte is 0.
        add(alarms, 6, 0);
        reload(alarms, 1);
        add(alarms, 21, 40);
        reload(alarms, 2);
        DeviceFlow.tap(alarms.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        EditAlarmActivity delete = DeviceFlow.open(EditAlarmActivity.class, DeviceFlow.await(() -> shadowOf(alarms).getNextStartedActivity()));
        DeviceFlow.tap(delete.binding.deleteAlarmTv);
        DeviceFlow.await(() -> !ring.alarms.containsKey(0));
        reload(alarms, 1);
        add(alarms, 8, 15);

        assertArrayEquals("slot 0", new int[]{0, 8, 15, 1}, ring.alarms.get(0));
        assertArrayEquals("slot 1", new int[]{0, 21, 40, 1}, ring.alarms.get(1));
        @SuppressWarnings("unchecked")
        List<JsonObject> kept = (List<JsonObject>) user.index.get("alarmClocks");
        // The server keeps its records in order, so the kept 21:40 in hwIndex 1 comes before the
        // new 08:15 in hwIndex 0.
        assertEquals("[2140 in 1, 0815 in 0]", kept.stream().map(a -> a.get("remindHm").getAsString() + " in " + a.get("hwIndex")).collect(Collectors.toList()).toString());
        reload(alarms, 2); // the list shows both
    }

    @Test
    public void alarmAtHalfPastMidnightReachesTheRing() throws Exception {
        AlarmActivity alarms = openAlarms();
        DeviceFlow.await(() -> alarms.binding.emptyText.getVisibility() == View.VISIBLE);
        // A zero hour keeps its leading zeros, so the stored remindHm is the four digits "0030".
        add(alarms, 0, 30);
        assertEquals("0030", onlyAlarm().get("remindHm").getAsString());
    }

    /** Adds an alarm at the time through the list's add control; it is saved once the ring holds it. */
    private void add(AlarmActivity alarms, int hour, int minute) throws Exception {
        // The wait needs both the form finishing and a ring slot with this hour and minute, so the
        // next step starts only after the alarm is on the ring.
        DeviceFlow.tap(alarms.binding.titleText);
        EditAlarmActivity edit = DeviceFlow.open(EditAlarmActivity.class, DeviceFlow.await(() -> shadowOf(alarms).getNextStartedActivity()));
        turnTo(edit, hour, minute);
        DeviceFlow.tap(edit.findViewById(R.id.right_text));
        DeviceFlow.await(() -> edit.isFinishing() && ring.alarms.values().stream().anyMatch(a -> a[1] == hour && a[2] == minute));
    }

    /** Back on the list (restarted, it reloads from the server) until it shows the rows. */
    private static void reload(AlarmActivity alarms, int rows) throws Exception {
        RecyclerView list = alarms.binding.recyclerView;
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(alarms);
        // For rows = 2, the wait needs two adapter items and a bound holder at position 1, so
        // later taps find every row's view.
        DeviceFlow.await(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
    }

    /** The week picker's rows (Sunday first) each set their own character of the repeat string. */
    @Test
    public void weekRowsSetTheirDayCharacters() throws Exception {
        // Starts from all zeros, so each tap in the loop turns on exactly one more character.
        Intent intent = new Intent(app, SelectWeekActivity.class).putExtra("days", "00000000");
        SelectWeekActivity week = DeviceFlow.open(SelectWeekActivity.class, intent);
        // Row 0 (Sunday) sets character 1, and each row r from 1 to 6 sets character 8 − r. For
        // example, row 1 sets the last character, giving "01000001".
        String[] expected = {"01000000", "01000001", "01000011", "01000111", "01001111", "01011111", "01111111"};
        for (int row = 0; row < 7; row++) {
            tapDay(week, row);
            assertEquals(expected[row], week.getDays());
        }
        // Tapping a row again clears its character: row 0 clears character 1 and row 3 clears
        // character 5. That turns "01111111" into "00111011", which the back press returns as the
        // days extra.
        tapDay(week, 0);
        tapDay(week, 3);
        week.onBackPressed();
        assertEquals("00111011", shadowOf(week).getResultIntent().getStringExtra("days"));
    }

    private AlarmActivity openAlarms() throws Exception {
        Thread.sleep(800); // BaseActivity ignores a second tap on the same row within 800 ms, as a user's next visit never is
        DeviceFlow.tap(hub.findViewById(R.id.lay_alarm));
        Intent intent = DeviceFlow.await(() -> shadowOf(hub).getNextStartedActivity());
        assertEquals(AlarmActivity.class.getName(), intent.getComponent().getClassName());
        return DeviceFlow.open(AlarmActivity.class, intent);
    }

    private JsonObject onlyAlarm() {
        @SuppressWarnings("unchecked")
        List<JsonObject> kept = (List<JsonObject>) user.index.get("alarmClocks");
        assertEquals(1, kept.size());
        return kept.get(0);
    }

    /**
     * The row must already be laid out; the click goes to the holder's layout, not to its item
     * view.
     */
    private static void tapDay(SelectWeekActivity week, int row) {
        RecyclerView days = week.binding.recyclerView;
        ((WeekDayAdapter.WeekDayViewHolder) days.findViewHolderForAdapterPosition(row)).getLayout().performClick();
    }

    /** Turns the hour wheel ("00".."23") and the minute wheel ("00".."59") up to the time, as a finger would. */
    private static void turnTo(EditAlarmActivity edit, int hour, int minute) {
        // remindHm is read as HHmm, and its first two digits give the hour row the wheel shows
        // now.
        String hm = edit.getBean().getRemindHm();
        int hourRow = Integer.parseInt(hm.substring(0, 2));
        // floorMod turns a backward step into a forward turn that wraps. For example, going from
        // hour 08 to hour 07 is floorMod(−1, 24) = 23 rows.
        drag(edit.binding.hourPicker, Math.floorMod(hour - hourRow, 24));
        drag(edit.binding.minutePicker, Math.floorMod(minute - Integer.parseInt(hm.substring(2, 4)), 60));
        // The idle lets both wheels settle before the bean's time is checked against the target.
        DeviceFlow.idle(1000);
        assertEquals(String.format("%02d%02d", hour, minute), edit.getBean().getRemindHm());
    }

    /** Drags a wheel up by whole rows; each row is 2.8 small text heights (a seventh of the wheel / 2.2). */
    private static void drag(PickerView wheel, int rows) {
        // For a 700 px wheel, a row is 2.8 × 700 / 7 / 2.2 ≈ 127 px. The floor of 1 still moves a
        // zero-height wheel by one pixel per row.
        float row = Math.max(2.8f * (wheel.getHeight() / 7f / 2.2f), 1f);
        long t = SystemClock.uptimeMillis();
        // Down at y 0, then one move per row, each one row higher (negative y) and 1 ms later,
        // then up at the final spot, so the wheel sees one continuous drag over the whole
        // distance.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        for (int i = 1; i <= rows; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, -i * row, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + rows + 1, MotionEvent.ACTION_UP, 10, -rows * row, 0));
    }
}
