/*
 * Click handler that shows a wait dialog and then asks for WeChat platform info. The withdraw
 * activity is passed both as the context and as the third argument.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;

import com.evvitix.android.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.utils.LogoutUtils;

final class WeixinShareClickListener implements View.OnClickListener {
    final WithDrawActivity activity;

    WeixinShareClickListener(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override
    public final void onClick(View view) {
        // The wait dialog appears before the lookup starts, so it is already showing while the
        // lookup runs.
        this.activity.showWaitDialog(R.string.please_wait);
        WithDrawActivity withDrawActivity = this.activity;
        LogoutUtils.fetchPlatformInfo(withDrawActivity, SHARE_MEDIA.WEIXIN, withDrawActivity);
    }
}
