/*
 * Drives ringSize from the animated int and redraws on each frame. It cancels the animator as soon
 * as the button is stopped.
 */
package com.evvitix.android.widget;

import android.animation.ValueAnimator;

class RecordRingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final RecordButton button;

    RecordRingUpdateListener(RecordButton recordbutton) {
        this.button = recordbutton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        button.ringSize = ((Integer) valueanimator.getAnimatedValue()).intValue();
        if (button.stopped)
            valueanimator.cancel();
        // Runs even on the cancelling frame, so the final size appears on screen.
        button.postInvalidate();
    }
}
