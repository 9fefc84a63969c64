/*
 * Confirm handler for the bind-WeChat dialog that shows a wait dialog, then asks LogoutUtils for
 * WeChat platform info, passing the activity along with its context.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import com.evvitix.android.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.utils.LogoutUtils;
import com.evvitix.android.widget.custom.view.DialogBindWechat;

public final class WechatBindListener implements DialogBindWechat.BindWechatListener {
  final PayApplyActivity activity;

  WechatBindListener(PayApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    this.activity.showWaitDialog(R.string.please_wait);
    PayApplyActivity activity = this.activity;
    LogoutUtils.fetchPlatformInfo(activity.context, SHARE_MEDIA.WEIXIN, activity);
  }
}
