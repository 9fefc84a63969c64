package com.evvitix.android.ui.mountain;

import android.content.DialogInterface;

/**
 * Stateless click handler that only dismisses the dialog it is attached to, so the single INSTANCE
 * can be reused across dialogs.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  DismissDialogListener() {
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    dialog.dismiss();
  }
}
