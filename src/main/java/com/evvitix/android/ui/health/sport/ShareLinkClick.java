/*
 * Copy-link button of the share sheet. When a share bean is present, it copies the share URL
 * marked isWechat=false and confirms with a toast.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

final class ShareLinkClick implements View.OnClickListener {
    final SportStatisticsActivity activity;

    ShareLinkClick(SportStatisticsActivity sportStatisticsActivity) {
        this.activity = sportStatisticsActivity;
    }

    @Override
    public final void onClick(View view) {
        if (SportStatisticsActivity.getShareBean(this.activity) != null) {
            AppUtils.copyToClipboard(this.activity, SportStatisticsActivity.getShareUrl(this.activity) + "&isWechat=false");
            this.activity.showToastRes(R.string.share_copy_success);
        }
        // The sheet is dismissed whether or not anything was copied.
        SportStatisticsActivity.getShareDialog(this.activity).dismiss();
    }
}
