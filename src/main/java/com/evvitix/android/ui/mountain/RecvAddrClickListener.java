/*
 * Click handler that asks the receiving-address screen to show its region picker.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

final class RecvAddrClickListener implements View.OnClickListener {
   final RecvAddrActivity activity;

   RecvAddrClickListener(RecvAddrActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      RecvAddrActivity.showPicker(this.activity);
   }
}
