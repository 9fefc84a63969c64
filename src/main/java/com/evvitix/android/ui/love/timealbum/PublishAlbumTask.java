/*
 * Background job that publishes one time-album record. It converts the album's images, wraps the
 * album in a one-element records list with its operation type, and sends it as a DealUserTimeAlbum
 * request whose result goes to the manager.
 */
package com.evvitix.android.ui.love.timealbum;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.colors.ThrowableUtils;

import java.util.ArrayList;

class PublishAlbumTask implements Runnable {
   final TimeAlbumUploadManager owner;
   final TimeAlbumModel.UserTimeAlbum album;

   PublishAlbumTask(TimeAlbumUploadManager owner, TimeAlbumModel.UserTimeAlbum album) {
      this.owner = owner;
      this.album = album;
   }

   @Override
   public void run() {
      try {
         CommonParams params = new CommonParams();
         params.put("operType", Integer.valueOf(this.album.operType));
         ArrayList records = new ArrayList();
         TimeAlbumUploadManager manager = this.owner;
         TimeAlbumModel.UserTimeAlbum album = this.album;
         // The image conversion changes the album's items in place, so records holds the converted
         // album itself.
         TimeAlbumUploadManager.processImagesOf(manager, album);
         records.add(album);
         params.put("records", records);
         HttpUtils.execute3(TaskType.TASK_TYPE_DealUserTimeAlbum, params, this.owner);
      } catch (Exception e) {
         // The flag is cleared on failure so that the next checkAndPublish call can start again;
         // this task does not retry.
         this.owner.publishing = false;
         Object[] logArgs = new Object[]{this.owner.tag, "doPublish failed : " + ThrowableUtils.getStackTraceText(e)};
         LogUtils.a(logArgs);
      }

   }
}
