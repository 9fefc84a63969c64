/*
 * Copies the animated int into the button's iconSize on each frame. Once the button is no longer
 * stopped, it cancels the animator, so the restore runs only while the button stays stopped.
 */
package com.evvitix.android.widget;

import android.animation.ValueAnimator;

class RecordIconRestoreListener implements ValueAnimator.AnimatorUpdateListener {

    final RecordButton button;

    RecordIconRestoreListener(RecordButton recordbutton) {
        this.button = recordbutton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        // The value is written before the check, so the cancelling frame still applies its size.
        button.iconSize = ((Integer) valueanimator.getAnimatedValue()).intValue();
        if (!button.stopped)
            valueanimator.cancel();
    }
}
