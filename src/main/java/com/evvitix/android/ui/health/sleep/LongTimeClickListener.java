/*
 * Opens the minute picker for SmellBlackActivity's long-two setting, preselected with its current
 * value as text. The choice returns through TimeLimitSelectListener, which uses the binding kept
 * here to update longTv.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.view.View;

import com.evvitix.android.databinding.BatteryPanelBinding;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

final class LongTimeClickListener implements View.OnClickListener {
    /**
     * Kept for TimeLimitSelectListener, which writes the chosen minutes into longTv.
     */
    final BatteryPanelBinding binding;
    final SmellBlackActivity activity;

    LongTimeClickListener(BatteryPanelBinding binding, SmellBlackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogTimeLimitTips.Companion companion = DialogTimeLimitTips.Companion;
        Context context = this.activity.mContext;
        companion.show(context, String.valueOf(SmellBlackActivity.getLongTwoTime(this.activity)), new TimeLimitSelectListener(this));
    }
}
