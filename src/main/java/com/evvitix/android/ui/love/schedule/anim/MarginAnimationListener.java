/*
 * When an animation ends, fixes a view's final position by setting its top margin. Showing sets
 * the margin to 0, and hiding sets it to the negative offset.
 */
package com.evvitix.android.ui.love.schedule.anim;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class MarginAnimationListener implements Animation.AnimationListener {
    private View view;
    private int offset;
    private boolean show;
    private LinearLayout.LayoutParams layoutParams;

    public MarginAnimationListener(View view, int offset, boolean show) {
        this.view = view;
        this.offset = offset;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view's layout params are cast to LinearLayout.LayoutParams, so the view must sit
        // inside a LinearLayout. For example, an offset of 120 gives a top margin of -120 when
        // hiding.
        if (this.show) {
            this.layoutParams = (LinearLayout.LayoutParams)this.view.getLayoutParams();
            this.layoutParams.topMargin = 0;
        } else {
            this.layoutParams = (LinearLayout.LayoutParams)this.view.getLayoutParams();
            this.layoutParams.topMargin = this.offset * -1;
        }

        // The animation is cleared before the new params are applied, so only the margin decides
        // where the view finally rests.
        this.view.clearAnimation();
        this.view.setLayoutParams(this.layoutParams);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
