/*
 * Debounced click listener that forwards clicks to the edit activity's onClick; ButterKnife's
 * DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread, so a
 * fast double tap is handled once.
 */
package com.evvitix.android.ui.love.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScheduleReadyEditClickFirst extends DebouncingOnClickListener {
    final ScheduleReadyEditActivity activity;
    final ScheduleReadyEditActivity_ViewBinding binding;

    ScheduleReadyEditClickFirst(ScheduleReadyEditActivity_ViewBinding binding, ScheduleReadyEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
