/*
 * Copies the stored share URL to the clipboard with a success toast, then closes the share dialog.
 * When no share bean is stored, it only closes the dialog.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.model.StepChallengeShareBean;

import kotlin.jvm.internal.Intrinsics;

final class ShareNowClickListener implements View.OnClickListener {
   final ShareDialogCallback owner;

   @Override
   public final void onClick(View view) {
      if (GameProcessActivity.getShareBean(owner.activity) != null) {
         GameProcessActivity target = owner.activity;
         StepChallengeShareBean shareBean = GameProcessActivity.getShareBean(target);
         if (shareBean == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         String clipText = shareBean.getShareUrl();
         Intrinsics.checkExpressionValueIsNotNull(clipText, "shareBean!!.shareUrl");
         GameProcessActivity.copyToClipboard(target, target, clipText);
         owner.activity.showToastRes(R.string.copy_success);
      }

      // Dismissed in both cases, so the sheet closes even when there was nothing to copy.
      GameProcessActivity.getDialog(owner.activity).dismiss();
   }

   ShareNowClickListener(ShareDialogCallback owner) {
      this.owner = owner;
   }
}
