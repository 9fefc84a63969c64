/*
 * Click handler that opens ToolActivity from the fragment's hosting activity.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class ToolClickListener implements View.OnClickListener {
    final MountainFragment fragment;

    ToolClickListener(MountainFragment mountainFragment) {
        this.fragment = mountainFragment;
    }

    @Override
    public final void onClick(View view) {
        ToolActivity.Companion companion = ToolActivity.Companion;
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity() returns null when the fragment is not attached; in that case the Kotlin
        // intrinsic throws a NullPointerException and nothing is opened.
        if (activity != null) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            companion.start(activity);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
