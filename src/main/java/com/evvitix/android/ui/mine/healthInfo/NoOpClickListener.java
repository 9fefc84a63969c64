/*
 * A stateless dialog listener, so one instance can serve any dialog; it only dismisses the dialog
 * it is given.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.content.DialogInterface;

/**
 * Negative button of the leave-questionnaire dialog: only closes the dialog.
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
