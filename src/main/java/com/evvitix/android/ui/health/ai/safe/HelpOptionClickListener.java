/*
 * Debounced click handler the binding attaches to the sosImg view. The base class filters rapid
 * repeat taps, and each accepted click is passed to the activity's onViewClicked.
 */
package com.evvitix.android.ui.health.ai.safe;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpOptionClickListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    HelpOptionClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
