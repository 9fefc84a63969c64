/*
 * When the sign request succeeds with a non-null body, shows the energy-gained dialog with that
 * result; API errors and null bodies get only BaseCallback's handling.
 */
package com.evvitix.android.ui.mountain;

import android.content.Context;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.SignResultBean;
import com.evvitix.android.widget.custom.view.DialogGetEnergy;

public final class SignResultCallback extends BaseCallback<SignResultBean> {
    final SignClickListener parent;

    SignResultCallback(SignClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onApiError(BaseBean<SignResultBean> errorJson) {
        super.onApiError(errorJson);
    }

    @Override
    public void onSuccess(SignResultBean result) {
        super.onSuccess(result);
        if (result != null) {
            result.getEnergyValue();
            DialogGetEnergy.Companion companion = DialogGetEnergy.Companion;
            // The dialog's context comes from the ToolActivity held by the parent click listener.
            Context context = parent.activity.mContext;
            companion.show(context, result);
        }
    }
}
