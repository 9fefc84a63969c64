package com.evvitix.android.ui.health.sleep;

import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.view.DialogMusicLimitTips;

import f.c.b.Intrinsics;

/**
 * Applies the sleep timer minutes picked in the limit dialog, both to the cache and to the shared
 * companion state.
 */
public final class LimitTipsCallback implements DialogMusicLimitTips.OnMinuteSelectedListener {
    final LimitTipsClickListener owner;

    LimitTipsCallback(LimitTipsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int minutes) {
        AppDataCache.saveMusicLimitMinute(this.owner.activity, minutes);
        StartSleepActivity.companion.setLimitMinutes(minutes);
        TextView limitTv = (TextView) this.owner.activity.findViewCached(R.id.limitTv);
        Intrinsics.a(limitTv, "limitTv");
        // The label is set from the companion value, not from the raw argument.
        limitTv.setText(String.valueOf(StartSleepActivity.companion.getLimitMinutes()));
        // A positive value starts the timer from the current time and shows the label. Zero or a
        // negative value stops it and hides the label.
        if (StartSleepActivity.companion.getLimitMinutes() > 0) {
            StartSleepActivity.companion.setTimerRunning(true);
            TextView limitTv2 = (TextView) this.owner.activity.findViewCached(R.id.limitTv);
            Intrinsics.a(limitTv2, "limitTv");
            limitTv2.setVisibility(0);
            ((ImageView) this.owner.activity.findViewCached(R.id.limitBtn)).setImageResource(2131231438);
            StartSleepActivity.companion.setTimerStartTime(System.currentTimeMillis());
            return;
        }
        StartSleepActivity.companion.setTimerRunning(false);
        TextView limitTv3 = (TextView) this.owner.activity.findViewCached(R.id.limitTv);
        Intrinsics.a(limitTv3, "limitTv");
        limitTv3.setVisibility(8);
        ((ImageView) this.owner.activity.findViewCached(R.id.limitBtn)).setImageResource(2131231439);
    }
}
