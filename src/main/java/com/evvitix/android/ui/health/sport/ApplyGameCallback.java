/*
 * Handles the apply-games response. A rejected result shows the server's message; otherwise the
 * activity shows the apply dialog, refreshes the joined-person list and sets its result to OK.
 */
package com.evvitix.android.ui.health.sport;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.ApplyGameBean;
import com.evvitix.android.utils.ToastHelper;
import com.evvitix.android.widget.custom.view.DialogChallengeApply;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyGameCallback extends BaseCallback<ApplyGameBean> {
    final ApplyConfirmClick parent;

    ApplyGameCallback(ApplyConfirmClick applyConfirmClick) {
        super();
        this.parent = applyConfirmClick;
    }

    @Override
    public void onSuccess(ApplyGameBean applyGameBean) {
        super.onSuccess(applyGameBean);
        if (applyGameBean != null) {
            Integer resultCode = applyGameBean.getResultCode();
            // A missing or non-zero result code counts as a rejection. A null bean skips this
            // check and takes the success path.
            if (resultCode == null || resultCode.intValue() != 0) {
                ToastHelper.showToast(this.parent.parent.activity, applyGameBean.getResultMsg());
                return;
            }
        }
        DialogChallengeApply.Launcher launcher = DialogChallengeApply.launcher;
        ApplyGameActivity applyGameActivity = this.parent.parent.activity;
        String name = ApplyGameActivity.getBean(applyGameActivity).getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "bean.name");
        launcher.show(applyGameActivity, name);
        ApplyGameActivity.getJoinedPersonFragment(this.parent.parent.activity).refresh();
        // -1 is Activity.RESULT_OK, so a caller that started this screen for a result learns that
        // the application went through.
        this.parent.parent.activity.setResult(-1);
    }
}
