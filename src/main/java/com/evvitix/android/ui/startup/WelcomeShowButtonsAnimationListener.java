/*
 * Animation listener that switches the welcome screen from the radio group back to its buttons.
 * radioGroup is hidden when the animation starts, and badgeIcon and subtitleText reappear when it
 * ends, so neither set shows while it runs.
 */
package com.evvitix.android.ui.startup;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;

public final class WelcomeShowButtonsAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    WelcomeShowButtonsAnimationListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ImageView imageView = this.activity.binding.badgeIcon;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "dataBinding.people");
        // Both views become visible together, and only after the animation has ended.
        imageView.setVisibility(View.VISIBLE);
        TextView textView = this.activity.binding.subtitleText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.button");
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        RadioGroup radioGroup = this.activity.binding.radioGroup;
        Intrinsics.checkExpressionValueIsNotNull(radioGroup, "dataBinding.radiogroup");
        // GONE at start frees the radio group's layout space for the whole animation.
        radioGroup.setVisibility(View.GONE);
    }
}
