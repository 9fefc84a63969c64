/*
 * Click handler that only dismisses the dialog it was built with; the failure activity it also
 * holds is not finished here.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final BieDeviceFailActivity activity;

    final Dialog dialog;

    DialogDismissListener(BieDeviceFailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
