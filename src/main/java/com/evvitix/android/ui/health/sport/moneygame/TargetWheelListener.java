/*
 * Applies a pick from the step-target wheel: it logs the index, stores it as the step index and
 * shows the matching INTERVALS entry followed by the step unit text.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.adapter.IntervalWheelAdapter;
import com.evvitix.android.widget.WheelPickerDialog;

import kotlin.jvm.internal.Intrinsics;

final class TargetWheelListener implements WheelPickerDialog.OnWheelSelectedListener {
    final TargetClickListener parent;

    TargetWheelListener(TargetClickListener targetClickListener) {
        this.parent = targetClickListener;
    }

    @Override
    public final void onSelected(int i) {
        LogUtils.a("rogue", "wheel index=" + i);
        this.parent.activity.setStepIndex(i);
        TextView textView = this.parent.activity.binding.targetTv;
        Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.targetTv");
        // The index must lie within INTERVALS. The submit handler reads the same entry as the
        // game's target, so the label and the saved target agree.
        textView.setText(IntervalWheelAdapter.INTERVALS[i] + this.parent.activity.getString(R.string.wan_step));
    }
}
