/*
 * Opens the remind-time picker and the do-not-disturb range dialog on a Robolectric activity, taps
 * their confirm buttons and checks what the listeners receive. The picker is tried with a time
 * inside its two-year range and with 0. The range dialog is tried with an empty label.
 */
package com.evvitix.android.utils.dialog.timepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.evvitix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/** The remind-time picker (schedule, memorial day): the shown time is kept to the minute, and a time outside the range is moved into it. */
@RunWith(RobolectricTestRunner.class)
public class DateTimePickerDialogTest {

    /**
     * The main looper is run for a second so the dialog finishes showing before its confirm view
     * is looked up. The result is whatever got[0] holds, so if the listener never fires, the
     * previous pick comes back.
     */
    private long pickAndConfirm(DateTimePickerDialog dialog, long shown, long[] got) {
        dialog.showWithTime(shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog shownDialog = ShadowDialog.getLatestDialog();
        assertTrue(shownDialog.isShowing());
        shownDialog.findViewById(R.id.tv_select).performClick();
        return got[0];
    }

    @Test
    public void confirmReportsTheShownMinuteInsideTheRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar start = Calendar.getInstance();
        // Milliseconds are cleared so the range start can be compared exactly with the value
        // reported for time 0.
        start.set(2026, Calendar.JANUARY, 1, 0, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = Calendar.getInstance();
        end.set(2027, Calendar.DECEMBER, 31, 23, 59, 0);
        final long[] got = {0};
        DateTimePickerDialog dialog = new DateTimePickerDialog(activity,
                (DateTimePickerDialog.OnTimeSelectedListener) time -> got[0] = time,
                start.getTimeInMillis(), end.getTimeInMillis());
        dialog.setType(DateTimePickerDialog.PickerType.YMDHM);
        dialog.setCyclic(false);

        Calendar shown = Calendar.getInstance();
        // Seconds 33 are set so the test can show they are dropped, and the pick comes back as
        // 10:20:00.
        shown.set(2026, Calendar.MARCH, 31, 10, 20, 33);
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(pickAndConfirm(dialog, shown.getTimeInMillis(), got));
        assertEquals(2026, picked.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, picked.get(Calendar.MONTH));
        assertEquals(31, picked.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, picked.get(Calendar.HOUR_OF_DAY));
        assertEquals(20, picked.get(Calendar.MINUTE));
        assertEquals(0, picked.get(Calendar.SECOND));

        // A time before the range (an empty remind label parses to 0) opens at the range start.
        assertEquals(start.getTimeInMillis(), pickAndConfirm(dialog, 0L, got));
    }

    @Test
    public void timeRangeConfirmWithAnUnreadableLabelReportsTheShownFirstEntries() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] got = new String[4];
        // The listener's four strings are copied in order into got.
        TimeRangeDialog dialog = new TimeRangeDialog(activity, (startFirst, startSecond, endFirst, endSecond) -> {
            got[0] = startFirst; got[1] = startSecond; got[2] = endFirst; got[3] = endSecond;
        });
        // An empty do-not-disturb label keeps the preselected first entries, which confirm reports.
        dialog.show("");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // "01" and "00" for both start and end.
        assertArrayEquals(new String[]{"01", "00", "01", "00"}, got);
    }
}
