/*
 * Main-thread message handler that edits RemindSOSCustomActivity's Morse input and then syncs the
 * screen to the input length. What 1 and 2 add the code of that kind, 5 clears the input, and any
 * other value only refreshes the controls.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class RemindSosCustomHandler extends Handler {
   
   final RemindSOSCustomActivity activity;
   
   RemindSosCustomHandler(RemindSOSCustomActivity activity, Looper looper) {
      super(looper);
      this.activity = activity;
   }
   
   @Override
   public void handleMessage(Message msg) {
      switch (msg.what) {
         case 1:
         case 2:
            activity.morseInputLayout.addMorseCode(msg.what);
            break;
         
         case 5:
            activity.morseInputLayout.removeAllViews();
            break;
      }
      
      // Runs after every message. The hint shows only while the input is empty, and the play
      // button is INVISIBLE rather than GONE so the layout keeps its space. Saving needs at least
      // six symbols; for example, a fifth symbol leaves save disabled and a sixth enables it.
      int count = activity.morseInputLayout.getChildCount();
      activity.hintText.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
      activity.playButton.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
      activity.saveButton.setEnabled(count >= 6);
   }
}
