/*
 * Runnable that sets GoodDetailActivity's content frame to GONE, so it takes no layout space; it
 * undoes the visibility that DrawableTarget sets when showing a photo.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.FrameLayout;


final class HideParentRunnable2 implements Runnable {
    final GoodDetailActivity activity;

    HideParentRunnable2(GoodDetailActivity goodDetailActivity) {
        this.activity = goodDetailActivity;
    }

    @Override
    public final void run() {
        FrameLayout frameLayout = this.activity.dataBinding.contentFrame;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "dataBinding.parent");
        frameLayout.setVisibility(View.GONE);
    }
}
