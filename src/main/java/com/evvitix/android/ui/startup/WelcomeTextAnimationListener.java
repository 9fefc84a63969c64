/*
 * Chains a follow-up animation. When the animation this listener is attached to ends, it starts
 * the stored AlphaAnimation on titleText and hintText and fills them from the two stored string
 * resources. The start and repeat callbacks do nothing.
 */
package com.evvitix.android.ui.startup;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;

public final class WelcomeTextAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;
    /**
     * One animation object is shared and started on both text views at the same moment.
     */
    final AlphaAnimation animation;
    final int bigContentResId;
    final int smallContentResId;

    /**
     * titleResId is the string resource for titleText and hintResId is the one for hintText. Both
     * are resolved with getString.
     */
    WelcomeTextAnimationListener(WelcomeActivity welcomeActivity, AlphaAnimation alphaAnimation, int titleResId, int hintResId) {
        this.activity = welcomeActivity;
        this.animation = alphaAnimation;
        this.bigContentResId = titleResId;
        this.smallContentResId = hintResId;
    }

    @Override
    public void onAnimationEnd(Animation animation2) {
        // The animation and the new text are set in the same callback, so the next frame draws the
        // new text already under the alpha animation.
        this.activity.binding.titleText.startAnimation(this.animation);
        this.activity.binding.hintText.startAnimation(this.animation);
        TextView titleView = this.activity.binding.titleText;
        Intrinsics.checkExpressionValueIsNotNull(titleView, "dataBinding.bigContentTv");
        titleView.setText(this.activity.getString(this.bigContentResId));
        TextView hintView = this.activity.binding.hintText;
        Intrinsics.checkExpressionValueIsNotNull(hintView, "dataBinding.smallContentTv");
        hintView.setText(this.activity.getString(this.smallContentResId));
    }

    @Override
    public void onAnimationRepeat(Animation animation2) {
    }

    @Override
    public void onAnimationStart(Animation animation2) {
    }
}
