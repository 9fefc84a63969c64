package com.evvitix.android.widget;

import android.animation.ValueAnimator;

/**
 * Drives the button's iconSize from the animated int on each frame. It cancels the animator as
 * soon as the button is stopped, after that frame's size is stored.
 */
class RecordIconUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final RecordButton button;

    RecordIconUpdateListener(RecordButton recordbutton) {
        this.button = recordbutton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        button.iconSize = ((Integer) valueanimator.getAnimatedValue()).intValue();
        if (button.stopped)
            valueanimator.cancel();
    }
}
