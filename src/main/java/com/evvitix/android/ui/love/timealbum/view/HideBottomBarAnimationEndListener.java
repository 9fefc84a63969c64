/*
 * End callback for hiding the preview's bottom bar. When the slide-out finishes, it clears the
 * animation and sets the bar to GONE so it no longer takes up layout space.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.base.ViewAnimationListener;

class HideBottomBarAnimationEndListener extends ViewAnimationListener {
    final PhotoPreviewDialog dialog;

    HideBottomBarAnimationEndListener(PhotoPreviewDialog photoDialog, View view) {
        super(view);
        this.dialog = photoDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.dialog.bottomBar.clearAnimation();
        this.dialog.bottomBar.setVisibility(View.GONE);
    }
}
