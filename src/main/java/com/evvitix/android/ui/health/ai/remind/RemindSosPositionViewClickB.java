/*
 * Forwards a debounced click from the view binding of RemindSOSPositionActivity to the activity's
 * onViewClicked, passing along the clicked view.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindSosPositionViewClickB extends DebouncingOnClickListener {

    final RemindSOSPositionActivity_ViewBinding binding;

    final RemindSOSPositionActivity activity;

    RemindSosPositionViewClickB(RemindSOSPositionActivity_ViewBinding remindSOSPositionActivity_ViewBinding, RemindSOSPositionActivity remindSOSPositionActivity) {
        this.binding = remindSOSPositionActivity_ViewBinding;
        this.activity = remindSOSPositionActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
