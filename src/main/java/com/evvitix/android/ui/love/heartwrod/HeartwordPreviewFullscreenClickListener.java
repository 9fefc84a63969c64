/*
 * Opens the fullscreen heart-word screen from the preview. It passes media model 1 and the
 * preview's bean as extras, and uses the preview's video view as the shared element of the
 * transition.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.utils.anim.transition.TransitionHelper;

class HeartwordPreviewFullscreenClickListener implements View.OnClickListener {
    final HeartwordPreviewActivity activity;

    HeartwordPreviewFullscreenClickListener(HeartwordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent fullscreenIntent = new Intent(activity, HeartwordFullscreenAcitivty.class);
        fullscreenIntent.putExtra("media_model", 1);
        fullscreenIntent.putExtra("heartword_bean", activity.heartWordBean);
        TransitionHelper helper = TransitionHelper.of(activity);
        // The shared view is set before startActivity so the helper has it when the transition
        // starts.
        helper.setSharedView(activity.videoView);
        helper.startActivity(fullscreenIntent);
    }
}
