/*
 * Calls SnapMusicActivity.Companion.startTenMinute with SnapActivity's context on click; a null
 * context fails the Kotlin check before anything starts.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class SnapMusicOpenListener implements View.OnClickListener {
    final SnapActivity activity;

    SnapMusicOpenListener(SnapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        SnapMusicActivity.Companion.startTenMinute(context);
    }
}
