/*
 * Shows a digit, starting at 3, that scales up and fades in and out over one second each time
 * start runs, with completion handed to a CompleteListener. The animation callbacks are given to
 * CountdownAnimationListener together with this view and its package-visible countdown, dismissed
 * and running fields.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.view.View;
import com.evvitix.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HwCountdownView extends LinearLayout {
    AnimationSet animationSet;
    CompleteListener completeListener;
    int countdown = 3;
    boolean dismissed;
    boolean running = false;

    public HwCountdownView(Context context) {
        super(context);
        init();
    }

    public HwCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void createAnimation() {
        // Grows from 20% to 130% of size around the view's center over 1000 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.2F, 1.3F, 0.2F, 1.3F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(1000L);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        // Fades in over 500 ms, then plays once in reverse, so the digit is transparent again at
        // the 1000 ms mark, in step with the scale.
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setRepeatCount(1);
        this.animationSet = new AnimationSet(true);
        this.animationSet.addAnimation(scaleAnimation);
        this.animationSet.addAnimation(alphaAnimation);
        // Keeps the last frame after the set ends, when alpha is back to 0.
        this.animationSet.setFillAfter(true);
        this.animationSet.setAnimationListener(new CountdownAnimationListener(this));
    }

    private void init() {
        inflate(getContext(), R.layout.view_hw_countdown, this);
        // Hidden until start makes it visible.
        setVisibility(View.INVISIBLE);
        createAnimation();
    }

    public void hide() {
        // hide acts only while running is true; start itself leaves running unchanged.
        if (!this.running) {
            return;
        }
        this.dismissed = true;
        this.running = false;
        findViewById(R.id.countdown_text).clearAnimation();
        setVisibility(View.INVISIBLE);
    }

    public boolean isRunning() {
        return this.running;
    }

    public void setOnCountdownCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void start() {
        // Each start resets the count to 3 and clears dismissed before restarting the animation on
        // the text.
        this.countdown = 3;
        this.dismissed = false;
        setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.countdown_text)).setText(String.valueOf(this.countdown));
        findViewById(R.id.countdown_text).startAnimation(this.animationSet);
    }

    public static abstract interface CompleteListener {
        public abstract void onComplete();
    }
}
