/*
 * Forwards a debounced click from the view binding of RemindSOSPositionGoogleActivity to the
 * activity's onViewClicked. The clicked view is passed along so one handler can serve several
 * views.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindSosPositionGoogleViewClickB extends DebouncingOnClickListener {

    final RemindSOSPositionGoogleActivity_ViewBinding binding;

    final RemindSOSPositionGoogleActivity activity;

    RemindSosPositionGoogleViewClickB(RemindSOSPositionGoogleActivity_ViewBinding remindSOSPositionGoogleActivity_ViewBinding, RemindSOSPositionGoogleActivity remindSOSPositionGoogleActivity) {
        this.binding = remindSOSPositionGoogleActivity_ViewBinding;
        this.activity = remindSOSPositionGoogleActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
