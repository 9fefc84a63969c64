/*
 * Finishes the bottom_panel slide in CameraAlbumActivity. Before a slide-in starts it makes the
 * panel visible. After any slide ends it hides the panel if it slid out, zeroes its margins and
 * clears the animation, so the view rests at its layout position instead of the held end frame.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.evvitix.android.R;

class AlbumPanelAnimationListener implements Animation.AnimationListener {
    final CameraAlbumActivity activity;
    final boolean show;

    AlbumPanelAnimationListener(CameraAlbumActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast requires bottom_panel to sit inside a RelativeLayout; any other parent type
        // makes this cast throw.
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) activity.findViewById(R.id.bottom_panel).getLayoutParams();
        if (!show) {
            activity.findViewById(R.id.bottom_panel).setVisibility(View.GONE);
        }
        layoutparams.setMargins(0, 0, 0, 0);
        activity.findViewById(R.id.bottom_panel).setLayoutParams(layoutparams);
        activity.findViewById(R.id.bottom_panel).clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (show) {
            activity.findViewById(R.id.bottom_panel).setVisibility(View.VISIBLE);
        }
    }
}
