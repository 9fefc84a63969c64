/*
 * Drag-state listener for the fullscreen heart-word screen that copies drag progress onto the
 * activity's loading bar. When a drag ends in state 4, it looks up the cached value for the
 * current media URL and posts a play-end event on EventBus if that value is -1.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;

import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.ui.love.heartwrod.drag.DragStateListener;
import com.evvitix.android.utils.AppDataCache;

import org.greenrobot.eventbus.EventBus;

class HeartwordFullscreenPlaybackListener implements DragStateListener {
   final HeartwordFullscreenAcitivty activity;

   HeartwordFullscreenPlaybackListener(HeartwordFullscreenAcitivty activity) {
      this.activity = activity;
   }

   @Override
   public void onDragStart(int state) {
   }

   @Override
   public void onDragMove(int progress) {
      // A progress of zero is ignored, so the bar keeps its last nonzero value.
      if (progress == 0) {
         return;
      }
      activity.loadingBar.setProgress(progress);
   }

   @Override
   public void onDragEnd(int state) {
      // The bar is shown again after every drag end unless the activity is exiting.
      if (!activity.exiting) {
         activity.loadingBar.setVisibility(View.VISIBLE);
      }
      if (state == 1) {
         activity.loadingBar.setProgress(1);
      } else if (state == 4) {
         activity.loadingBar.setProgress(1);
         // Only a cached value of exactly -1 triggers the play-end event; any other stored value
         // leaves playback alone.
         int index = AppDataCache.getIntValue(activity, activity.heartWord.getMediaUrl());
         if (index == -1) {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_PLAY_END));
         }
      }
   }
}
