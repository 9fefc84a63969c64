/*
 * Share button handler that calls shareToPlatform with 2 on the activity, then dismisses the
 * stored share dialog.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

final class ShareOption2ClickListener implements View.OnClickListener {
   final ShareDialogCallback owner;

   @Override
   public final void onClick(View view) {
      owner.activity.shareToPlatform(2);
      GameProcessActivity.getDialog(owner.activity).dismiss();
   }

   ShareOption2ClickListener(ShareDialogCallback owner) {
      this.owner = owner;
   }
}
