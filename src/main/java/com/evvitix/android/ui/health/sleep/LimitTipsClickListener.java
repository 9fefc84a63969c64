/*
 * On click, opens the sleep-timer dialog prefilled with StartSleepActivity's current limit, and
 * hands the chosen minutes to LimitTipsCallback.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.widget.custom.view.DialogMusicLimitTips;

public final class LimitTipsClickListener extends DebouncedClickListener {
    final MusicActivity activity;

    LimitTipsClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View view) {
        DialogMusicLimitTips.Companion.show(this.activity, String.valueOf(StartSleepActivity.Companion.getLimitMax()), new LimitTipsCallback(this));
    }
}
