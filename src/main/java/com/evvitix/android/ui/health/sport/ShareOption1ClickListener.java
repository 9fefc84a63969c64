/*
 * Share button handler that calls shareToPlatform with 1 on the activity, then dismisses the
 * stored share dialog.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

final class ShareOption1ClickListener implements View.OnClickListener {
   final ShareDialogCallback owner;

   @Override
   public final void onClick(View view) {
      owner.activity.shareToPlatform(1);
      GameProcessActivity.getDialog(owner.activity).dismiss();
   }

   ShareOption1ClickListener(ShareDialogCallback owner) {
      this.owner = owner;
   }
}
