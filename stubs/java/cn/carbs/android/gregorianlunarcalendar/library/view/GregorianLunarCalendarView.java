// Stand-in for GregorianLunarCalendar's GregorianLunarCalendarView (cn.carbs.android, not served):
// a year / month / day picker that shows and picks the date in the Gregorian or the lunar calendar.
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import java.util.Calendar;

public class GregorianLunarCalendarView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private ChineseCalendar calendar = new ChineseCalendar();
    private boolean gregorian = true;
    private OnDateChangedListener listener;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Today, in the Gregorian calendar. */
    public void init() {
        init(new ChineseCalendar(), true);
    }

    public void init(Calendar date) {
        init(date, true);
    }

    public void init(Calendar date, boolean isGregorian) {
        calendar = new ChineseCalendar();
        calendar.setTimeInMillis(date.getTimeInMillis());
        gregorian = isGregorian;
        refresh();
    }

    public void toGregorianMode() {
        gregorian = true;
        refresh();
    }

    public void toLunarMode() {
        gregorian = false;
        refresh();
    }

    public boolean getIsGregorian() {
        return gregorian;
    }

    public CalendarData getCalendarData() {
        ChineseCalendar copy = new ChineseCalendar();
        copy.setTimeInMillis(calendar.getTimeInMillis());
        return new CalendarData(copy, gregorian);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        int year = gregorian ? calendar.get(Calendar.YEAR) : calendar.get(ChineseCalendar.CHINESE_YEAR);
        int month = gregorian ? calendar.get(Calendar.MONTH) + 1 : Math.abs(calendar.get(ChineseCalendar.CHINESE_MONTH));
        int day = gregorian ? calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(ChineseCalendar.CHINESE_DATE);
        // In lunar mode the month picker always runs 1 to 12, so a leap month shows as its plain
        // number, and the day picker always runs 1 to 30, whatever the month's length. Picking a
        // month then stores it as the plain month. The library's view lists a leap month as its
        // own entry and fits the day count to the month.
        int days = gregorian ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : 30;
        set(yearPicker, 1901, 2100, year);
        set(monthPicker, 1, 12, month);
        set(dayPicker, 1, days, day);
    }

    private static void set(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();
        if (gregorian) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(ChineseCalendar.CHINESE_YEAR, year);
            calendar.set(ChineseCalendar.CHINESE_MONTH, month);
            calendar.set(ChineseCalendar.CHINESE_DATE, day);
        }
        refresh();
        if (listener != null) listener.onDateChanged(getCalendarData());
    }

    public interface OnDateChangedListener {
        void onDateChanged(CalendarData calendarData);
    }

    public static class CalendarData {
        public boolean isGregorian;
        public ChineseCalendar chineseCalendar;

        public CalendarData(ChineseCalendar calendar, boolean isGregorian) {
            this.chineseCalendar = calendar;
            this.isGregorian = isGregorian;
        }

        public ChineseCalendar getCalendar() {
            return chineseCalendar;
        }
    }
}
