/*
 * Animation listener for AlbumItemActivity's menu_bottom view, with show choosing the direction. A
 * showing animation makes the view visible at its start so it is seen while it moves. At the end,
 * a hiding animation sets it GONE. Either way the margins are reset to zero and the animation is
 * cleared, so the view keeps its final layout.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.evvitix.android.R;

class AlbumItemBottomAnimListener implements Animation.AnimationListener {

    final AlbumItemActivity activity;
    final boolean show;

    AlbumItemBottomAnimListener(
            AlbumItemActivity activity,
            boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast holds only while menu_bottom sits in a FrameLayout; other layout params would
        // throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.findViewById(R.id.menu_bottom).getLayoutParams();
        if (!show) {
            activity.findViewById(R.id.menu_bottom).setVisibility(View.GONE);
        }
        params.setMargins(0, 0, 0, 0);
        activity.findViewById(R.id.menu_bottom).setLayoutParams(params);
        activity.findViewById(R.id.menu_bottom).clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (show) {
            activity.findViewById(R.id.menu_bottom).setVisibility(View.VISIBLE);
        }
    }
}
