/*
 * Dismisses the dialog first, then finishes the birthday step activity that shows it.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.content.DialogInterface;

/**
 * Positive button of the leave-questionnaire dialog: closes the dialog and the birthday step.
 */
final class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
   final HealthBronActivity activity;

   ExitDialogConfirmListener(HealthBronActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      activity.finish();
   }
}
