/*
 * Click handler that opens the diamond record screen from the activity hosting the given
 * MountainFragment.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class DiamondRecordClickListener implements View.OnClickListener {
    final MountainFragment fragment;

    DiamondRecordClickListener(MountainFragment mountainFragment) {
        this.fragment = mountainFragment;
    }

    @Override
    public final void onClick(View view) {
        DiamondRecordActivity.Launcher launcher = DiamondRecordActivity.Companion;
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity() returns null once the fragment is detached; in that case the Kotlin
        // intrinsic throws a NullPointerException and no screen is started.
        if (activity != null) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            launcher.start(activity);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
