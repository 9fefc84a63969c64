/*
 * Opens MyPartnerActivity through its companion's start method.
 */
package com.evvitix.android.ui.love;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.ui.mine.settings.MyPartnerActivity;
import kotlin.jvm.internal.Intrinsics;

final class MyPartnerClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    MyPartnerClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyPartnerActivity.Companion companion = MyPartnerActivity.Companion;
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, and Intrinsics.throwNpe then throws
        // NullPointerException before anything opens.
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        companion.start(activity);
    }
}
