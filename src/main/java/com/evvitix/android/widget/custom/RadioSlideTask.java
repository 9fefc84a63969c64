/*
 * Runs one slide step of a RadioView thumb toward points[selectedIndex] and reschedules itself on
 * the handler every animDelay until done. Each step moves x by animStep and sends message 1. When
 * a full step would overshoot, or x already matches, the thumb snaps to the target point, message
 * 0 is sent, and the task stops reposting.
 */
package com.evvitix.android.widget.custom;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;

class RadioSlideTask implements Runnable {
   final RadioView view;
   final Handler handler;

   RadioSlideTask(RadioView view, Handler handler) {
      this.view = view;
      this.handler = handler;
   }

   @Override
   public void run() {
      Message msg = Message.obtain();
      msg.what = 1;
      // Example: with x at 0, a target of 25 and a step of 10, the thumb goes to 10, then 20. A
      // step to 30 would pass 25, so the else branch snaps it to 25.
      if(this.view.thumbPosition.x < this.view.points[this.view.selectedIndex].x && this.view.thumbPosition.x + this.view.animStep <= this.view.points[this.view.selectedIndex].x) {
         PointF thumb = this.view.thumbPosition;
         thumb.x = (float)((double)thumb.x + this.view.animStep);
         this.handler.sendMessage(msg);
         this.handler.postDelayed(this, this.view.animDelay);
      } else if(this.view.thumbPosition.x > this.view.points[this.view.selectedIndex].x && this.view.thumbPosition.x - this.view.animStep >= this.view.points[this.view.selectedIndex].x) {
         PointF thumb = this.view.thumbPosition;
         thumb.x = (float)((double)thumb.x - this.view.animStep);
         this.handler.sendMessage(msg);
         this.handler.postDelayed(this, this.view.animDelay);
      } else {
         // Close enough: snap to the target point and report completion
         msg.what = 0;
         RadioView radioView = this.view;
         radioView.thumbPosition = new PointF(radioView.points[this.view.selectedIndex].x, radioView.points[this.view.selectedIndex].y);
         this.handler.sendMessage(msg);
      }

   }
}
