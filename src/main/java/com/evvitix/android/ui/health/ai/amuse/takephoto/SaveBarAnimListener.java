/*
 * Animation listener for CameraPictureSaveActivity's picture_save_bottom_bar, with show choosing
 * the direction. A showing animation makes the bar visible at its start and leaves it with a 30 dp
 * bottom margin at its end. A hiding one sets it GONE with zero margins. In both cases the
 * animation is then cleared so the final layout stays.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

class SaveBarAnimListener implements Animation.AnimationListener {

    final CameraPictureSaveActivity activity;
    final boolean show;

    SaveBarAnimListener(
            CameraPictureSaveActivity activity,
            boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast holds only while the bar's parent uses RelativeLayout params; any other type
        // would throw ClassCastException.
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) activity.findViewById(R.id.picture_save_bottom_bar).getLayoutParams();
        if (!show) {
            activity.findViewById(R.id.picture_save_bottom_bar).setVisibility(View.GONE);
            params.setMargins(0, 0, 0, 0);
        } else {
            // dpToPx turns 30 dp into pixels for the screen density, lifting the shown bar off the
            // bottom edge.
            params.setMargins(0, 0, 0, AppUtils.dpToPx(activity, 30.0F));
        }
        activity.findViewById(R.id.picture_save_bottom_bar).setLayoutParams(params);
        // Clearing the finished animation leaves only the layout set above on the view.
        activity.findViewById(R.id.picture_save_bottom_bar).clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (show) {
            activity.findViewById(R.id.picture_save_bottom_bar).setVisibility(View.VISIBLE);
        }
    }
}
