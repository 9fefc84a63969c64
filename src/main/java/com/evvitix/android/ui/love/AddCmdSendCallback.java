/*
 * Handles the server reply to the command sent by AddCmdSaveClickListener. On an API error it
 * toasts the server's result text. On success it reports RESULT_OK, closes AddCMDActivity and
 * calls sendCmd with the same type the send used.
 */
package com.evvitix.android.ui.love;

import android.app.Activity;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.model.BaseBean;

public final class AddCmdSendCallback extends BaseCallback<Object> {
    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
        // A null bean shows no toast; a bean with no rspInfo passes null to showToastMessage.
        if (baseBean != null) {
            AndiosBaseActivity andiosBaseActivity = this.parent.activity;
            BaseBean.rspInfoBean rspInfo = baseBean.getRspInfo();
            andiosBaseActivity.showToastMessage(rspInfo != null ? rspInfo.getResultDesc() : null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        this.parent.activity.setResult(Activity.RESULT_OK);
        this.parent.activity.finish();
        AddCMDActivity target = this.parent.activity;
        int sendType = 1;
        // This mirrors the choice in AddCmdSaveClickListener: 2 in edit mode, 1 otherwise.
        if (AddCMDActivity.isEditMode(target)) {
            sendType = 2;
        }
        AddCMDActivity.sendCmd(target, sendType);
    }

    AddCmdSendCallback(AddCmdSaveClickListener addCmdSaveClickListener) {
        this.parent = addCmdSaveClickListener;
    }

    final AddCmdSaveClickListener parent;
}
