/*
 * Handles a tap by opening the minute picker dialog, prefilled with the activity's current
 * long-three time as text. It passes a LongThreeTimeSelectListener, which writes the picked value
 * back.
 */
package com.evvitix.android.ui.health.ai;

import android.content.Context;
import android.view.View;

import com.evvitix.android.databinding.BatterySettingsBinding;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

final class LongThreeTimeClickListener
        implements View.OnClickListener {
    /**
     * The binding is kept so that the select listener can reach captionFour after a minute is
     * picked.
     */
    final BatterySettingsBinding binding;
    final SmellWhiteActivity activity;

    LongThreeTimeClickListener(BatterySettingsBinding binding, SmellWhiteActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogTimeLimitTips.Companion companion = DialogTimeLimitTips.Companion;
        Context context = activity.mContext;
        companion.show(context, String.valueOf(SmellWhiteActivity.getLongThreeTime(activity)), new LongThreeTimeSelectListener(this));
    }
}
