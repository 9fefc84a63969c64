/*
 * Handles the server reply to AddCmdConfirmClickListener's send. On success it reports RESULT_OK,
 * calls sendCmd with type 3 and closes AddCMDActivity.
 */
package com.evvitix.android.ui.love;

import android.app.Activity;

import com.evvitix.android.api.BaseCallback;

public final class AddCmdSaveResultCallback extends BaseCallback<Object> {


    AddCmdSaveResultCallback(AddCmdConfirmClickListener addCmdConfirmClickListener) {
        this.parent = addCmdConfirmClickListener;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // The result is set before finish, so the caller receives RESULT_OK.
        this.parent.activity.setResult(Activity.RESULT_OK);
        AddCMDActivity.sendCmd(this.parent.activity, 3);
        this.parent.activity.finish();
    }

    final AddCmdConfirmClickListener parent;
}
