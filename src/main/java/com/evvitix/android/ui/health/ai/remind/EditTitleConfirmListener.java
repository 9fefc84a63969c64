/*
 * Copies the title typed in the dialog into the activity's alarm bean when the dialog button is
 * pressed, then hides the soft keyboard if it is showing.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

final class EditTitleConfirmListener implements DialogInterface.OnClickListener {
    final EditAlarmActivity activity;
    final EditText input;

    EditTitleConfirmListener(EditAlarmActivity activity, EditText editText) {
        this.activity = activity;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Editable title = this.input.getText();
        // The dialog is dismissed here only when a non-empty title was set. Null or empty text
        // leaves the bean's title as it was.
        if (title != null && (title.length() > 0)) {
            activity.getBean().setRemindTitle(title.toString());
            dialogInterface.dismiss();
        }
        // toggleSoftInput flips the keyboard's state, so it is called only when the keyboard is
        // visible, which keeps it from opening.
        if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this.activity)) {
            com.blankj.utilcode.util.KeyboardUtils.toggleSoftInput();
        }
    }
}
