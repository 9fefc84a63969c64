/*
 * Shows the wallet balance that the server returns. Any non-null body is converted with toString
 * and written into the wallet screen's subtitle view; a null body leaves the subtitle unchanged.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class WalletBalanceCallback extends BaseCallback<Object> {
    final WalletActivity activity;

    WalletBalanceCallback(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        if (obj != null) {
            TextView textView = this.activity.binding.subtitleText;
            textView.setText(obj.toString());
        }
    }
}
