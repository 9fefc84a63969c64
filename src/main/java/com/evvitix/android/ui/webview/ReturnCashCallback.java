/*
 * Handles the server reply to the join request made after a device is chosen. On result code 0 it
 * marks the stored user as a return-cash user, saves that user and shows a dialog whose callback
 * closes the web activity. Every non-null reply's message is toasted.
 */
package com.evvitix.android.ui.webview;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.Center365Bean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.view.Dialog365Activity;

class ReturnCashCallback extends BaseCallback<Center365Bean> {
    final DeviceChoiceCallback outer;

    ReturnCashCallback(DeviceChoiceCallback deviceChoice) {
        super();
        this.outer = deviceChoice;
    }

    @Override
    public void onSuccess(Center365Bean bean) {
        super.onSuccess(bean);
        if (bean != null) {
            if (bean.getResultCode() == 0) {
                this.outer.outer.activity.userInfo.isReturnCashUser = true;
                AppDataCache.updateLoginUserInfo(this.outer.outer.activity.context, this.outer.outer.activity.userInfo);
                Dialog365Activity.companion.show(this.outer.outer.activity.context, () -> {

                    this.outer.outer.activity.finish();

                });
            }
            // This runs for every non-null reply, success or not, so the user sees the server
            // message in both cases.
            this.outer.outer.activity.showLongToast(bean.getResultMsg());
        }
    }
}
