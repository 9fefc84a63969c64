/*
 * Animation listener that sets the activity's avatarImage view to GONE as soon as the animation
 * starts; the end and repeat callbacks do nothing.
 */
package com.evvitix.android.ui.startup;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;


import kotlin.jvm.internal.Intrinsics;

public final class LabelHideAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    LabelHideAnimationListener(WelcomeActivity welcomeActivity) {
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
        Intrinsics.checkExpressionValueIsNotNull(imageView, "dataBinding.label");
        // GONE rather than INVISIBLE, so the view also gives up its layout space while the
        // animation runs.
        imageView.setVisibility(View.GONE);
    }
}
