/*
 * Animation listener that swaps the welcome screen's views. At start it hides badgeIcon and
 * subtitleText and shows radioGroup, and at end it shows avatarImage.
 * WelcomeShowButtonsAnimationListener reverses the first part by hiding radioGroup and bringing
 * back badgeIcon and subtitleText.
 */
package com.evvitix.android.ui.startup;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;

public final class WelcomeRadioAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    WelcomeRadioAnimationListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ImageView imageView = this.activity.binding.avatarImage;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "dataBinding.label");
        // avatarImage appears only after the animation finishes, while the other visibility
        // changes take effect when it starts.
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ImageView imageView = this.activity.binding.badgeIcon;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "dataBinding.people");
        imageView.setVisibility(View.GONE);
        TextView textView = this.activity.binding.subtitleText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.button");
        textView.setVisibility(View.GONE);
        RadioGroup radioGroup = this.activity.binding.radioGroup;
        Intrinsics.checkExpressionValueIsNotNull(radioGroup, "dataBinding.radiogroup");
        // radioGroup becomes visible at start, so it shows for the whole animation instead of
        // appearing at the end.
        radioGroup.setVisibility(View.VISIBLE);
    }
}
