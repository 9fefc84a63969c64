/*
 * A shared do-nothing handler for the unbind dialog's cancel button; the dialog still closes on
 * its own.
 */
package com.evvitix.android.ui.mine.lovers;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
   public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
