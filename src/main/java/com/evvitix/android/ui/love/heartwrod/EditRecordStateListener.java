/*
 * Maps drag progress and end states from the edit screen's player onto its UI: drag start scrolls
 * to and selects a photo, drag move sets the progress bar, and drag end switches on the state
 * code. States 2 to 4 also set or clear the window's keep-screen-on flag, so the screen is held
 * awake from state 2 until a later 3 or 4.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.ui.love.heartwrod.drag.DragStateListener;

class EditRecordStateListener implements DragStateListener {

    final HeartwordEditActivity activity;

    EditRecordStateListener(HeartwordEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragStart(int curIndex) {
        activity.photoList.smoothScrollToPosition(curIndex);
        activity.photoAdapter.setSelectedPosition(curIndex);
    }

    @Override
    public void onDragMove(int duration) {
        activity.progressBar.setProgress(duration);
    }

    @Override
    public void onDragEnd(int endState) {
        switch (endState) {
            case -1:
                activity.showToastRes(R.string.no_music_file);
                break;
            case 0:
                activity.showProgressDialog(R.string.playing_background_music);
                break;
            case 1:
                activity.dismissProgress();
                ((ImageView)activity.findViewById(R.id.record_pause)).setImageResource(R.drawable.action_play);
                // The delayed run fires once per ready signal: playOnReady is cleared before
                // posting, and nothing is posted while a draft is loaded.
                if (activity.draft == null && activity.playOnReady) {
                    activity.playOnReady = false;
                    activity.mHandler.postDelayed(activity, 500);
                }
                break;
            case 2:
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // The pause button stays hidden while the record image is recording.
                activity.findViewById(R.id.record_pause).setVisibility(activity.recordImage.isRecording() ? View.GONE : View.VISIBLE);
                ((ImageView) activity.findViewById(R.id.record_pause)).setImageResource(R.drawable.mall_comment_stop);
                break;
            case 3:
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                ((ImageView)activity.findViewById(R.id.record_pause)).setImageResource(R.drawable.action_play);
                break;
            case 4:
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                activity.progressBar.setProgress(0);
                // Recording is stopped before the reset, then onDragStart(0) scrolls back to and
                // selects the first photo, and the pause button returns showing the play icon.
                if (activity.recordImage.isRecording()) activity.recordImage.stopRecording();
                onDragStart(0);
                activity.findViewById(R.id.record_pause).setVisibility(View.VISIBLE);
                ((ImageView)activity.findViewById(R.id.record_pause)).setImageResource(R.drawable.action_play);
                break;
        }
    }
}
