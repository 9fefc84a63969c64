/*
 * Wraps one SleepStagePercentView as a public final field for a subclass binding.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.view.SleepStagePercentView;

public abstract class SleepStageBaseBinding extends ViewDataBinding {
    public final SleepStagePercentView stagePercentView;
    /**
     * Forwards the first three arguments to ViewDataBinding and keeps the view as given.
     */
    protected SleepStageBaseBinding(Object bindingComponent, View root, int localFieldCount, SleepStagePercentView stagePercentView) {
        super(bindingComponent, root, localFieldCount);
        this.stagePercentView = stagePercentView;
    }

}
