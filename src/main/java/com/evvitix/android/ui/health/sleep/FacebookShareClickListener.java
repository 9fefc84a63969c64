/*
 * Starts a Facebook share of a sleep URL on click: the activity's share action is pointed at
 * Facebook first, then shareSleepUrlFor sends the URL given at construction.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class FacebookShareClickListener implements View.OnClickListener {
    final ShareSleepMsgActivity activity;
    final String url;

    FacebookShareClickListener(ShareSleepMsgActivity shareSleepMsgActivity, String url) {
        this.activity = shareSleepMsgActivity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // The platform is set before shareSleepUrlFor runs, so that share call goes out with
        // Facebook as its target.
        ShareSleepMsgActivity.getShareAction(activity).setPlatform(SHARE_MEDIA.FACEBOOK);
        ShareSleepMsgActivity.shareSleepUrlFor(activity, this.url);
    }
}
