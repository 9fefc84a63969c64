/*
 * Handles a tap by opening the minute picker dialog, prefilled with the activity's current long
 * time as text. It passes a LongTimeSelectListener, which writes the picked value back.
 */
package com.evvitix.android.ui.health.ai;

import android.content.Context;
import android.view.View;

import com.evvitix.android.databinding.BatterySettingsBinding;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

final class LongTimeClickListener
        implements View.OnClickListener {
    /**
     * The binding is kept so that the select listener can reach captionThree after a minute is
     * picked.
     */
    final BatterySettingsBinding binding;
    final SmellWhiteActivity activity;

    LongTimeClickListener(BatterySettingsBinding binding, SmellWhiteActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogTimeLimitTips.Companion companion = DialogTimeLimitTips.Companion;
        Context context = activity.mContext;
        companion.show(context, String.valueOf(SmellWhiteActivity.getLongTime(activity)), new LongTimeSelectListener(this));
    }
}
