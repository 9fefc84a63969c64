package com.evvitix.android.ui.love.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the edit screen's fields and its seven clickable views. Every click is sent to the
 * activity's onClick.
 */
public class ScheduleReadyEditActivity_ViewBinding implements Unbinder {
    private ScheduleReadyEditActivity target;
    private View remindTimeView;
    private View lightColorView;
    private View shakeView;
    private View remindView;
    private View submitView;
    private View finishView;
    private View cancelView;

    /**
     * Each required view must be present in the layout, or binding fails.
     */
    public ScheduleReadyEditActivity_ViewBinding(final ScheduleReadyEditActivity target, View source) {
        this.target = target;

        View view;
        // The fields are assigned before any listener is attached, so the activity's setup code
        // can use them.
        target.tbRemind = Utils.findRequiredViewAsType(source, 2131298623, "field 'tbRemind'", ToggleButton.class);
        target.tbShake = Utils.findRequiredViewAsType(source, 2131298624, "field 'tbShake'", ToggleButton.class);
        target.ivLight = Utils.findRequiredViewAsType(source, 2131298620, "field 'ivLight'", ImageView.class);
        target.tvRemindTime = Utils.findRequiredViewAsType(source, 2131298712, "field 'tvRemindTime'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, 2131298711, "field 'etContent'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, 2131296514, "field 'tvSubmit'", TextView.class);
        target.animView = Utils.findRequiredView(source, 2131298612, "field 'animView'");
        view = Utils.findRequiredView(source, 2131298710, "method 'onClick'");
        remindTimeView = view;
        view.setOnClickListener(new ScheduleReadyEditClickListener6(this, target));
        view = Utils.findRequiredView(source, 2131298615, "method 'onClick'");
        lightColorView = view;
        view.setOnClickListener(new ScheduleReadyEditClickListener7(this, target));
        view = Utils.findRequiredView(source, 2131298619, "method 'onClick'");
        shakeView = view;
        view.setOnClickListener(new ScheduleReadyEditClickListener8(this, target));
        view = Utils.findRequiredView(source, 2131298618, "method 'onClick'");
        remindView = view;
        view.setOnClickListener(new ScheduleReadyEditClickListener9(this, target));
        view = Utils.findRequiredView(source, 2131296507, "method 'onClick'");
        submitView = view;
        // The view bound to 2131296507 is the submit action, which onClick handles as save.
        view.setOnClickListener(new ScheduleReadyEditClickFirst(this, target));
        view = Utils.findRequiredView(source, 2131298709, "method 'onClick'");
        finishView = view;
        view.setOnClickListener(new ScheduleReadyEditClickSecond(this, target));
        view = Utils.findRequiredView(source, 2131298708, "method 'onClick'");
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

        target.tbRemind = null;
        target.tbShake = null;
        target.ivLight = null;
        target.tvRemindTime = null;
        target.etContent = null;
        target.tvSubmit = null;
        target.animView = null;

        // Listeners are detached before the references are dropped, so no view keeps a reference
        // to the destroyed activity.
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
