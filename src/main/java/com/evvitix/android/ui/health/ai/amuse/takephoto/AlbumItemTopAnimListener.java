/*
 * Animation listener for AlbumItemActivity's layoutCamera top bar, with show choosing the
 * direction. A showing animation makes the bar visible at its start and leaves it with a 62 dp top
 * margin at its end. A hiding one sets the bar GONE with zero margins; the animation is then
 * cleared so the layout sticks.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

class AlbumItemTopAnimListener implements Animation.AnimationListener {

    final AlbumItemActivity activity;
    final boolean show;

    AlbumItemTopAnimListener(
            AlbumItemActivity activity,
            boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast holds only while layoutCamera sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.findViewById(R.id.layoutCamera).getLayoutParams();
        if (!show) {
            activity.findViewById(R.id.layoutCamera).setVisibility(View.GONE);
            params.setMargins(0, 0, 0, 0);
        } else {
            // dpToPx turns 62 dp into pixels for the screen density.
            params.setMargins(0, AppUtils.dpToPx(activity, 62.0F), 0, 0);
        }
        activity.findViewById(R.id.layoutCamera).setLayoutParams(params);
        activity.findViewById(R.id.layoutCamera).clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (show) {
            activity.findViewById(R.id.layoutCamera).setVisibility(View.VISIBLE);
        }
    }
}
