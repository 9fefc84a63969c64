/*
 * End callback for the top bar sliding out in hideControls. It clears the finished animation and
 * sets the bar to GONE once the bar has left the screen.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.base.ViewAnimationListener;

class ShowTipsAnimationEndListener extends ViewAnimationListener {
    final PhotoPreviewDialog dialog;

    ShowTipsAnimationEndListener(PhotoPreviewDialog photoDialog, View view) {
        super(view);
        this.dialog = photoDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.dialog.topBar.clearAnimation();
        this.dialog.topBar.setVisibility(View.GONE);
    }
}
