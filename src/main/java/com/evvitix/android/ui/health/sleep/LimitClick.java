/*
 * A debounced click opens the music time limit dialog, showing the current limit. The dialog gets
 * a LimitSelectedListener, which reaches this click's binding and activity through parent.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.databinding.PlayerBinding;
import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.widget.custom.view.DialogMusicLimitTips;

public final class LimitClick extends DebouncedClickListener {
    final PlayerBinding binding;
    final StartSleepActivity activity;

    LimitClick(PlayerBinding binding, StartSleepActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        // The current limit is passed to the dialog as text.
        DialogMusicLimitTips.Companion.show(activity, String.valueOf(StartSleepActivity.Companion.getLimitMax()), new LimitSelectedListener(this));
    }
}
