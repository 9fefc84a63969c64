/*
 * Reads the source rectangle from the intent extra TransitionHelper.EXTRA_BOUNDS and builds a
 * ShareHelper for the target view, running its enter animation on a fresh start.
 */
package com.evvitix.android.utils.transition.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvitix.android.utils.anim.transition.TransitionHelper;

/**
 * Receiving side of TransitionHelper: reads where the shared view was on the previous screen and
 * makes the ShareHelper that moves the target view from there and back.
 */
public class ShareHelperBuilder {
    private final int[] sourceBounds;
    private View targetView;

    private ShareHelperBuilder(int[] sourceBounds) {
        this.sourceBounds = sourceBounds;
    }

    public static ShareHelperBuilder from(Intent intent) {
        // A missing extra gives null bounds, and the ShareHelper then skips both animations.
        return new ShareHelperBuilder(intent.getIntArrayExtra(TransitionHelper.EXTRA_BOUNDS));
    }

    public ShareHelperBuilder targetView(View view) {
        this.targetView = view;
        return this;
    }

    /** Runs the enter animation, unless the screen is being restored (savedState not null). */
    public ShareHelper start(Bundle savedState) {
        // targetView must be set before this call; a null view also turns the animations off.
        ShareHelper helper = new ShareHelper(targetView, sourceBounds);
        if (savedState == null) {
            helper.enter();
        }
        return helper;
    }
}
