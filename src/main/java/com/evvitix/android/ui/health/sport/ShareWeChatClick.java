/*
 * WeChat button of the share sheet. It shares with code 1, the WeChat chat target, and then closes
 * the sheet.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

final class ShareWeChatClick implements View.OnClickListener {
    final SportStatisticsActivity activity;

    ShareWeChatClick(SportStatisticsActivity sportStatisticsActivity) {
        this.activity = sportStatisticsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.shareTo(1);
        SportStatisticsActivity.getShareDialog(this.activity).dismiss();
    }
}
