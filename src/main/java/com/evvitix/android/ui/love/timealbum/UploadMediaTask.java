/*
 * Pool-thread step that runs after the video upload. It rewrites the current album's first item to
 * point at the uploaded object, with the cover image, width and height read from the local file,
 * picFormat 5 and type mp4. It then sends the album as a DealUserTimeAlbum request with an extra
 * argument of 120.
 */
package com.evvitix.android.ui.love.timealbum;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.model.VideoInfo;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.colors.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

class UploadMediaTask implements Runnable {
   final TimeAlbumUploadManager owner;

   UploadMediaTask(TimeAlbumUploadManager owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      try {
         List items = this.owner.currentAlbum.timeAlbumItemList;
         TimeAlbumModel.UserTimeAlbumItem item = (TimeAlbumModel.UserTimeAlbumItem)items.get(0);
         // The video info is read from the local path before res is replaced by the OSS key a few
         // lines below.
         VideoInfo info = PictureManager.buildVideoInfo(item.res);
         item.picFormat = 5;
         item.firstImg = info.getCoverBase64();
         item.width = info.getWidth();
         item.height = info.getHeight();
         item.res = this.owner.ossPath;
         item.mediaType = "mp4";
         // Clearing the list and adding the item back leaves the rewritten item as the only
         // element. Because only single-item albums take the upload path, the list keeps its size.
         this.owner.currentAlbum.timeAlbumItemList.clear();
         this.owner.currentAlbum.timeAlbumItemList.add(item);
         ArrayList records = new ArrayList();
         records.add(this.owner.currentAlbum);
         CommonParams params = new CommonParams();
         params.put("operType", Integer.valueOf(this.owner.currentAlbum.operType));
         params.put("records", records);
         HttpUtils.execute2(TaskType.TASK_TYPE_DealUserTimeAlbum, params, this.owner, 120);
      } catch (Exception e) {
         // On failure the flag is cleared so a later check can try again. Fields of the item that
         // were already rewritten keep their new values.
         Object[] logArgs = new Object[]{this.owner.tag, "doPublishMedia failed : " + ThrowableUtils.getStackTraceText(e)};
         LogUtils.a(logArgs);
         this.owner.publishing = false;
      }

   }
}
