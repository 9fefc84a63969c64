/*
 * Applies the sleep-timer minutes picked in the dialog opened by LimitTipsClickListener. The value
 * is saved, copied into StartSleepActivity's shared timer state, and shown on the music screen's
 * limit label and button.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.view.DialogMusicLimitTips;

import kotlin.jvm.internal.Intrinsics;

public final class LimitTipsCallback implements DialogMusicLimitTips.OnMinuteSelectedListener {
    final LimitTipsClickListener owner;

    LimitTipsCallback(LimitTipsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int minutes) {
        // The choice is saved to AppDataCache first, then mirrored into StartSleepActivity; the
        // label text is read back from getLimitMax.
        AppDataCache.saveMusicLimitMinute(this.owner.activity, minutes);
        StartSleepActivity.Companion.setLimitMax(minutes);
        TextView limitTv = (TextView) this.owner.activity.findViewCached(R.id.limitTv);
        Intrinsics.checkExpressionValueIsNotNull(limitTv, "limitTv");
        limitTv.setText(String.valueOf(StartSleepActivity.Companion.getLimitMax()));
        // Any positive limit starts the timer from now: choosing 30 shows "30", switches to the
        // set icon and records the current time as the start. Zero or less stops the timer, hides
        // the label and shows the unset icon.
        if (StartSleepActivity.Companion.getLimitMax() > 0) {
            StartSleepActivity.Companion.setTimerStart(true);
            TextView limitTv2 = (TextView) this.owner.activity.findViewCached(R.id.limitTv);
            Intrinsics.checkExpressionValueIsNotNull(limitTv2, "limitTv");
            limitTv2.setVisibility(View.VISIBLE);
            ((ImageView) this.owner.activity.findViewCached(R.id.limitBtn)).setImageResource(R.drawable.healthy_sleep_musicplayer_timing_button_set);
            StartSleepActivity.Companion.setTimerStartTime(System.currentTimeMillis());
            return;
        }
        StartSleepActivity.Companion.setTimerStart(false);
        TextView limitTv3 = (TextView) this.owner.activity.findViewCached(R.id.limitTv);
        Intrinsics.checkExpressionValueIsNotNull(limitTv3, "limitTv");
        limitTv3.setVisibility(View.GONE);
        ((ImageView) this.owner.activity.findViewCached(R.id.limitBtn)).setImageResource(R.drawable.healthy_sleep_musicplayer_timing_button_unset);
    }
}
