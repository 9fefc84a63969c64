/*
 * A click sets the activity's share action to the Sina platform, then shares the given text
 * through shareSleepUrlFor.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class ShareSinaClick implements View.OnClickListener {
    final ShareSleepMsgActivity activity;
    final String shareText;

    ShareSinaClick(ShareSleepMsgActivity activity, String shareText) {
        this.activity = activity;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(View v) {
        // The platform is set before sharing, so this share goes to Sina.
        ShareSleepMsgActivity.getShareAction(activity).setPlatform(SHARE_MEDIA.SINA);
        ShareSleepMsgActivity.shareSleepUrlFor(activity, shareText);
    }
}
