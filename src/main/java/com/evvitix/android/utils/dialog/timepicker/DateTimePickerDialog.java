/*
 * Keeps one Calendar as the picked time and fills the wheels from the top down: year, then month,
 * day, hour and minute. Each level is limited by the range's start or end only when every higher
 * field matches that bound. Each refresh clamps its own field of the calendar before filling its
 * wheel, then posts the next level 100 ms later on its wheel's view, so a change at any level
 * cascades to every level below it. The select listeners, refresh tasks and buttons are separate
 * classes that are given this dialog; calendar, callback, dialog and the refresh methods are
 * package-private so they can reach them.
 */
package com.evvitix.android.utils.dialog.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.dialog.timepicker.util.ScreenUtils;
import com.evvitix.android.utils.quote.timeselector.view.PickerView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Bottom dialog with year / month / day / hour / minute wheels (or only hour / minute), limited
 * to a time range. Confirm reports the picked time in epoch milliseconds.
 */
public class DateTimePickerDialog {

    public enum PickerType {
        /** Hour and minute only; the date of the shown time is kept. */
        HM,
        /** Year, month, day, hour and minute. */
        YMDHM
    }

    public interface OnDateSelectedListener {
        void onDateSelected(long timestamp);
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(long time);
    }

    /** What confirm calls, whichever listener the dialog was made with. */
    interface Callback {
        void onConfirm(long time);
    }

    private final Context context;
    /**
     * Both public constructors wrap their listener in this, so confirm handles a single type.
     */
    final Callback callback;
    Dialog dialog;
    /** The time the wheels show now. */
    final Calendar calendar = Calendar.getInstance();
    /**
     * The range's bounds, fixed at construction; every refresh reads them to limit its wheel.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();

    private PickerView yearPicker;
    private PickerView monthPicker;
    private PickerView dayPicker;
    private PickerView hourPicker;
    private PickerView minutePicker;

    /**
     * The two public constructors differ only in the listener type, and both pass the confirmed
     * time through unchanged.
     */
    public DateTimePickerDialog(Context context, final OnDateSelectedListener listener, long startTime, long endTime) {
        this(context, new Callback() {
            @Override
            public void onConfirm(long time) {
                listener.onDateSelected(time);
            }
        }, startTime, endTime);
    }

    public DateTimePickerDialog(Context context, final OnTimeSelectedListener listener, long startTime, long endTime) {
        this(context, new Callback() {
            @Override
            public void onConfirm(long time) {
                listener.onTimeSelected(time);
            }
        }, startTime, endTime);
    }

    /**
     * The dialog is built and the wheels are looked up right away, so setPickerType and setCyclic
     * may be called before show.
     */
    private DateTimePickerDialog(Context context, Callback callback, long startTime, long endTime) {
        this.context = context;
        this.callback = callback;
        startCalendar.setTimeInMillis(startTime);
        endCalendar.setTimeInMillis(endTime);
        createDialog();
        findViews();
    }

    private void createDialog() {
        // Created once and reused; every show refills the wheels from the current range.
        dialog = new Dialog(context, R.style.TimeDialog);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_time_picker);
        Window window = dialog.getWindow();
        // Anchored to the bottom and stretched to the full screen width in pixels, so it opens as
        // a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getInstance(context).getScreenWidth();
        window.setAttributes(lp);
    }

    private void findViews() {
        // These ids must exist in dialog_date_time_picker, or the setOnSelectListener calls below
        // throw NullPointerException.
        yearPicker = dialog.findViewById(R.id.year_pv);
        monthPicker = dialog.findViewById(R.id.month_pv);
        dayPicker = dialog.findViewById(R.id.day_pv);
        hourPicker = dialog.findViewById(R.id.hour_pv);
        minutePicker = dialog.findViewById(R.id.minute_pv);
        yearPicker.setOnSelectListener(new YearSelectListener(this));
        monthPicker.setOnSelectListener(new MonthSelectListener(this));
        dayPicker.setOnSelectListener(new DaySelectListener(this));
        hourPicker.setOnSelectListener(new HourSelectListener(this));
        minutePicker.setOnSelectListener(new MinuteSelectListener(this));
        ((TextView) dialog.findViewById(R.id.tv_cancle)).setOnClickListener(new DateTimeCancelListener(this));
        ((TextView) dialog.findViewById(R.id.tv_select)).setOnClickListener(new DateTimeConfirmListener(this));
    }

    public void setPickerType(PickerType type) {
        // Only hides the date wheels; they are still filled and the calendar keeps its date, so in
        // HM mode confirm reports the chosen time on the date that was shown.
        int dateVisibility = type == PickerType.HM ? View.GONE : View.VISIBLE;
        yearPicker.setVisibility(dateVisibility);
        monthPicker.setVisibility(dateVisibility);
        dayPicker.setVisibility(dateVisibility);
    }

    public void setType(PickerType type) {
        setPickerType(type);
    }

    /** Cyclic wheels go round from the last entry to the first. */
    public void setCyclic(boolean cyclic) {
        yearPicker.setCyclic(cyclic);
        monthPicker.setCyclic(cyclic);
        dayPicker.setCyclic(cyclic);
        hourPicker.setCyclic(cyclic);
        minutePicker.setCyclic(cyclic);
    }

    /** Opens with the time selected, moved into the range when it lies outside. */
    public void show(long time) {
        long start = startCalendar.getTimeInMillis();
        long end = endCalendar.getTimeInMillis();
        // Clamped into start..end, so a time before the start opens at the start. Seconds and
        // milliseconds are zeroed because no wheel can set them.
        calendar.setTimeInMillis(Math.min(Math.max(time, start), end));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Years and months fill at once; days, hours and minutes arrive through the posted tasks
        // after the dialog is already showing.
        refreshYears();
        dialog.show();
    }

    public void showWithTime(long time) {
        show(time);
    }

    private void refreshYears() {
        ArrayList<String> years = new ArrayList<>();
        // One entry per year from the start year to the end year inclusive; an end year before the
        // start year gives an empty list.
        for (int y = startCalendar.get(Calendar.YEAR); y <= endCalendar.get(Calendar.YEAR); y++) {
            years.add(String.valueOf(y));
        }
        // select turns a value into an index by subtracting the first entry, so every list here
        // must hold consecutive values.
        select(yearPicker, years, calendar.get(Calendar.YEAR), startCalendar.get(Calendar.YEAR));
        refreshMonths();
    }

    /** Months of the selected year inside the range; the day list follows. */
    void refreshMonths() {
        // Months are limited only in the range's start and end years; a range beginning in June
        // gives 6..12 in that year and 1..12 in later years.
        int first = isSame(startCalendar, Calendar.YEAR) ? startCalendar.get(Calendar.MONTH) + 1 : 1;
        int last = isSame(endCalendar, Calendar.YEAR) ? endCalendar.get(Calendar.MONTH) + 1 : 12;
        // A month outside the allowed span snaps to the nearer end; November in a range that ends
        // in August becomes August.
        int month = clamp(calendar.get(Calendar.MONTH) + 1, first, last);
        // The day is kept, cut to the new month's length (31 March to February gives the 28th).
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Day 1 is set before the month changes so a lenient Calendar cannot roll over; day 31
        // with a change to February would otherwise land in March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        select(monthPicker, numbers(first, last), month, first);
        // Days refresh 100 ms later on the UI thread, not inside this call; until then the day
        // wheel still shows its old list.
        monthPicker.postDelayed(new RefreshDaysTask(this), 100);
    }

    /** Days of the selected month inside the range; the hour list follows. */
    void refreshDays() {
        // The start day applies only when both the year and the month match, since the same month
        // in another year is not the range's first month.
        boolean startMonth = isSame(startCalendar, Calendar.YEAR) && isSame(startCalendar, Calendar.MONTH);
        boolean endMonth = isSame(endCalendar, Calendar.YEAR) && isSame(endCalendar, Calendar.MONTH);
        int first = startMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        // Otherwise the month's real length, which is 29 for February in a leap year.
        int last = endMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = clamp(calendar.get(Calendar.DAY_OF_MONTH), first, last);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        select(dayPicker, numbers(first, last), day, first);
        dayPicker.postDelayed(new RefreshHoursTask(this), 100);
    }

    /** Hours of the selected day inside the range; the minute list follows. */
    void refreshHours() {
        // isSameDay compares the year and the day of year, so hour limits apply only on the
        // range's first and last day.
        int first = isSameDay(startCalendar) ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0;
        int last = isSameDay(endCalendar) ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23;
        int hour = clamp(calendar.get(Calendar.HOUR_OF_DAY), first, last);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        select(hourPicker, numbers(first, last), hour, first);
        hourPicker.postDelayed(new RefreshMinutesTask(this), 100);
    }

    /** Minutes of the selected hour inside the range. */
    void refreshMinutes() {
        boolean startHour = isSameDay(startCalendar) && isSame(startCalendar, Calendar.HOUR_OF_DAY);
        boolean endHour = isSameDay(endCalendar) && isSame(endCalendar, Calendar.HOUR_OF_DAY);
        int first = startHour ? startCalendar.get(Calendar.MINUTE) : 0;
        // Minute limits apply only within the range's first or last hour; with a start of 08:45
        // the 08 hour lists 45..59 and every other hour lists 00..59.
        int last = endHour ? endCalendar.get(Calendar.MINUTE) : 59;
        int minute = clamp(calendar.get(Calendar.MINUTE), first, last);
        calendar.set(Calendar.MINUTE, minute);
        select(minutePicker, numbers(first, last), minute, first);
    }

    private boolean isSame(Calendar other, int field) {
        return calendar.get(field) == other.get(field);
    }

    private boolean isSameDay(Calendar other) {
        return isSame(other, Calendar.YEAR) && isSame(other, Calendar.DAY_OF_YEAR);
    }

    private static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * One padded string per value from first to last inclusive; when first is greater than last
     * the list is empty.
     */
    private static ArrayList<String> numbers(int first, int last) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            list.add(DateUtils.padTwoDigits(i));
        }
        return list;
    }

    private static void select(PickerView picker, ArrayList<String> items, int value, int first) {
        picker.setData(items);
        // The index is value minus first, and it is valid only because the list holds consecutive
        // values starting at first.
        picker.setSelected(value - first);
    }
}
