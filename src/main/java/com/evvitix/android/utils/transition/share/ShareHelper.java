/*
 * Animates the target view to and from a screen rectangle given as left, top, width and height.
 * toSource works out the scale and translation that lay the target over that rectangle. enter
 * applies them just before the first draw and animates back to rest; exit animates towards them
 * and finishes the activity when done.
 */
package com.evvitix.android.utils.transition.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Moves the target view between the shared view's place on the previous screen and its own:
 * enter grows it from there, exit shrinks it back there and then closes the screen. Without a
 * source place both are plain.
 */
public class ShareHelper {
    private static final long DURATION = 300L;
    private final View target;
    private final int[] source;

    ShareHelper(View target, int[] source) {
        this.target = target;
        this.source = source;
    }

    /** Scale and translation that put the target over the source place. */
    private float[] toSource() {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        // The max with 1 avoids dividing by zero for a view not yet laid out. For example, a
        // source of 100, 200, 200 × 100 and a target at 0, 400 of 1000 × 500 give a scale of 0.2
        // on both axes.
        float scaleX = (float) source[2] / Math.max(target.getWidth(), 1);
        float scaleY = (float) source[3] / Math.max(target.getHeight(), 1);
        // Scaling is about the view's centre, so the centres are matched.
        float dx = source[0] + source[2] / 2f - (location[0] + target.getWidth() / 2f);
        // Continuing that example: dx = 200 - 500 = -300 and dy = 250 - 650 = -400.
        float dy = source[1] + source[3] / 2f - (location[1] + target.getHeight() / 2f);
        return new float[]{scaleX, scaleY, dx, dy};
    }

    void enter() {
        if (source == null || target == null) {
            return;
        }
        target.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Position and size are known only after layout, so the start values are taken
                // here, once, and returning true lets the frame draw.
                target.getViewTreeObserver().removeOnPreDrawListener(this);
                float[] from = toSource();
                target.setScaleX(from[0]);
                target.setScaleY(from[1]);
                target.setTranslationX(from[2]);
                target.setTranslationY(from[3]);
                target.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(DURATION).start();
                return true;
            }
        });
    }

    public void exit(final Activity activity) {
        if (source == null || target == null) {
            activity.finish();
            return;
        }
        float[] to = toSource();
        target.animate().scaleX(to[0]).scaleY(to[1]).translationX(to[2]).translationY(to[3]).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        activity.finish();
                        // Turns off the window animation, since the view has already moved back.
                        activity.overridePendingTransition(0, 0);
                    }
                }).start();
    }
}
