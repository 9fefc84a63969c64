/*
 * Sets up a dialog around up to three WheelView controls looked up in the layout that
 * createContentView inflates. The constructor's mode chooses the setup. Mode 1 fills year, month
 * and day wheels with numeric ranges and one confirm handler. Any other mode fills only the year
 * wheel from StringArrayDropSource and attaches a different confirm handler. setDate then
 * positions the wheels from a yyyyMMdd string and shows the dialog, so it only makes sense after
 * the constructor has configured the wheels.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.adapter.StringArrayDropSource;
import com.evvitix.android.adapter.SuffixedNumberRangeAdapter;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.utils.quote.dropview.OnWheelChangedListener;
import com.evvitix.android.utils.quote.dropview.WheelView;

import java.util.Calendar;
import java.util.Locale;

public class BirthPopupWindow extends BaseDialog {
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    int currentYear, currentMonth, currentDay;
    DatePickerListener dateListener;
    /**
     * Created once and attached to both the year and month wheels in mode 1.
     */
    OnWheelChangedListener itemSelectedListener = new DayCountChangeListener(this);
    /**
     * Only set in mode 1; in other modes both stay 0.
     */
    private int minYear, maxYear;

    public BirthPopupWindow(Context context, int mode) {
        super(context,true, true);
        initView(mode);
    }

    private void initView(int mode) {
        yearWheel = getContentView().findViewById(R.id.year);
        monthWheel = getContentView().findViewById(R.id.month);
        dayWheel = getContentView().findViewById(R.id.day);
        View cancel = getContentView().findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new DismissPickerClickListener(this));
        if (mode == 1) {
            getContentView().findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmPickerClickListener(this));
            applyFullScreenWindow();
        } else {
            getContentView().findViewById(R.id.btn_confirm).setOnClickListener(new ClearPickerClickListener(this));
            setupSingleWheel();
        }
    }

    private void applyFullScreenWindow() {
        Calendar c = Calendar.getInstance();
        maxYear = c.get(Calendar.YEAR);
        // The year wheel runs from maxYear - 110 up to the current year, so year positions are
        // offsets from minYear.
        minYear = maxYear - 110;
        monthWheel.setVisibility(View.VISIBLE);
        dayWheel.setVisibility(View.VISIBLE);
        yearWheel.setAdapter(new SuffixedNumberRangeAdapter( minYear, maxYear, "%4d", "年"));
        yearWheel.setGravity(Gravity.CENTER);
        yearWheel.setTextSizes(24f, 14f);
        yearWheel.setLineSpacingMultiplier(1.5f);
        yearWheel.setCyclic(true);
        yearWheel.setOnItemSelectedListener(itemSelectedListener);
        monthWheel.setAdapter(
                new SuffixedNumberRangeAdapter(1, 12, "%d", "月"));
        monthWheel.setGravity(Gravity.CENTER);
        monthWheel.setTextSizes(24f, 14f);
        monthWheel.setLineSpacingMultiplier(1.5f);
        monthWheel.setCyclic(true);
        monthWheel.setOnItemSelectedListener(itemSelectedListener);
        dayWheel.setAdapter(new SuffixedNumberRangeAdapter(1, 31, "%d", "日"));
        dayWheel.setGravity(Gravity.CENTER);
        dayWheel.setTextSizes(24f, 14f);
        dayWheel.setLineSpacingMultiplier(1.5f);
        dayWheel.setCyclic(true);
    }

    private void setupSingleWheel() {
        yearWheel.setAdapter(new StringArrayDropSource(context));
        yearWheel.setGravity(Gravity.CENTER);
        yearWheel.setTextSizes(18f, 14f);
        yearWheel.setLineSpacingMultiplier(2.2f);
        yearWheel.setCyclic(false);
    }

    public void setOnDateSelectedListener(DatePickerListener listener) {
        this.dateListener = listener;
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.popup_birth_choose_window, null);
    }

    public void setDate(String date) {
        // currentMonth holds the zero-based Calendar.MONTH value, which is why 1 is added when it
        // is formatted as a month.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        currentDay = Calendar.getInstance().get(Calendar.DATE);
        // expected format: yyyyMMdd
        if (TextUtils.isEmpty(date) || date.length() != 8)
            date = String.format(Locale.US, "%04d%02d%02d", currentYear, currentMonth + 1, Calendar.getInstance().get(Calendar.DATE));
        // A null, empty or non-8-character input is replaced by today's date. Any other string is
        // parsed as is, so non-digit text makes parseInt throw NumberFormatException.
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(4, 6));
        int day = Integer.parseInt(date.substring(6, 8));
        // An in-range year maps to index year - minYear. With maxYear - minYear = 110 and year =
        // maxYear - 30, the index is 110 - 30 = 80. Out-of-range years fall back to index maxYear
        // - minYear - 1.
        if (minYear <= year && year <= maxYear)
            yearWheel.setCurrentItem(maxYear - minYear - (maxYear - year));
        else
            yearWheel.setCurrentItem(maxYear - minYear - 1);
        // The month and day wheels start at 1, so the parsed values are lowered by 1 to get their
        // indexes.
        monthWheel.setCurrentItem(month - 1);
        dayWheel.setCurrentItem(day - 1);
        // show2 runs last, after all three wheels are positioned.
        super.show2();
    }

    /**
     * A year is leap when divisible by 400, or divisible by 4 but not by 100: 400 is leap, 300 is
     * not, and 8 is.
     */
    public boolean isLeapYear(int year) {
        return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }

    public interface DatePickerListener {
        void onDateSelected(int year, int month, int day);
    }
}
