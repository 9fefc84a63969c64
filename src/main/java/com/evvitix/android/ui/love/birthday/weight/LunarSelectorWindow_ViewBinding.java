/*
 * Binds the lunar selector layout to LunarSelectorWindow. It stores the calendar view in the
 * window's field, wires both radios to onCheckedChanged, and wires the cancel and confirm buttons
 * to onClick through small forwarding listeners. Each lookup is a required one, so a layout
 * missing any of these ids fails at binding. unbind clears the window's calendar reference and the
 * stored views.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.evvitix.android.R;

public class LunarSelectorWindow_ViewBinding implements Unbinder {
    private LunarSelectorWindow target;
    private View checkBoxFirst;
    private View checkBoxSecond;
    private View cancelButton;
    private View confirmButton;

    public LunarSelectorWindow_ViewBinding(LunarSelectorWindow target, View rootView) {
        this.target = target;
        target.calendarView = Utils.findRequiredViewAsType(rootView, R.id.gregorian_lunar_calendar, "field 'calendarView'", GregorianLunarCalendarView.class);
        // The description strings appear only in the error raised when the id is absent.
        checkBoxFirst = Utils.findRequiredView(rootView, R.id.rb_gregorian_calendar, "method 'onCheckedChanged'");
        ((CompoundButton) checkBoxFirst).setOnCheckedChangeListener(new ModeCheckChangeListener(this, target));
        checkBoxSecond = Utils.findRequiredView(rootView, R.id.rb_lunar_calendar, "method 'onCheckedChanged'");
        ((CompoundButton) checkBoxSecond).setOnCheckedChangeListener(new OtherModeCheckChangeListener(this, target));
        cancelButton = Utils.findRequiredView(rootView, R.id.tv_cancel, "method 'onClick'");
        cancelButton.setOnClickListener(new CancelClickListener(this, target));
        confirmButton = Utils.findRequiredView(rootView, R.id.tv_confirm, "method 'onClick'");
        confirmButton.setOnClickListener(new ConfirmClickListener(this, target));
    }

    @Override
    public void unbind() {
        LunarSelectorWindow target = this.target;
        // A second unbind finds target null and returns, so repeated calls do nothing further.
        if (target == null) {
            return;
        }
        this.target = null;

        target.calendarView = null;

        checkBoxFirst = null;
        checkBoxSecond = null;
        cancelButton = null;
        confirmButton = null;
    }
}
