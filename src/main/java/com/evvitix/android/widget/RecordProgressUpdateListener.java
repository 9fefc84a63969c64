/*
 * Mirrors an animated float into the button's progress and posts a redraw on each frame. Once the
 * button is stopped, progress is forced to 0 and the animator is cancelled.
 */
package com.evvitix.android.widget;

import android.animation.ValueAnimator;

class RecordProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final RecordButton button;

    RecordProgressUpdateListener(RecordButton recordbutton) {
        this.button = recordbutton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        RecordButton recordbutton = button;
        float f;
        if (button.stopped)
            f = 0.0F;
        else
            f = ((Float) valueanimator.getAnimatedValue()).floatValue();
        // The 0 is written and drawn before the cancel, so the last frame shows an empty progress.
        recordbutton.progress = f;
        button.postInvalidate();
        if (button.stopped)
            valueanimator.cancel();
    }
}
