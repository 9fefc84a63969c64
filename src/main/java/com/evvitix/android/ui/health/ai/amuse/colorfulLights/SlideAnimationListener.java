/*
 * Finishes a slide animation of one view in the lights activity by committing its final top margin
 * and visibility, since a view animation only moves how the view is drawn. The target value picks
 * the layout params type: LinearLayout for animCloseStyle or any unmatched value, RelativeLayout
 * for animOpenStyle. With hide true the view is made visible at start and stays visible at the
 * end; with hide false it ends GONE.
 */
package com.evvitix.android.ui.health.ai.amuse.colorfulLights;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvitix.android.utils.AppUtils;

class SlideAnimationListener implements Animation.AnimationListener {
    final AmuseColorfulLightsActivity activity;
    final boolean hide;
    /**
     * Distance in dp, turned into pixels with AppUtils.dpToPx before use.
     */
    final float offset;
    final int target;
    final int viewId;

    SlideAnimationListener(AmuseColorfulLightsActivity activity, boolean hide, int viewId, int target, float offset) {
        this.activity = activity;
        this.hide = hide;
        this.viewId = viewId;
        this.target = target;
        this.offset = offset;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        ViewGroup.MarginLayoutParams params;
        // The cast must match the view's parent layout; a view whose params are of another type
        // makes this throw ClassCastException.
        if (this.target == this.activity.animCloseStyle) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) this.activity.findViewById(this.viewId).getLayoutParams();
            params = linearLayoutParams;
            if (this.hide) {
                linearLayoutParams.setMargins(0, 0, 0, 0);
            } else {
                linearLayoutParams.setMargins(0, AppUtils.dpToPx(this.activity, this.offset), 0, 0);
            }
        } else if (this.target == this.activity.animOpenStyle) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.findViewById(this.viewId).getLayoutParams();
            params = layoutParams;
            float topMarginDp;
            // The margin is 0 when showing and minus offset when hiding, e.g. offset 40 gives a
            // top margin of -40 dp, above the view's resting place.
            if (!this.hide) {
                topMarginDp = 0.0f;
            } else {
                topMarginDp = this.offset * -1.0f;
            }
            layoutParams.setMargins(0, AppUtils.dpToPx(this.activity, topMarginDp), 0, 0);
        } else {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) this.activity.findViewById(this.viewId).getLayoutParams();
            params = linearLayoutParams;
            if (this.hide) {
                linearLayoutParams.setMargins(0, 0, 0, 0);
            } else {
                linearLayoutParams.setMargins(0, AppUtils.dpToPx(this.activity, this.offset), 0, 0);
            }
        }
        this.activity.findViewById(this.viewId).setLayoutParams(params);
        // Clearing the animation leaves only the new margin to position the view.
        this.activity.findViewById(this.viewId).clearAnimation();
        if (!this.hide) {
            this.activity.findViewById(this.viewId).setVisibility(View.GONE);
        } else {
            this.activity.findViewById(this.viewId).setVisibility(View.VISIBLE);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        if (this.hide) {
            this.activity.findViewById(this.viewId).setVisibility(View.VISIBLE);
        }
    }
}
