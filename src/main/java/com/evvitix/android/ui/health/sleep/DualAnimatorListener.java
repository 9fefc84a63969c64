/*
 * When an animation ends, it starts both the fragment's setting animator and its no-record setting
 * animator, unless the fragment reports the setting as already shown.
 */
package com.evvitix.android.ui.health.sleep;

import android.animation.Animator;

public final class DualAnimatorListener implements Animator.AnimatorListener {
    final /* synthetic */ SleepFragment fragment;

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    DualAnimatorListener(SleepFragment sleepFragment) {
        this.fragment = sleepFragment;
    }

    public void onAnimationEnd(Animator animator) {
        // Both animators are started, in this order, only while the flag is false. A true flag
        // leaves them untouched.
        if (!SleepFragment.isSettingShown(this.fragment)) {
            SleepFragment.getSettingAnimator(this.fragment).start();
            SleepFragment.getNoRecordSettingAnimator(this.fragment).start();
        }
    }
}
