/*
 * A third debounced listener passing clicks on to the edit activity's onClick, where ButterKnife's
 * DebouncingOnClickListener lets only one click through until it re-enables on the main thread.
 */
package com.evvitix.android.ui.love.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScheduleReadyEditClickThird extends DebouncingOnClickListener {
    final ScheduleReadyEditActivity activity;
    final ScheduleReadyEditActivity_ViewBinding binding;

    ScheduleReadyEditClickThird(ScheduleReadyEditActivity_ViewBinding binding, ScheduleReadyEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
