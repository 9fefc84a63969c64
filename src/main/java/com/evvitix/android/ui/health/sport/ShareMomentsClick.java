/*
 * Moments button of the share sheet. It shares with code 2, the WeChat moments target, and then
 * closes the sheet.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

final class ShareMomentsClick implements View.OnClickListener {
    final SportStatisticsActivity activity;

    ShareMomentsClick(SportStatisticsActivity sportStatisticsActivity) {
        this.activity = sportStatisticsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.shareTo(2);
        SportStatisticsActivity.getShareDialog(this.activity).dismiss();
    }
}
