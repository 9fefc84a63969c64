/*
 * A click sets the activity's share action to the WEIXIN_CIRCLE platform, then shares the given
 * text through shareSleepUrlFor.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class ShareWeixinCircleClick implements View.OnClickListener {
    final ShareSleepMsgActivity activity;
    final String shareText;

    ShareWeixinCircleClick(ShareSleepMsgActivity activity, String shareText) {
        this.activity = activity;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(View v) {
        // The platform is set before sharing, so this share goes to WEIXIN_CIRCLE.
        ShareSleepMsgActivity.getShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        ShareSleepMsgActivity.shareSleepUrlFor(activity, shareText);
    }
}
