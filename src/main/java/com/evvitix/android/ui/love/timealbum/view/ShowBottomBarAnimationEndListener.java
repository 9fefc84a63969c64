/*
 * End callback for the bottom bar sliding back in. It clears the finished animation and sets the
 * bar to VISIBLE, undoing what HideBottomBarAnimationEndListener did.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.base.ViewAnimationListener;

class ShowBottomBarAnimationEndListener extends ViewAnimationListener {
    final PhotoPreviewDialog dialog;

    ShowBottomBarAnimationEndListener(PhotoPreviewDialog photoDialog, View view) {
        super(view);
        this.dialog = photoDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.dialog.bottomBar.clearAnimation();
        this.dialog.bottomBar.setVisibility(View.VISIBLE);
    }
}
