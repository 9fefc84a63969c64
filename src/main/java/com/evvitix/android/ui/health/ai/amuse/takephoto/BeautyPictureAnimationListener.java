/*
 * Finishes the show or hide animation of the saveRl panel on BeautyPictureSaveActivity. When
 * showing, the panel becomes visible at the start so it can be seen as it moves, and it ends with
 * a 30 dp bottom margin. When hiding, it stays visible through the animation and is set to GONE
 * with zero margins at the end.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

class BeautyPictureAnimationListener implements Animation.AnimationListener {
    final BeautyPictureSaveActivity activity;
    final boolean visible;

    BeautyPictureAnimationListener(BeautyPictureSaveActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast needs saveRl's params to be RelativeLayout.LayoutParams; any other parent
        // layout would throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.findViewById(R.id.saveRl).getLayoutParams();
        if (!this.visible) {
            this.activity.findViewById(R.id.saveRl).setVisibility(View.GONE);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(this.activity, 30.0f));
        }
        this.activity.findViewById(R.id.saveRl).setLayoutParams(layoutParams);
        // Clearing the animation drops any transform it left behind, so the panel is placed only
        // by the margins just set.
        this.activity.findViewById(R.id.saveRl).clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A hidden panel is made visible only when the animation shows it. For hiding, visibility
        // changes in onAnimationEnd.
        if (this.visible) {
            this.activity.findViewById(R.id.saveRl).setVisibility(View.VISIBLE);
        }
    }
}
