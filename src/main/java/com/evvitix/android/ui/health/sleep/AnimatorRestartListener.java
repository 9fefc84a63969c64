/*
 * When an animation ends, it starts the fragment's rank animator again, but only while the
 * fragment reports the rank as not shown.
 */
package com.evvitix.android.ui.health.sleep;

import android.animation.Animator;

public final class AnimatorRestartListener implements Animator.AnimatorListener {
    final /* synthetic */ SleepFragment fragment;

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    AnimatorRestartListener(SleepFragment sleepFragment) {
        this.fragment = sleepFragment;
    }

    public void onAnimationEnd(Animator animator) {
        // The flag is checked on every end. Once isRankShown returns true, no further start is
        // issued from here.
        if (!SleepFragment.isRankShown(this.fragment)) {
            SleepFragment.getRankAnimator(this.fragment).start();
        }
    }
}
