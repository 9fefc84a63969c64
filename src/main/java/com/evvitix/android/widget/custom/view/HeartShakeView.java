/*
 * Horizontal, centred row that prepares a one-shot pop animation at construction.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

public class HeartShakeView extends LinearLayout {

    private ScaleAnimation animation;


    private float heartWidth = 28;
    private float heartHeight = 28;

    public HeartShakeView(Context context) {
        super(context);
        init();
    }

    public HeartShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The view scales from 1.6 times its size down to normal around its own centre over 300
        // ms. The overshoot interpolator makes it dip briefly below normal size before it settles.
        animation = new ScaleAnimation(1.6f, 1f, 1.6f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300L);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setRepeatCount(0);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
}
