/*
 * Validates the entered command, fills AddCMDActivity's command bean and sends it to the server.
 * The bean gets the color type, the text from the editext field, and an instruction string built
 * from the dots and dashes in cmd_input_tv. The send type is 2 in edit mode and 1 otherwise.
 * AddCmdSendCallback handles the reply.
 */
package com.evvitix.android.ui.love;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.CMDBean;
import com.evvitix.android.utils.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AddCmdSaveClickListener extends DebouncedClickListener {
    AddCmdSaveClickListener(AddCMDActivity addCMDActivity) {
        this.activity = addCMDActivity;
    }

    protected void onSafeClick(View view) {
        int code;
        // The length counts every character in the view, so input shorter than six characters
        // shows a toast and returns before the bean is changed.
        if (((TextView) this.activity.findCachedView(R.id.cmd_input_tv)).length() < 6) {
            this.activity.showToastRes(R.string.cmd_too_short);
            return;
        }
        // This is the activity's own bean, changed in place, so the getCmdBean call at the send
        // picks up these values.
        CMDBean cmdBean = AddCMDActivity.getCmdBean(this.activity);
        cmdBean.setColorType(AddCMDActivity.getColorType(this.activity));
        EditText editText = (EditText) this.activity.findCachedView(R.id.editext);
        Intrinsics.checkExpressionValueIsNotNull(editText, "editext");
        cmdBean.setContent(editText.getText().toString());
        // Dots are stored as 1 and dashes as 2; other characters are skipped
        StringBuffer instruction = new StringBuffer("");
        TextView cmd_input_tv = (TextView) this.activity.findCachedView(R.id.cmd_input_tv);
        Intrinsics.checkExpressionValueIsNotNull(cmd_input_tv, "cmd_input_tv");
        // The length is read once, before the loop, and each index below is checked against it.
        int length = cmd_input_tv.getText().length();
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            TextView dotCheckTv = (TextView) this.activity.findCachedView(R.id.cmd_input_tv);
            Intrinsics.checkExpressionValueIsNotNull(dotCheckTv, "cmd_input_tv");
            if (dotCheckTv.getText().charAt(index) == 183) {
                code = 1;
            } else {
                TextView dashCheckTv = (TextView) this.activity.findCachedView(R.id.cmd_input_tv);
                Intrinsics.checkExpressionValueIsNotNull(dashCheckTv, "cmd_input_tv");
                if (dashCheckTv.getText().charAt(index) == 8212) {
                    code = 2;
                } else {
                    code = 0;
                }
            }
            // Code 0 means the character was neither symbol and adds nothing to the instruction.
            if (code != 0) {
                instruction.append(String.valueOf(code));
            }
            index++;
        }
        // For example, input of dot, dash, dot builds "121"; a character that is neither symbol
        // would simply be left out.
        cmdBean.setInstruction(instruction.toString());
        com.blankj.utilcode.util.LogUtils.a(new StringBuilder().append("instruction=").append(cmdBean.getInstruction()).toString());
        // The same edit-mode test is repeated in AddCmdSendCallback when it chooses the type for
        // sendCmd.
        ApiRequests.instance.sendCommand(AddCMDActivity.getCmdBean(this.activity), AddCMDActivity.isEditMode(this.activity) ? 2 : 1).enqueue(new AddCmdSendCallback(this));
    }

    final AddCMDActivity activity;
}
