/*
 * Each call to setNumberWithAnim builds a fresh ValueAnimator wired to two helpers:
 * AnimatedTextUpdater gets every frame and AnimationEndCallback gets the end. Any animator still
 * running is cancelled first, and detaching the view cancels it too, so at most one count-up runs
 * per view. Duration, interpolator and listener are read when the animator is built, so set them
 * before calling setNumberWithAnim.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts up to a number: setNumberWithAnim animates the shown value from 0 to the
 * number over the set duration with the set interpolator, and tells endListener when it is done.
 */
public class RaiseNumberAnimTextView extends TextView {
    /**
     * Milliseconds; 1000 unless setDuration changes it.
     */
    long duration = 1000;
    TimeInterpolator interpolator;
    AnimEndListener endListener;
    private ValueAnimator animator;

    public RaiseNumberAnimTextView(Context context) {
        super(context);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAnimInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAnimEndListener(AnimEndListener listener) {
        this.endListener = listener;
    }

    public void setNumberWithAnim(int number) {
        if (animator != null) {
            // Animator.cancel also reports an end to the animator's listeners, so a cancelled
            // count-up still reaches AnimationEndCallback.
            animator.cancel();
        }
        // Always starts from 0; a negative number counts down to it.
        animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(duration);
        // Without a set interpolator the animator keeps its default one.
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new AnimatedTextUpdater(this));
        animator.addListener(new AnimationEndCallback(this));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates to a view that is no longer attached; as above, cancel also reports an
        // end.
        if (animator != null) {
            animator.cancel();
        }
    }

    /** Told when the count-up has reached its number. */
    public interface AnimEndListener {
        void onAnimationFinish();
    }
}
