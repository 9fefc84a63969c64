/*
 * Debounced click handler the binding attaches to the find-device card. The base class drops rapid
 * repeat taps, and each accepted click is forwarded to the activity's onViewClicked.
 */
package com.evvitix.android.ui.health.ai.safe;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindDeviceClickListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    FindDeviceClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
