/*
 * Handler that turns message 0, sent when the selection limit is hit, into a short toast built
 * from the max-choice string formatted with ImageEncoder.maxCount. Other message codes are
 * ignored.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evvitix.android.R;

class ToastHandler extends Handler {

    final PhotoAlbumChildActivity activity;

    ToastHandler(PhotoAlbumChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(activity,
                        String.format(activity.getResources().getString(R.string.str_photo_choose_max), ImageEncoder.maxCount + ""),
                        Toast.LENGTH_SHORT).show();

                break;
        }
    }
}
