/*
 * A click sets the activity's share action to the QQ platform, then shares the given text through
 * shareSleepUrlFor.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class ShareQqClick implements View.OnClickListener {
    final ShareSleepMsgActivity activity;
    final String shareText;

    ShareQqClick(ShareSleepMsgActivity activity, String shareText) {
        this.activity = activity;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(View v) {
        // The platform is set before sharing, so this share goes to QQ.
        ShareSleepMsgActivity.getShareAction(activity).setPlatform(SHARE_MEDIA.QQ);
        ShareSleepMsgActivity.shareSleepUrlFor(activity, shareText);
    }
}
