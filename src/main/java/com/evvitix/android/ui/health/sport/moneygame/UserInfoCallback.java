/*
 * Completes the WeChat bind flow on PayApplyActivity. The loading view is dismissed on every
 * success, and a non-null reply updates the cached login user info and shows a success toast.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;

public final class UserInfoCallback extends BaseCallback<UserInfo> {
  final PayApplyActivity activity;

  UserInfoCallback(PayApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(UserInfo t) {
    super.onSuccess(t);
    this.activity.dismissLoading();
    if (t != null) {
      // The cache is updated with the activity's getUserInfo value, not with the reply t.
      AppDataCache.updateLoginUserInfo(this.activity.context, PayApplyActivity.getUserInfo(this.activity));
      this.activity.showToastRes(R.string.wechat_bind_success);
    }
  }
}
