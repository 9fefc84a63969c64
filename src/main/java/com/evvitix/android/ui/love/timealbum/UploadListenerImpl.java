/*
 * Turns OSS upload state updates into manager actions: state 1 starts sending the record, 2 logs
 * progress, -1 logs the failure and clears the publishing flag, and any other state only clears
 * the flag.
 */
package com.evvitix.android.ui.love.timealbum;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.colors.OssUploadManager;

class UploadListenerImpl implements OssUploadManager.UploadStateCallback {
   final TimeAlbumUploadManager owner;

   UploadListenerImpl(TimeAlbumUploadManager owner) {
      this.owner = owner;
   }

   @Override
   public void onUpdate(int state, double progress, String message) {
      Object[] logArgs;
      switch(state) {
      // Failure and unknown states both clear the flag, so checkAndPublish can start a new publish
      // afterwards.
      case -1:
         this.owner.publishing = false;
         logArgs = new Object[]{this.owner.tag, "upload failed :  " + message};
         LogUtils.a(logArgs);
         return;
      case 1:
         this.owner.publishMedia();
         return;
      case 2:
         logArgs = new Object[]{this.owner.tag, "Uploading : " + progress};
         LogUtils.a(logArgs);
         return;
      default:
         this.owner.publishing = false;
      }
   }
}
