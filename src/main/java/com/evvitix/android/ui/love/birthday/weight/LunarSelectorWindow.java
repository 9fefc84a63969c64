/*
 * Dialog holding a calendar view that switches between Gregorian and lunar modes through two radio
 * buttons. showDate loads a time into the calendar, clicks the matching radio so onCheckedChanged
 * switches the mode, then shows the dialog. Confirm and cancel both dismiss, and only confirm
 * reports the calendar data to the registered listener.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

import java.util.Date;
import java.util.GregorianCalendar;

public class LunarSelectorWindow extends BaseDialog {
    private GregorianLunarCalendarView.OnDateChangedListener confirmListener;

    GregorianLunarCalendarView calendarView;

    public LunarSelectorWindow(Context context, boolean showFiveDateTips) {
        super(context, true, true);
        // calendarView is used right after the super constructor returns, so it must already be
        // bound by then.
        calendarView.init();
        findViewById2(R.id.tv_first_tips).setVisibility(showFiveDateTips ? View.VISIBLE : View.GONE);
    }

    public void showDate(long date, boolean isGregorian) {
        // The epoch-millisecond time is loaded through a ChineseCalendar so the view can show it
        // in either mode.
        GregorianCalendar calendar = new ChineseCalendar();
        Date dateValue = new Date(date);
        calendar.setTime(dateValue);
        calendarView.init(calendar, isGregorian);
        findViewById2(isGregorian ? R.id.rb_gregorian_calendar : R.id.rb_lunar_calendar).performClick();
        show2();
    }

    public void setConfirmListener(GregorianLunarCalendarView.OnDateChangedListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.window_lunar_selector, null);
    }


    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The radio that loses its check also fires here; ignoring unchecked events keeps each
        // switch to a single mode change.
        if (isChecked) {
            if (compoundButton.getId() == R.id.rb_gregorian_calendar) {
                calendarView.toGregorianMode();
            } else {
                calendarView.toLunarMode();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dismisses for every bound button before checking which one was pressed.
        LunarSelectorWindow.this.dismiss();
        if (view.getId() == R.id.tv_confirm) {
            if (null != confirmListener) {
                confirmListener.onDateChanged(calendarView.getCalendarData());
            }
        }
    }
}
