/*
 * Apply handler for PayApplyActivity that sends the chosen payment type to applyForGame, together
 * with a nick, a head image and an extra number. JoinGameCallback handles the reply. Unlike
 * PayClickListener, it sends the request without any WeChat binding check.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;
import android.widget.RadioGroup;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PayWithProfileClickListener extends DebouncedClickListener {
  final String nick;

  final int extra;

  final int payType;
  final String headImage;
  final PayApplyActivity activity;

  PayWithProfileClickListener(PayApplyActivity activity, int payType, String nick, int extra, String headImage) {
    this.activity = activity;
    this.payType = payType;
    this.nick = nick;
    this.extra = extra;
    this.headImage = headImage;
  }

  @Override
  protected void onSafeClick(View view) {
    // 2 = Alipay, 3 = WeChat, 0 = nothing selected
    int selType;
    RadioGroup radioGroup = this.activity.binding.radioGroup;
    Intrinsics.checkExpressionValueIsNotNull(radioGroup, "dataBinding.radioGroup");
    // These codes differ from PayClickListener: here 2 means the Alipay radio, while there 2 means
    // radioPack.
    if (radioGroup.getCheckedRadioButtonId() == R.id.radioAlipay) {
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

    ApiRequests api = ApiRequests.instance;
    int payType = this.payType;
    String nick = this.nick;
    // nick and headImage are checked at click time, and a null in either throws before the request
    // is made.
    Intrinsics.checkExpressionValueIsNotNull(nick, "nick");
    int extra = this.extra;
    String headImage = this.headImage;
    Intrinsics.checkExpressionValueIsNotNull(headImage, "headImage");
    // JoinGameCallback receives the same selType that went into the request.
    api.applyForGame(selType, payType, nick, extra, headImage).enqueue(new JoinGameCallback(this, selType));
  }
}
