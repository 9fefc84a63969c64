/*
 * Writes the server's response into the withdraw screen's label view, which FillMoneyClick later
 * copies into the amount input. A null body leaves the label as it was.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;

public final class WithdrawMoneyCallback extends BaseCallback<Object> {
    final WithDrawActivity activity;

    WithdrawMoneyCallback(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        if (obj != null) {
            TextView textView = this.activity.binding.labelText;
            textView.setText(obj.toString());
        }
    }
}
