/*
 * Drives ringSize from the animated int and redraws on each frame. It cancels the animator once
 * the button is no longer stopped, so it runs only while stopped.
 */
package com.evvitix.android.widget;

import android.animation.ValueAnimator;

class RecordRingRestoreListener implements ValueAnimator.AnimatorUpdateListener {

    final RecordButton button;

    RecordRingRestoreListener(RecordButton recordbutton) {
        this.button = recordbutton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        button.ringSize = ((Integer) valueanimator.getAnimatedValue()).intValue();
        if (!button.stopped)
            valueanimator.cancel();
        // Invalidating after the cancel check means the size from the cancelling frame is still
        // drawn.
        button.postInvalidate();
    }
}
