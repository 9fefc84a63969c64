/*
 * Posts a redraw of the record button when its animator ends. postInvalidate may be called from a
 * thread other than the UI thread.
 */
package com.evvitix.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RecordInvalidateListener extends AnimatorListenerAdapter {

    final RecordButton button;

    RecordInvalidateListener(RecordButton recordbutton) {
        this.button = recordbutton;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        button.postInvalidate();
    }
}
