/*
 * End callback for the top bar sliding back in during showControls. It clears the animation and
 * makes the bar VISIBLE again after hideControls set it to GONE.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.base.ViewAnimationListener;

class ShowTopBarAnimationEndListener extends ViewAnimationListener {
    final PhotoPreviewDialog dialog;

    ShowTopBarAnimationEndListener(PhotoPreviewDialog photoDialog, View view) {
        super(view);
        this.dialog = photoDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.dialog.topBar.clearAnimation();
        this.dialog.topBar.setVisibility(View.VISIBLE);
    }
}
