/*
 * Opens the fullscreen heart-word screen when a video item is clicked. It passes media model 1 and
 * the clicked bean, with the clicked view as the shared transition element. Any exception while
 * building or starting the transition is logged with its stack trace and does not propagate.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.ui.love.heartwrod.view.HwVideoView;
import com.evvitix.android.utils.anim.transition.TransitionHelper;
import com.evvitix.android.utils.colors.ThrowableUtils;

class HeartwordVideoFullscreenListener implements HwVideoView.HeartWordClickListener {
    final HeartwordActivity activity;

    HeartwordVideoFullscreenListener(HeartwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeartWordClick(View view, HeartWordBean item) {
        try {
            Intent fullscreenIntent = new Intent(activity, HeartwordFullscreenAcitivty.class);
            fullscreenIntent.putExtra("media_model", 1);
            fullscreenIntent.putExtra("heartword_bean", item);
            TransitionHelper helper = TransitionHelper.of(activity);
            // The clicked view, not a fixed one, is shared so the transition starts from the
            // tapped item.
            helper.setSharedView(view);
            helper.startActivity(fullscreenIntent);
        } catch (Exception e) {
            LogUtils.a("OnFullScreenClickListenerError::" + ThrowableUtils.getStackTraceText(e));
        }
    }
}
