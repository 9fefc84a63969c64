/*
 * Shows a text tip that fades in, holds and fades out once per run. showTip sets the text and
 * starts the sequence unless a run is already marked started. The animator set is built once in
 * each constructor, and its end handling is given to PhotoTipsAnimatorListener along with this
 * view.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HWPhotoTipsView
        extends TextView {
    boolean started = false;
    private AnimatorSet animatorSet;
    /**
     * Read only when initAnimator builds the set, where it becomes the fade-out's start delay.
     */
    private long holdDuration = 800L;
    ShowEndListener showEndListener;

    public HWPhotoTipsView(Context context) {
        super(context);
        initAnimator();
    }

    public HWPhotoTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    private void initAnimator() {
        this.animatorSet = new AnimatorSet();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0F, 1.0F});
        fadeIn.setDuration(350L);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0F, 0.0F});
        fadeOut.setDuration(350L);
        fadeOut.setStartDelay(this.holdDuration);
        // Sequence: 350 ms fade in, then an 800 ms hold, then a 350 ms fade out, 1500 ms in all.
        this.animatorSet.play(fadeIn).before(fadeOut);
        this.animatorSet.addListener(new PhotoTipsAnimatorListener(this));
    }

    public void setOnShowEndListener(ShowEndListener showEndListener) {
        this.showEndListener = showEndListener;
    }

    public void showTip(String text) {
        setText(text);
        // While started is true, later tips only replace the text of the running sequence; this
        // class never sets started back to false itself.
        if (this.started) {
            return;
        }
        this.started = true;
        clearAnimation();
        this.animatorSet.start();
    }

    public static abstract interface ShowEndListener {
        public abstract void onShowEnd();
    }
}
