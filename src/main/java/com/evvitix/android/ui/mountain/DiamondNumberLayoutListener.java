/*
 * One-shot global layout listener: on the first layout pass it does nothing except unregister
 * itself from tipSubText's view tree observer, so later layout passes no longer call it.
 */
package com.evvitix.android.ui.mountain;

import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class DiamondNumberLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MountainFragment fragment;

    DiamondNumberLayoutListener(MountainFragment mountainFragment) {
        this.fragment = mountainFragment;
    }

    @Override
    public void onGlobalLayout() {
        TextView textView = MountainFragment.getDataBinding(this.fragment).tipSubText;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.diamondNumberTv");
        // Without this removal the listener would run again on every relayout of the view tree.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
