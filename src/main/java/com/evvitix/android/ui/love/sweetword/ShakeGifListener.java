/*
 * Watches the shake animation's loops. Once the animation has played at least once, this listener
 * freezes it and lets the activity show its pulse.
 */
package com.evvitix.android.ui.love.sweetword;

import com.evvitix.android.widget.custom.GifView;

import kotlin.jvm.internal.Intrinsics;

final class ShakeGifListener implements GifView.GifLoopListener {
   final LoverTalkShakeActivity activity;

   ShakeGifListener(LoverTalkShakeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRepeat(int playCount) {
      // A play count of 0 is ignored. Any call with a count of 1 or more pauses the GIF and
      // triggers the pulse again.
      if(playCount >= 1) {
         GifView shakeGif = LoverTalkShakeActivity.getShakeGif(this.activity);
         if(shakeGif == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         shakeGif.setPaused(true);
         LoverTalkShakeActivity.callShowPulse(this.activity);
      }

   }
}
