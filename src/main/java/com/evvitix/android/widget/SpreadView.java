/*
 * An image view that plays an endless pulse, growing to 1.3 times its size around its centre while
 * fading out, every 800 ms. The pulse starts in the constructor. show makes the view visible and
 * starts a fresh pulse, and hide clears the animation before removing the view from layout.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public final class SpreadView extends ImageView {
    public SpreadView(Context context) {
        this(context, null, 0);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.start();
    }

    public final void show() {
        this.setVisibility(View.VISIBLE);
        this.start();
    }

    public final void hide() {
        this.clearAnimation();
        this.setVisibility(View.GONE);
    }

    public final void start() {
        // Passing true makes the scale and fade share one interpolator, and the set's 800 ms
        // duration is pushed to both children.
        AnimationSet animationSet = new AnimationSet(true);
        // RELATIVE_TO_SELF centres the scaling on the view.
        ScaleAnimation scale = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
        scale.setDuration(800L);
        scale.setRepeatCount(Animation.INFINITE);
        // Both children repeat indefinitely, so the pulse keeps looping.
        alpha.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800L);
        animationSet.addAnimation(scale);
        animationSet.addAnimation(alpha);
        this.startAnimation(animationSet);
    }
}
