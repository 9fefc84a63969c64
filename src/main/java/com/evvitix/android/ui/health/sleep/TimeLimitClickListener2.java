/*
 * Opens the minute picker preselected with SmellBlackActivity's long-three value, as
 * LongThreeClickListener does, but hands the choice to LongThreeTvListener. The binding and
 * activity are kept here for that listener to use.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.view.View;

import com.evvitix.android.databinding.BatteryPanelBinding;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

final class TimeLimitClickListener2 implements View.OnClickListener {
    final BatteryPanelBinding binding;
    final SmellBlackActivity activity;

    TimeLimitClickListener2(BatteryPanelBinding binding, SmellBlackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogTimeLimitTips.Companion companion = DialogTimeLimitTips.Companion;
        Context context = this.activity.mContext;
        companion.show(context, String.valueOf(SmellBlackActivity.getLongThreeTime(this.activity)), new LongThreeTvListener(this));
    }
}
