/*
 * Debounced click handler in LoginByWechatActivity that starts a platform login with
 * SHARE_MEDIA.WEIXIN, the Umeng social SDK's WeChat target.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.utils.DebouncedClickListener;

public final class WechatShareClickListener extends DebouncedClickListener {
    final LoginByWechatActivity activity;

    WechatShareClickListener(LoginByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        this.activity.loginWithPlatform(SHARE_MEDIA.WEIXIN);
    }
}
