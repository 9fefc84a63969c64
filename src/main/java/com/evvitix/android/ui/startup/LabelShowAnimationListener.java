/*
 * Animation listener that makes the activity's avatarImage view visible once the animation ends;
 * the start and repeat callbacks do nothing.
 */
package com.evvitix.android.ui.startup;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;


import kotlin.jvm.internal.Intrinsics;

public final class LabelShowAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    LabelShowAnimationListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The binding is read when the animation ends, not at construction, so the view shown is
        // whichever one the binding holds at that moment.
        ImageView imageView = this.activity.binding.avatarImage;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "dataBinding.label");
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
