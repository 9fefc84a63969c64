/*
 * Animation listener that makes its target view visible when the animation starts and passes the
 * view to onAnimationFinished at the end, for subclasses to override. With the no-argument
 * constructor the target stays null: start changes nothing and the hook receives null.
 */
package com.evvitix.android.base;

import android.view.View;
import android.view.animation.Animation;

public class ViewAnimationListener implements Animation.AnimationListener {

    private View targetView = null;

    public ViewAnimationListener() {

    }

    public ViewAnimationListener(View view) {
        targetView = view;
    }

    public void onAnimationFinished(View targetView, Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onAnimationFinished(targetView, animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (targetView != null)
            targetView.setVisibility(View.VISIBLE);
    }

}
