/*
 * Ends a recording when its animator finishes. If the button is not already stopped, it calls
 * stopRecord and then the optional listener's onFinish, in that order.
 */
package com.evvitix.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RecordEndListener extends AnimatorListenerAdapter {

    final RecordButton button;

    RecordEndListener(RecordButton recordbutton) {
        this.button = recordbutton;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // An already stopped button skips both steps.
        if (button.stopped)
            return;
        button.stopRecord();
        if (button.listener != null)
            button.listener.onFinish();
    }
}
