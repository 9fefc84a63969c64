/*
 * Animation listener that logs each phase under the tag linc and, when the animation ends, hides
 * the iv_animate1 image of the activity.
 */
package com.evvitix.android.ui.health.ai.amuse.colorfulLights;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.evvitix.android.R;

class HideImageAnimationListener implements Animation.AnimationListener {
    final AmuseColorfulLightsActivity activity;

    HideImageAnimationListener(AmuseColorfulLightsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // Setting GONE rather than INVISIBLE also removes the image's space from the layout, so
        // surrounding views can shift once it has played.
        Log.e("linc", "动画0之后结束");
        ((ImageView) this.activity.findViewById(R.id.iv_animate1)).setVisibility(View.GONE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
        Log.e("linc", "---repeat");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        Log.e("linc", "---start!");
    }
}
