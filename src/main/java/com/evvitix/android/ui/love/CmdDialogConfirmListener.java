/*
 * Confirm button listener for CmdEditDialogFragment. It records in AppDataCache which kind of
 * dialog was confirmed, then dismisses the dialog.
 */
package com.evvitix.android.ui.love;

import android.view.View;

import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

class CmdDialogConfirmListener extends DebouncedClickListener {


    CmdDialogConfirmListener(CmdEditDialogFragment cmdEditDialogFragment) {
        this.dialog = cmdEditDialogFragment;
    }

    @Override
    protected void onSafeClick(View v) {
        // Only the exact type "add" sets new_cmd; any other type sets edit_cmd.
        if (this.dialog.type.equals("add")) {
            AppDataCache.putValue(this.dialog.context, "new_cmd", "1");
        } else {
            AppDataCache.putValue(this.dialog.context, "edit_cmd", "1");
        }
        this.dialog.dismiss();
    }



    final CmdEditDialogFragment dialog;
}
