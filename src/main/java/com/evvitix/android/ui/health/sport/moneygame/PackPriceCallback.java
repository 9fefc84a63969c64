/*
 * Fills PayApplyActivity's labelText with the wallet_pay_balance string, formatted with the
 * response's toString().
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

import kotlin.jvm.internal.Intrinsics;

public final class PackPriceCallback extends BaseCallback<Object> {
  final PayApplyActivity activity;

  PackPriceCallback(PayApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onApiError(BaseBean<Object> t) {
    // API errors get only the base callback's handling, and the label stays as it was.
    super.onApiError(t);
  }

  @Override
  public void onSuccess(Object t) {
    super.onSuccess(t);
    // A null response also leaves the label unchanged.
    if (t != null) {
      TextView packLabel = this.activity.binding.labelText;
      Intrinsics.checkExpressionValueIsNotNull(packLabel, "dataBinding.packLy");
      packLabel.setText(this.activity.getString(R.string.wallet_pay_balance, t.toString()));
    }
  }
}
