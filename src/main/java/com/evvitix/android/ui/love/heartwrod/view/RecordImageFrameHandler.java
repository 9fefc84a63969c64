/*
 * Handler that shows the next frame of the image view's stateIcons on each message, wrapping to 0
 * after the last; with three icons the index runs 1, 2, 0, 1.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.os.Handler;
import android.os.Message;

class RecordImageFrameHandler extends Handler {
    final RecordImageView imageView;

    RecordImageFrameHandler(RecordImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void handleMessage(Message msg) {
        imageView.iconIndex++;
        if (imageView.iconIndex >= imageView.stateIcons.length) {
            imageView.iconIndex = 0;
        }
        imageView.setImageResource(imageView.stateIcons[imageView.iconIndex]);
    }
}
