/*
 * Hides the target view once its animation finishes; INVISIBLE rather than GONE keeps the view's
 * layout space, so surrounding views do not shift.
 */
package com.evvitix.android.ui.love.timealbum;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.base.ViewAnimationListener;

class HideOnAnimationEndListener extends ViewAnimationListener {

    final LoverTimePublishActivity activity;

    HideOnAnimationEndListener(LoverTimePublishActivity activity, View targetView) {
        super(targetView);
        this.activity = activity;
    }

    @Override
    public void onAnimationFinished(View targetView, Animation animation) {
        targetView.setVisibility(View.INVISIBLE);
    }
}
