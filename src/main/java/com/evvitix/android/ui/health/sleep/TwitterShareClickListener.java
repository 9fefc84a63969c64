package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Starts a Twitter share of a sleep URL on click: the activity's share action is pointed at
 * Twitter first, then shareSleepUrlFor sends the URL given at construction.
 */
final class TwitterShareClickListener implements View.OnClickListener {
    final ShareSleepMsgActivity activity;
    final String url;

    TwitterShareClickListener(ShareSleepMsgActivity shareSleepMsgActivity, String url) {
        this.activity = shareSleepMsgActivity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // The platform is set before shareSleepUrlFor runs, so that share call goes out with
        // Twitter as its target.
        ShareSleepMsgActivity.getShareAction(activity).setPlatform(SHARE_MEDIA.TWITTER);
        ShareSleepMsgActivity.shareSleepUrlFor(activity, this.url);
    }
}
