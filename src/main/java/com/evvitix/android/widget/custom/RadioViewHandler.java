/*
 * Redraws its RadioView on every slide message. Message 0, which marks the end of a slide, also
 * reports values[selectedIndex] to the click listener if one is set.
 */
package com.evvitix.android.widget.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RadioViewHandler extends Handler {
   final RadioView view;

   RadioViewHandler(RadioView view, Looper looper) {
      super(looper);
      this.view = view;
   }

   @Override
   public void handleMessage(Message msg) {
      this.view.postInvalidate();
      if(msg.what == 0 && this.view.clickListener != null) {
         this.view.clickListener.onItemClick(this.view.values[this.view.selectedIndex]);
      }

   }
}
