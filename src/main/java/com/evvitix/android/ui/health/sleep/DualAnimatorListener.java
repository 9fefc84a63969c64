package com.evvitix.android.ui.health.sleep;

import android.animation.Animator;

public final class DualAnimatorListener implements Animator.AnimatorListener {
    final /* synthetic */ SleepFragment this$0;

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    DualAnimatorListener(SleepFragment sleepFragment) {
        this.this$0 = sleepFragment;
    }

    /**
     * When the animation ends and settings are still hidden, both setting animators start together
     * so the two panels stay in step.
     */
    public void onAnimationEnd(Animator animator) {
        if (!SleepFragment.isSettingShown(this.this$0)) {
            SleepFragment.getSettingAnimator(this.this$0).start();
            SleepFragment.getNoRecordSettingAnimator(this.this$0).start();
        }
    }
}
