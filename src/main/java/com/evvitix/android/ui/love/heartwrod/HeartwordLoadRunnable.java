/*
 * Loads the cached heart-word list for HeartwordActivity. It hides the progress indicator and
 * parses the cached JSON into activity.fetchedList. When the cache is empty or parsing throws, it
 * falls back to an empty list. It then refreshes the list and requests QR heart words.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.ThrowableUtils;

import java.util.ArrayList;

class HeartwordLoadRunnable implements Runnable {
   final HeartwordActivity activity;

   HeartwordLoadRunnable(HeartwordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.dismissProgress();
      try {
         String heartWord = AppDataCache.getHeartWord(activity);
         if (!TextUtils.isEmpty(heartWord)) {
            // The type token carries the element type, so Gson builds HeartWordBean objects
            // instead of generic maps.
            activity.fetchedList = GsonUtils.fromJsonType(heartWord,
                  new HeartwordDraftListTypeToken(this).getType());
         } else {
            activity.fetchedList = new ArrayList<>();
         }
      } catch (Exception e) {
         LogUtils.a(ThrowableUtils.getStackTraceText(e));
         activity.fetchedList = new ArrayList<>();
      }
      // Runs whether or not parsing succeeded, because fetchedList has been assigned on every path
      // above.
      activity.refreshList(-1);
      activity.requestQrHeartWords();
   }
}
