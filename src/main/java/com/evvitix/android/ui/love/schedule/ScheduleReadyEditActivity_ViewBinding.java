/*
 * Connects ScheduleReadyEditActivity's fields and click handlers to the inflated layout, and
 * unbind undoes this. The constructor fills the seven view fields that backWithAnimation and
 * initAppState read, then gives seven clickable views their own listener objects, keeping each
 * view so unbind can clear it. unbind nulls the activity's references first and then detaches
 * every listener; a second call returns early because the first sets target to null.
 */
package com.evvitix.android.ui.love.schedule;

import com.evvitix.android.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScheduleReadyEditActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it serves as the guard against a second unbind.
     */
    private ScheduleReadyEditActivity target;
    /**
     * One field per clicked view, kept only so unbind can detach its listener.
     */
    private View remindTimeView;
    private View lightColorView;
    private View shakeView;
    private View remindView;
    private View submitView;
    private View finishView;
    private View cancelView;

    public ScheduleReadyEditActivity_ViewBinding(final ScheduleReadyEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the string names the field in that error.
        target.tbRemind = Utils.findRequiredViewAsType(source, R.id.remind_tb_remind, "field 'tbRemind'", ToggleButton.class);
        target.tbShake = Utils.findRequiredViewAsType(source, R.id.remind_tb_shake, "field 'tbShake'", ToggleButton.class);
        target.ivLight = Utils.findRequiredViewAsType(source, R.id.remind_iv_light, "field 'ivLight'", ImageView.class);
        target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.scheduleedit_tv_remindtime, "field 'tvRemindTime'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.scheduleedit_et_content, "field 'etContent'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.base_right_name, "field 'tvSubmit'", TextView.class);
        // animView is bound as a plain View because the activity only changes its layout params
        // and animates it.
        target.animView = Utils.findRequiredView(source, R.id.remind_anim_layout, "field 'animView'");
        view = Utils.findRequiredView(source, R.id.scheduleedit_btn_remindtime, "method 'onClick'");
        remindTimeView = view;
        view.setOnClickListener(new ScheduleReadyEditClickListener6(this, target));
        view = Utils.findRequiredView(source, R.id.remind_btn_light, "method 'onClick'");
        lightColorView = view;
        view.setOnClickListener(new ScheduleReadyEditClickListener7(this, target));
        view = Utils.findRequiredView(source, R.id.remind_btn_shake, "method 'onClick'");
        shakeView = view;
        view.setOnClickListener(new ScheduleReadyEditClickListener8(this, target));
        view = Utils.findRequiredView(source, R.id.remind_btn_remind, "method 'onClick'");
        remindView = view;
        view.setOnClickListener(new ScheduleReadyEditClickListener9(this, target));
        view = Utils.findRequiredView(source, R.id.base_fm_btn_right, "method 'onClick'");
        submitView = view;
        // The view bound to R.id.base_fm_btn_right is the submit action, which onClick handles as save.
        view.setOnClickListener(new ScheduleReadyEditClickFirst(this, target));
        view = Utils.findRequiredView(source, R.id.scheduleedit_btn_finish, "method 'onClick'");
        finishView = view;
        view.setOnClickListener(new ScheduleReadyEditClickSecond(this, target));
        view = Utils.findRequiredView(source, R.id.scheduleedit_btn_delete, "method 'onClick'");
        // The delete button is stored as cancelView, and unbind clears it under that name.
        cancelView = view;
        view.setOnClickListener(new ScheduleReadyEditClickThird(this, target));
    }

    @Override
    public void unbind() {
        ScheduleReadyEditActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        // The activity fields are nulled before the listeners are detached; after this, the
        // activity's setup code would meet null views.
        target.tbRemind = null;
        target.tbShake = null;
        target.ivLight = null;
        target.tvRemindTime = null;
        target.etContent = null;
        target.tvSubmit = null;
        target.animView = null;

        remindTimeView.setOnClickListener(null);
        remindTimeView = null;
        lightColorView.setOnClickListener(null);
        lightColorView = null;
        shakeView.setOnClickListener(null);
        shakeView = null;
        remindView.setOnClickListener(null);
        remindView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }

}
