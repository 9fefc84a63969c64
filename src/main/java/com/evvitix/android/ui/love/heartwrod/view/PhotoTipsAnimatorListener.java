/*
 * Ties an Animator to the visibility of HWPhotoTipsView. The view is shown when the animation
 * starts. It is hidden, with started reset to false, when the animation ends or is cancelled.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.animation.Animator;
import android.view.View;

class PhotoTipsAnimatorListener implements Animator.AnimatorListener{

    final HWPhotoTipsView tipsView;

    PhotoTipsAnimatorListener(HWPhotoTipsView view){

        this.tipsView = view;

    }


    @Override
    public void onAnimationStart(Animator animation) {
        tipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        tipsView.setVisibility(View.INVISIBLE);
        tipsView.started = false;

        // Only the end callback notifies showEndListener, and only if one is set.
        if (tipsView.showEndListener != null) {

            tipsView.showEndListener.onShowEnd();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        tipsView.setVisibility(View.INVISIBLE);
        tipsView.started = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
