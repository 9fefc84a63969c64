/*
 * Handler on a given Looper that shares a bitmap from the album viewer. Each message whose obj is
 * a Bitmap is wrapped in a UMImage. That image goes to thumbnailLoader.shareWithTitle along with
 * the app name, the xr_share text and AppConfig.downloadUrl.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.imsdk.R;
import com.umeng.socialize.media.UMImage;
import com.evvitix.android.utils.colors.AppConfig;

class AlbumItemShareHandler extends Handler {

    final AlbumItemActivity activity;

    AlbumItemShareHandler(
            AlbumItemActivity activity,
            Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message message) {
        // Messages without a Bitmap payload are dropped, so the cast below cannot fail.
        if (message.obj == null || !(message.obj instanceof Bitmap)) return;

        // app_name comes from the imported com.tencent.imsdk.R, while xr_share comes from the
        // app's own R.
        activity.thumbnailLoader.shareWithTitle(activity.getString(R.string.app_name),
                activity.getString(com.evvitix.android.R.string.xr_share), AppConfig.downloadUrl,
                new UMImage(activity, (Bitmap) message.obj), activity);
    }
}
