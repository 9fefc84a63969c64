/*
 * Animation listener for the welcome screen that sets the avatarImage view to GONE when the
 * animation starts, so it stays hidden for the whole animation; end and repeat do nothing.
 */
package com.evvitix.android.ui.startup;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;


import kotlin.jvm.internal.Intrinsics;

public final class WelcomeHideLabelAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    WelcomeHideLabelAnimationListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ImageView imageView = this.activity.binding.avatarImage;
        // The check throws if the binding holds no avatarImage view, which stops the method before
        // the visibility change.
        Intrinsics.checkExpressionValueIsNotNull(imageView, "dataBinding.label");
        imageView.setVisibility(View.GONE);
    }
}
