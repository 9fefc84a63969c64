/*
 * Shared, stateless dialog-button listener that only dismisses the dialog; the word picker uses it
 * for its cancel button.
 */
package com.evvitix.android.ui.love.sweetword;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
   public static final DismissClickListener INSTANCE = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
