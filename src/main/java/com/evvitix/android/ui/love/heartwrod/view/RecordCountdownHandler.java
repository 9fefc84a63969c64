/*
 * Handler that, on each message, moves the recording icon one frame along its cycle and rewrites
 * the remaining-time text from the layout's start time and maximum duration.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.os.Handler;
import android.os.Message;

import com.evvitix.android.utils.DateUtils;

class RecordCountdownHandler extends Handler {
    final RecordLinearLayout layout;

    RecordCountdownHandler(RecordLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        layout.iconIndex++;
        if (layout.iconIndex >= layout.stateIcons.length) {
            layout.iconIndex = 0;
        }

        layout.recordIcon.setImageResource(layout.stateIcons[layout.iconIndex]);
        // 修改显示文字
        long currentDuration = layout.maxDuration - (System.currentTimeMillis() - layout.startTime);
        String time = DateUtils.padTwoDigits(currentDuration / 1_000) + "''";
        layout.timeText.setText(time);
    }
}
