/*
 * Save-button listener for the user name dialog on RemindSOSActivity. An empty name only shows a
 * toast. Otherwise it shows the name in nameTv and sends an updateUser request, and
 * SetUserNameCallback finishes the SOS flow using switchOnSave. Either way, a visible soft
 * keyboard is then hidden.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.DialogInterface;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evvitix.android.R;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.common.lang.text.StringUtils;

class UserNameDialogClickListener implements DialogInterface.OnClickListener {
    final RemindSOSActivity activity;
    final EditText input;
    final boolean switchOnSave;
    UserNameDialogClickListener(RemindSOSActivity activity, EditText input, boolean switchOnSave){
        this.activity = activity;
        this.input = input;
        this.switchOnSave = switchOnSave;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString();
        if (StringUtils.isEmpty(name)) {
            activity.showLongToastRes(R.string.username_not_empty);
        } else {
            // The label changes before the server replies, so it shows the new name even if the
            // update later fails.
            activity.nameTv.setText(name);
            UserInfo param = new UserInfo();
            param.userName = name;
            // Asynchronous: this listener and the entered name go to the callback, which reads
            // activity and switchOnSave from it.
            ApiRequests.service.updateUser(param)
                    .enqueue(new SetUserNameCallback(this, name));
        }

        // Runs on every click, valid name or not, so the keyboard never stays open after the
        // dialog button is pressed.
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.toggleSoftInput();
        }
    }
}
