/*
 * Publishes the time-album records cached on the device one at a time, always taking element 0 of
 * the cached list. checkAndPublish picks the album. An album made of a single video item first
 * needs temporary storage credentials, then an OSS upload in uploadMedia, and then UploadMediaTask
 * sends the record; other albums go straight to PublishAlbumTask. Request results come back to
 * onTaskResult and upload states to UploadListenerImpl. On success the album is removed from the
 * cache, an event reports its item count, and the next album starts. The publishing flag keeps a
 * second publish from starting while one is running.
 */
package com.evvitix.android.ui.love.timealbum;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Size;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.OssUploadManager;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.colors.ThreadPoolManager;

import java.io.IOException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class TimeAlbumUploadManager implements TaskCallback {
   /**
    * The single shared instance, kept with the context passed to the first getInstance call.
    */
   private static TimeAlbumUploadManager instance = null;
   String tag = "TBUploadManagerTAG";
   private Context context;
   /**
    * Queue reloaded from AppDataCache on each check; element 0 is the album being published.
    */
   private List<TimeAlbumModel.UserTimeAlbum> albums;
   /**
    * The album in flight, read by UploadMediaTask and by the result handler.
    */
   TimeAlbumModel.UserTimeAlbum currentAlbum;
   /**
    * Set before any work starts and cleared again by the success and failure branches; while it is
    * true, checkAndPublish only logs.
    */
   boolean publishing = false;
   private OssUploadManager uploader;
   private OssUploadManager.UploadStateCallback uploadListener = new UploadListenerImpl(this);
   /**
    * Object key of the uploaded video; uploadMedia builds it, and UploadMediaTask later stores it
    * as the item's res.
    */
   String ossPath;

   private TimeAlbumUploadManager(Context context) {
      this.context = context;
   }

   /**
    * Replaces the file path of each image item (resType 0) with its encoded form, sets picFormat
    * to 5 and takes the width and height from the original file's bounds; other items stay as they
    * are. A null or empty list passes through, and the same album object is returned.
    */
   private TimeAlbumModel.UserTimeAlbum processAlbumImages(TimeAlbumModel.UserTimeAlbum album) throws IOException {
      LogUtils.a(new Object[]{this.tag, "dealUserTimeAlbum"});
      List items = album.timeAlbumItemList;
      if (items != null && items.size() > 0) {
         Iterator iterator = album.timeAlbumItemList.iterator();

         while(iterator.hasNext()) {
            TimeAlbumModel.UserTimeAlbumItem item = (TimeAlbumModel.UserTimeAlbumItem)iterator.next();
            if (item.resType == 0) {
               Object[] logArgs = new Object[]{this.tag, "dealUserTimeAlbum imagePath to base64 => " + item.res};
               LogUtils.a(logArgs);
               // The bounds are read before res is overwritten, because after that res no longer
               // holds the path.
               Rect bounds = BitmapUtils.getImageRect(item.res);
               String encoded = ImageEncoder.encode(item.res);
               item.res = encoded;
               Size size = ImageEncoder.toSize(bounds);
               item.picFormat = 5;
               item.width = size.getWidth();
               item.height = size.getHeight();
            }
         }
      }

      return album;
   }

   // Gives the publish task access to the private image conversion.
   static TimeAlbumModel.UserTimeAlbum processImagesOf(TimeAlbumUploadManager manager, TimeAlbumModel.UserTimeAlbum album) throws IOException {
      manager.processAlbumImages(album);
      return album;
   }

   /**
    * Synchronized so that two threads cannot each create an instance. Later calls ignore their
    * context and return the first instance.
    */
   public static synchronized TimeAlbumUploadManager getInstance(Context context) {
      TimeAlbumUploadManager manager;
      if (instance == null) {
         manager = new TimeAlbumUploadManager(context);
         instance = manager;
      } else {
         manager = instance;
      }

      return manager;
   }

   /**
    * Uploads the first item's file to OSS under a key of the form
    * year/month/day/timealbum_<millis>.mp4; completion is reported to UploadListenerImpl.
    */
   private void uploadMedia(TimeAlbumModel.UserTimeAlbum album, OSSFederationToken token) {
      LogUtils.a(new Object[]{this.tag, "start doUploadMedia"});
      // When no OSS URL is cached, the upload is skipped and the flag is cleared, so a later check
      // can try again.
      if (TextUtils.isEmpty(AppDataCache.getOssUrl(this.context))) {
         this.publishing = false;
         LogUtils.a(new Object[]{this.tag, "oss url is null"});
      } else {
         Calendar calendar = Calendar.getInstance();
         int year = calendar.get(Calendar.YEAR);
         // Calendar.MONTH starts at 0, so adding 1 gives 1 for the first month. The parts are not
         // zero-padded, so month 3 and day 7 give 3/7 in the key.
         int month = calendar.get(Calendar.MONTH) + 1;
         int day = calendar.get(Calendar.DAY_OF_MONTH);
         this.uploader = new OssUploadManager(this.context, token);
         // A new uploader is made for each upload with the credentials just received.
         this.uploader.setListener(this.uploadListener);
         this.ossPath = year + "/" + month + "/" + day + "/timealbum_" + System.currentTimeMillis() + ".mp4";
         Object[] logArgs = new Object[]{this.tag, "mTempPath = " + this.ossPath};
         LogUtils.a(logArgs);
         this.uploader.uploadFile(this.ossPath, album.timeAlbumItemList.get(0).res);
      }
   }

   /**
    * The upload listener calls this once the file is stored; the record is then sent from a pool
    * thread.
    */
   final void publishMedia() {
      LogUtils.a(new Object[]{this.tag, "start doPublishMedia"});
      ThreadPoolManager.getInstance().execute(new UploadMediaTask(this));
   }

   private void publishAlbum(TimeAlbumModel.UserTimeAlbum album) {
      LogUtils.a(new Object[]{this.tag, "doPublish"});
      ThreadPoolManager.getInstance().execute(new PublishAlbumTask(this, album));
   }

   /**
    * Reloads the queue from the cache on every call, so records saved since the last call are
    * picked up.
    */
   public void checkAndPublish() {
      LogUtils.a(new Object[]{this.tag, "doCheckStart"});
      this.albums = AppDataCache.getUserTimeAlbums(this.context);
      int count = this.albums.size();
      if (count > 0) {
         Object[] logArgs = new Object[]{this.tag, "there are " + count + " issues to be published"};
         LogUtils.a(logArgs);
         this.currentAlbum = this.albums.get(0);
         if (this.publishing) {
            LogUtils.a(new Object[]{this.tag, "the task has already began"});
         } else {
            this.publishing = true;
            List items = this.currentAlbum.timeAlbumItemList;
            // Only an album with exactly one item of resType 1 takes the upload path. For example,
            // an album with two items, or with one image item, goes straight to publishAlbum.
            if (items != null && items.size() == 1 && this.currentAlbum.timeAlbumItemList.get(0).resType == 1) {
               LogUtils.a(new Object[]{this.tag, "media need to upload , request aliCredentials"});
               HttpUtils.execute3(TaskType.TASK_TYPE_RequestAliCredentials, new CommonParams(), this);
            } else {
               this.publishAlbum(this.currentAlbum);
            }
         }
      } else {
         LogUtils.a(new Object[]{this.tag, "there is no need to publish"});
      }

   }

   @Override
   public void onTaskStart(TaskType type) {
   }

   /**
    * A Throwable result counts as a failure whatever the task type. A successful publish removes
    * element 0, saves the shorter list, posts the item count (0 when the album or its list is
    * null) and moves on to the next album. A credentials reply builds a token from the JSON and
    * starts the upload.
    */
   @Override
   public void onTaskResult(TaskType type, Object result, boolean success) {
      if (result instanceof Throwable) {
         this.publishing = false;
         Object[] logArgs = new Object[]{this.tag, "doPublish failed : " + ((Throwable)result).getMessage()};
         LogUtils.a(logArgs);
      } else if (type == TaskType.TASK_TYPE_DealUserTimeAlbum) {
         LogUtils.a(new Object[]{this.tag, "doPublish success "});
         this.publishing = false;
         // publishing is cleared before checkAndPublish is called below; otherwise the next album
         // would be refused as already running.
         this.albums.remove(0);
         AppDataCache.saveUserTimeAlbums(this.context, this.albums);
         EventBus eventBus;
         EventMessage message;
         if (this.currentAlbum != null && this.currentAlbum.timeAlbumItemList != null) {
            eventBus = EventBus.getDefault();
            message = new EventMessage(EventType.EVENT_TYPE_TIMEABLUM_PUBLISH_SUCCESS, Integer.valueOf(this.currentAlbum.timeAlbumItemList.size()));
         } else {
            eventBus = EventBus.getDefault();
            message = new EventMessage(EventType.EVENT_TYPE_TIMEABLUM_PUBLISH_SUCCESS, Integer.valueOf(0));
         }

         eventBus.post(message);
         this.checkAndPublish();
      } else if (type == TaskType.TASK_TYPE_RequestAliCredentials) {
         try {
            JSONObject json = (JSONObject)result;
            // accessKeyId is read with getString, which throws when the key is missing and sends
            // control to the catch below; the other fields use optString and become empty strings
            // instead.
            OSSFederationToken token = new OSSFederationToken(null, null, null, 0L);
            token.setTempAk(json.getString("accessKeyId"));
            token.setTempSk(json.optString("accessKeySecret"));
            token.setSecurityToken(json.optString("securityToken"));
            token.setExpirationInGMTFormat(json.optString("expiration"));
            this.uploadMedia(this.currentAlbum, token);
         } catch (Exception e) {
            this.publishing = false;
            LogUtils.a(new Object[]{this.tag, "request aliCredentials failed , please try again later"});
         }
      }

   }
}
