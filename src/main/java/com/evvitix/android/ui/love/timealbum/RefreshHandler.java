/*
 * Reacts to any message by showing the scanning_media progress dialog and then calling
 * setupAdapters; the message content is not read.
 */
package com.evvitix.android.ui.love.timealbum;

import android.os.Handler;
import android.os.Message;

import com.tencent.qcloud.tim.uikit.R;

class RefreshHandler extends Handler {
    final LoverTimePhotoAlbumActivity activity;

    RefreshHandler(LoverTimePhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.showProgressDialog(R.string.scanning_media);
        activity.setupAdapters();
    }
}
