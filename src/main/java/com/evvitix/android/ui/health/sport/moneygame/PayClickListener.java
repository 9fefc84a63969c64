/*
 * Pay button handler for PayApplyActivity. Once the WeChat binding check passes, it maps the
 * checked payment radio to a type code. It then requests group payment info for that code and the
 * payType given at construction, and ApplyGameCallback handles the reply.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;
import android.widget.RadioGroup;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PayClickListener extends DebouncedClickListener {
  final int payType;
  final PayApplyActivity activity;

  PayClickListener(PayApplyActivity activity, int payType) {
    this.activity = activity;
    this.payType = payType;
  }

  @Override
  protected void onSafeClick(View view) {
    // When isWechatBound returns false, no request is sent at all.
    if (!PayApplyActivity.isWechatBound(this.activity)) {
      return;
    }
    // 2 = wallet, 3 = WeChat, 0 = Alipay or nothing selected
    int selType;
    RadioGroup radioGroup = this.activity.binding.radioGroup;
    Intrinsics.checkExpressionValueIsNotNull(radioGroup, "dataBinding.radioGroup");
    // Example: with radioPack checked the call is getGroupPayInfo(2, payType), and with
    // radioWechat checked the code is 3.
    if (radioGroup.getCheckedRadioButtonId() == R.id.radioPack) {
      selType = 2;
    } else {
      radioGroup = this.activity.binding.radioGroup;
      Intrinsics.checkExpressionValueIsNotNull(radioGroup, "dataBinding.radioGroup");
      if (radioGroup.getCheckedRadioButtonId() == R.id.radioWechat) {
        selType = 3;
      } else {
        radioGroup = this.activity.binding.radioGroup;
        Intrinsics.checkExpressionValueIsNotNull(radioGroup, "dataBinding.radioGroup");
        radioGroup.getCheckedRadioButtonId();
        selType = 0;
      }
    }

    // ApplyGameCallback receives the same selType that the request was built with.
    ApiRequests.instance.getGroupPayInfo(selType, this.payType).enqueue(new ApplyGameCallback(this, selType));
  }
}
