/*
 * Forwards a debounced click from the view binding of RemindSOSPositionActivity to the activity's
 * onViewClicked, passing the clicked view so the activity can tell which one it was.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindSosPositionViewClickA extends DebouncingOnClickListener {

    final RemindSOSPositionActivity_ViewBinding binding;

    final RemindSOSPositionActivity activity;

    RemindSosPositionViewClickA(RemindSOSPositionActivity_ViewBinding remindSOSPositionActivity_ViewBinding, RemindSOSPositionActivity remindSOSPositionActivity) {
        this.binding = remindSOSPositionActivity_ViewBinding;
        this.activity = remindSOSPositionActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
