/*
 * Drives VoiceView's frame animation. Message 0 advances direction and wraps to 0 past the last
 * index, and any other message parks it on the last frame. frames must hold at least as many
 * bitmaps as frameResourceIds has ids.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.os.Handler;
import android.os.Message;

class VoiceHandler extends Handler {

    final VoiceView voiceView;

    VoiceHandler(VoiceView voiceView) {
        this.voiceView = voiceView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {// 去播放下一帧
            voiceView.direction++;
            // Example: with 3 ids, direction 2 plus one gives 3, which wraps to 0.
            if (voiceView.direction >= voiceView.frameResourceIds.length) {
                voiceView.direction = 0;
            }
        } else {// 停止
            voiceView.direction = voiceView.frameResourceIds.length - 1;// 停在最后一帧
        }
        voiceView.setImageBitmap(voiceView.frames[voiceView.direction]);
    }
}
