/*
 * Handler on a given looper that completes a share once an image is ready: a message carrying a
 * Bitmap is shared to the fixed media target with the app name, share text and download link. Any
 * other message only dismisses progress.
 */
package com.evvitix.android.ui.love.birthday;

import com.evvitix.android.R;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.evvitix.android.utils.colors.AppConfig;

class ShareImageHandler extends Handler {
  final MemorialBirthdayShareActivity activity;
  final SHARE_MEDIA media;

  ShareImageHandler(MemorialBirthdayShareActivity activity, Looper looper, SHARE_MEDIA media) {
    super(looper);
    this.activity = activity;
    this.media = media;
  }

  @Override
  public void handleMessage(Message msg) {
    // A message without a Bitmap payload, including one whose obj is null, only closes the
    // progress dialog.
    if (msg.obj != null && msg.obj instanceof Bitmap) {
      activity.shareDialog.shareMedia(media, activity.getString(R.string.app_name), activity.getString(R.string.memorial_share_text), AppConfig.downloadUrl, new UMImage(activity, (Bitmap) msg.obj), activity);
    } else {
      activity.dismissProgress();
    }
  }
}
