/*
 * Inflates one three-wheel layout and, from the type passed in, takes one of two paths. It either
 * fills the year, month and day wheels with number ranges, or hides month and day and puts a
 * single option list on the year wheel. Each case attaches its own confirm listener, while cancel
 * always dismisses. The show methods set the current items before show2, relying on the adapters'
 * start values: a year's item is the year itself, and month and day items are one less. Both
 * listener setters write the one dateListener field, so the last one set wins.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.adapter.NumberRangeWheelAdapter;
import com.evvitix.android.adapter.StringArrayDropSource;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.utils.quote.dropview.DropDownItems;
import com.evvitix.android.utils.quote.dropview.OnWheelChangedListener;
import com.evvitix.android.utils.quote.dropview.WheelView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom picker of up to three wheels. Type 1 picks a date (year, month, day wheels), type 2 the
 * marital status and type 3 a temperature check interval (one wheel each); the chosen index of a
 * one-wheel picker comes back as the first value, with -1 for the other two.
 */
public class TimePickerPopup extends BaseDialog {
    public static final int TYPE_DATE = 1;
    public static final int TYPE_MARITAL = 2;
    public static final int TYPE_INTERVAL = 3;

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    /** Filled by showWithDate from the system calendar; currentMonth is zero-based. */
    int currentYear, currentMonth, currentDay;
    OnDateSelectedListener dateListener;
    private final int type;

    public TimePickerPopup(Context context, int type) {
        super(context, true, true);
        this.type = type;
        yearWheel = getContentView().findViewById(R.id.year);
        monthWheel = getContentView().findViewById(R.id.month);
        dayWheel = getContentView().findViewById(R.id.day);
        getContentView().findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(this));
        // Any type other than 1 takes the one-wheel path, and any type other than 2 there gets the
        // interval list.
        if (type == TYPE_DATE) {
            setupDateWheels();
            getContentView().findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmClickListener(this));
        } else {
            monthWheel.setVisibility(View.GONE);
            dayWheel.setVisibility(View.GONE);
            if (type == TYPE_MARITAL) {
                yearWheel.setAdapter(new OptionItems(new String[]{context.getString(R.string.marital_single),
                        context.getString(R.string.marital_married), context.getString(R.string.marital_remarried)}));
                getContentView().findViewById(R.id.btn_confirm).setOnClickListener(new YearConfirmClickListener(this));
            } else {
                yearWheel.setAdapter(new StringArrayDropSource(context));
                getContentView().findViewById(R.id.btn_confirm).setOnClickListener(new YearConfirmAltClickListener(this));
            }
            // One-wheel pickers get wider spacing (2.2) than the date wheels (1.5).
            setupWheel(yearWheel, 2.2f);
            yearWheel.setCyclic(false);
        }
    }

    private void setupDateWheels() {
        // Read at construction, so the year wheel ends at the year the popup was created.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year wheel starts at 0 so that its current item is the year itself.
        yearWheel.setAdapter(new NumberRangeWheelAdapter(0, maxYear, "%d"));
        // Month index 0 is month 1, so showWithDate subtracts 1. The day wheel lists 31 days here
        // whatever the month.
        monthWheel.setAdapter(new NumberRangeWheelAdapter(1, 12, "%02d"));
        dayWheel.setAdapter(new NumberRangeWheelAdapter(1, 31, "%02d"));
        // One updater instance serves both the year and month wheels, so a change in either
        // reaches it. The day wheel gets none.
        OnWheelChangedListener dayUpdater = new DayRangeUpdater(this);
        yearWheel.setOnItemSelectedListener(dayUpdater);
        monthWheel.setOnItemSelectedListener(dayUpdater);
        setupWheel(yearWheel, 1.5f);
        setupWheel(monthWheel, 1.5f);
        setupWheel(dayWheel, 1.5f);
    }

    private void setupWheel(WheelView wheel, float lineSpacing) {
        wheel.setGravity(Gravity.CENTER);
        wheel.setTextSizes(18f, 14f);
        wheel.setLineSpacingMultiplier(lineSpacing);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.popup_birth_choose_window, null);
    }

    public void setOnPickListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setPickedListener(OnPickedListener listener) {
        // Null clears the field. Otherwise the method reference forwards year, month and day as
        // option1 to option3.
        this.dateListener = listener == null ? null : listener::onPicked;
    }

    /** Shows a one-wheel picker with the given index selected. */
    public void show(int index) {
        // Negative indexes become 0, so showWithSelected(0) shows the first option.
        yearWheel.setCurrentItem(Math.max(0, index));
        super.show2();
    }

    /** Shows the marital picker; status 1 to 3 selects index 0 to 2. */
    public void showWithSelected(int status) {
        // Status 2 gives index 1, the second option.
        show(status - 1);
    }

    /** Expects yyyyMMdd; anything else starts at today. */
    public void showWithDate(String date) {
        Calendar now = Calendar.getInstance();
        currentYear = now.get(Calendar.YEAR);
        currentMonth = now.get(Calendar.MONTH);
        currentDay = now.get(Calendar.DATE);
        // Only exactly eight digits pass; a string with separators or of another length falls back
        // to today.
        if (TextUtils.isEmpty(date) || date.length() != 8 || !TextUtils.isDigitsOnly(date)) {
            // currentMonth is zero-based, hence the +1. Locale.US keeps the formatted digits ASCII
            // for parseInt below.
            date = String.format(Locale.US, "%04d%02d%02d", currentYear, currentMonth + 1, currentDay);
        }
        // The year wheel starts at 0, so the year number is its own index; month and day start at
        // 1, hence the -1.
        yearWheel.setCurrentItem(Integer.parseInt(date.substring(0, 4)));
        monthWheel.setCurrentItem(Integer.parseInt(date.substring(4, 6)) - 1);
        dayWheel.setCurrentItem(Integer.parseInt(date.substring(6, 8)) - 1);
        super.show2();
    }

    public boolean isLeapYear(int year) {
        // A year is leap if divisible by 400, or by 4 and not by 100: 100 is not a leap year,
        // while 400 and 8 are.
        return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    public interface OnPickedListener {
        void onPicked(int option1, int option2, int option3);
    }

    /**
     * Fixed array of option strings for the marital wheel. getItem throws on an index outside the
     * array, and indexOf matches by equals, returning -1 when absent.
     */
    private static final class OptionItems implements DropDownItems<String> {
        private final String[] items;

        OptionItems(String[] items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        public String getItem(int index) {
            return items[index];
        }

        @Override
        public int indexOf(String item) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(item)) return i;
            }
            return -1;
        }
    }
}
