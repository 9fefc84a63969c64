/*
 * Reacts to the cover view's status callback by handling only media type 2. It stores the received
 * URL on the editing activity and its draft, and closes the cover view. It then builds a new
 * HeartWordBean from the draft id, the typed heart word, user info, city and timestamps. Finally
 * it opens HeartwordPreviewActivity with that bean serialized under "heartword_bean". Any other
 * media type is ignored.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.Intent;
import android.os.Bundle;

import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.model.HeartWordDraftBean;
import com.evvitix.android.ui.love.heartwrod.view.HeartwordCoverView;
import com.evvitix.android.utils.AppDataCache;

class HeartwordEditUploadListener implements HeartwordCoverView.StatusListener {
   final HeartwordEditActivity activity;
   HeartwordEditUploadListener(HeartwordEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStatus(int mediaType, String mediaUrl) {
      if (mediaType == 2) {
         activity.mediaUrl = mediaUrl;
         activity.coverView.dismiss();
         HeartWordBean post = new HeartWordBean();
         // An existing draft lends its id to the post. Otherwise a new draft is created with the
         // current time as its id, and the post gets no id at all in that case.
         if (activity.draft != null) {
            post.setHwId(activity.draft.getHwId());
         } else {
            activity.draft = new HeartWordDraftBean();
            activity.draft.setHwId(System.currentTimeMillis());
         }
         activity.draft.setMediaUrl(mediaUrl);
         post.setType(1);
         post.setUserInfo(activity.userInfo);
         post.setBindTime(System.currentTimeMillis());
         post.setCity(AppDataCache.getUserLocation(activity).getCity());
         post.setHeartWord(activity.heartWordInput.getText().toString());
         post.setMediaUrl(mediaUrl);
         post.setCreateTime(System.currentTimeMillis());
         // Reads the first entry of the app-wide queuedIds list, so that list must be non-empty by
         // the time this callback fires.
         post.setFirstImgUrl(MyApp.instance.queuedIds.get(0));
         Intent startIntent = new Intent(activity, HeartwordPreviewActivity.class);
         Bundle extraBundle = new Bundle();
         extraBundle.putSerializable("heartword_bean", post);
         startIntent.putExtras(extraBundle);
         activity.startActivity(startIntent);
      }
   }
}
