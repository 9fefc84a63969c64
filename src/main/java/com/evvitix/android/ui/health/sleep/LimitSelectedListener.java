/*
 * Applies a chosen music time limit in minutes. It saves the value, puts it into
 * StartSleepActivity's shared state and shows it on durationText. A positive value turns the timer
 * on; zero or less turns it off and hides the label.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.view.DialogMusicLimitTips;

import kotlin.jvm.internal.Intrinsics;

public final class LimitSelectedListener implements DialogMusicLimitTips.OnMinuteSelectedListener {
    final LimitClick parent;

    LimitSelectedListener(LimitClick parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(int value) {
        // The value is saved before the shared limit is updated, so both hold the same number.
        AppDataCache.saveMusicLimitMinute(parent.activity, value);
        StartSleepActivity.Companion.setLimitMax(value);
        TextView limitTv = parent.binding.durationText;
        Intrinsics.checkExpressionValueIsNotNull(limitTv, "limitTv");
        limitTv.setText(String.valueOf(StartSleepActivity.Companion.getLimitMax()));
        // A value of 0 falls into the else branch: the timer is turned off, the label is hidden
        // and the unset icon is shown.
        if (StartSleepActivity.Companion.getLimitMax() > 0) {
            StartSleepActivity.Companion.setTimerStart(true);
            TextView limitTv2 = parent.binding.durationText;
            Intrinsics.checkExpressionValueIsNotNull(limitTv2, "limitTv");
            limitTv2.setVisibility(View.VISIBLE);
            parent.binding.pauseImage.setImageResource(R.drawable.healthy_sleep_musicplayer_timing_button_set);
            // Each positive selection overwrites the timer start with the current clock time, even
            // if a timer is already running.
            StartSleepActivity.Companion.setTimerStartTime(System.currentTimeMillis());
        } else {
            StartSleepActivity.Companion.setTimerStart(false);
            TextView limitTv3 = parent.binding.durationText;
            Intrinsics.checkExpressionValueIsNotNull(limitTv3, "limitTv");
            limitTv3.setVisibility(View.GONE);
            parent.binding.pauseImage.setImageResource(R.drawable.healthy_sleep_musicplayer_timing_button_unset);
        }
    }
}
