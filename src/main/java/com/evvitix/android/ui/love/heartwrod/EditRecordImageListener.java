/*
 * Drives recording on the edit screen from the record image's state changes, working on the
 * activity's countdown, video controller, photo list and handler. State 1 toggles: a running
 * countdown is hidden and the screen restored; otherwise the video stops and either the countdown
 * starts or a microphone permission request goes out, whose grant continues in
 * EditPermissionCallback. State 2 restores the screen, hands any recorded voice file to the video
 * controller and schedules the activity to run after 500 ms; state 3 fills the camera dialog
 * texts.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.ui.love.heartwrod.view.RecordImageView;
import com.evvitix.android.utils.AppUtils;

class EditRecordImageListener implements RecordImageView.RecordStatusListener {

    final HeartwordEditActivity activity;

    EditRecordImageListener(HeartwordEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordStateChanged(int state) {
        switch (state) {
            case 1:
                // A press while the countdown runs cancels it instead of stopping the video,
                // undoing the dimming and grey label applied when it started.
                if (activity.countdownView.isRunning()) {
                    activity.countdownView.hide();
                    activity.photoList.setAlpha(1.0f);
                    ((TextView)activity.findViewById(R.id.left_back)).setTextColor(activity.getColorCompat(R.color.text_color_333));
                } else {
                    activity.videoController.stop();
                    if (AppUtils.canRecordAudio(activity) && AppUtils.canRecordAudio(activity)) {
                        activity.photoList.setAlpha(0.5f);
                        ((TextView)activity.findViewById(R.id.left_back)).setTextColor(activity.getColorCompat(R.color.text_color_999));
                        activity.countdownView.start();
                    } else {
                        com.yxp.permission.util.lib.PermissionUtil.getInstance()
                                .request((Activity)((BaseActivity)activity).context, new String[]{Manifest.permission.RECORD_AUDIO}, new EditPermissionCallback(this));
                    }
                }
                break;
            case 2:
                ((TextView)activity.findViewById(R.id.left_back)).setTextColor(activity.getColorCompat(R.color.text_color_333));
                activity.photoList.setAlpha(1f);
                // Both the record image and its voice file are null-checked, so a stop with no
                // file skips setVoicePath but still stops the video and schedules the delayed run.
                if (activity.recordImage != null && activity.recordImage.getVoiceFile() != null) {
                    activity.videoController.setVoicePath(activity.recordImage.getVoiceFile().getPath());
                }
                activity.videoController.stop();
                activity.videoController.setCanPlayBackgroundMusic(true);
                activity.mHandler.postDelayed(activity, 500);
                break;
            case 3:
                activity.cameraDialog.setAllTexts("", activity.getString(R.string.hw_use_recording_msg), activity.getString(com.tencent.qcloud.tim.uikit.R.string.cancel), activity.getString(R.string.hw_use_recording));
                break;
        }
    }
}
