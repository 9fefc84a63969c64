/*
 * Debounced click handler on the game-creation screen that opens the apply-record screen through
 * its launcher, using the creating activity's context.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.content.Context;
import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyRecordClickListener extends DebouncedClickListener {
    final CreateGameActivity activity;

    ApplyRecordClickListener(CreateGameActivity createGameActivity) {
        this.activity = createGameActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        // The launcher needs a Context, and the Kotlin check throws at once if the activity's
        // context field is null.
        ApplyGroupRecordActivity.Launcher launcher = ApplyGroupRecordActivity.launcher;
        Context context = this.activity.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        launcher.launch(context);
    }
}
