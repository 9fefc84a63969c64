/*
 * Debounced click, handled in onSafeClick, that opens the challenge intro dialog over
 * ApplyGameActivity. It keeps no state besides the activity reference.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.widget.custom.view.DialogChallengeIntro;

public final class ApplyGameIntroClick extends DebouncedClickListener {
    final ApplyGameActivity activity;

    ApplyGameIntroClick(ApplyGameActivity applyGameActivity) {
        super();
        this.activity = applyGameActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        DialogChallengeIntro.launcher.show(this.activity);
    }
}
