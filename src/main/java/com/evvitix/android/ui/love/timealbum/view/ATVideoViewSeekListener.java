/*
 * Turns the point where the user lets go of a SeekBar into one seek on the ATVideoView's inner
 * video view. Progress changes during a drag and the start of a touch are ignored, so a seek
 * happens only once per touch.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.widget.SeekBar;

import com.evvitix.android.utils.colors.ThrowableUtils;

class ATVideoViewSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ATVideoView videoView;

    ATVideoViewSeekListener(ATVideoView videoView) {
        this.videoView = videoView;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            // The fraction of the bar times the duration gives the target position. For example,
            // progress 30 of max 100 on a duration of 200000 gives 60000.
            float scale = (seekBar.getProgress() * 1.0f) / seekBar.getMax();
            int seekTo = (int) (videoView.videoView.getDuration() * ((seekBar.getProgress() * 1.0f) / seekBar.getMax()));
            com.blankj.utilcode.util.LogUtils.a(new Object[]{"ATVideoView", "seeTo = " + seekTo + " , scale = " + scale + " , duartion = " + videoView.videoView.getDuration()});
            videoView.videoView.seekTo(seekTo);
        } catch (Exception e){
            com.blankj.utilcode.util.LogUtils.a(ThrowableUtils.getStackTraceText(e));
        }
    }
}
