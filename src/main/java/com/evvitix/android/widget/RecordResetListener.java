/*
 * Calls the button's reset when the attached animator ends, whether it finished normally or was
 * cancelled.
 */
package com.evvitix.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RecordResetListener extends AnimatorListenerAdapter {

    final RecordButton button;

    RecordResetListener(RecordButton recordbutton) {
        this.button = recordbutton;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        button.reset();
    }
}
