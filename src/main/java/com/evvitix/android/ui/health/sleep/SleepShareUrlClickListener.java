/*
 * Copies the sleep share URL to the clipboard when a share bean is present, then dismisses the
 * share dialog.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

final class SleepShareUrlClickListener implements View.OnClickListener {
    final SleepStatisticsActivity activity;

    SleepShareUrlClickListener(SleepStatisticsActivity sleepStatisticsActivity) {
        this.activity = sleepStatisticsActivity;
    }

    @Override
    public final void onClick(View view) {
        if (SleepStatisticsActivity.getShareBean(activity) != null) {
            // The suffix begins with &, so the URL is expected to already carry a query; for
            // example, ...?id=7 becomes ...?id=7&isWechat=false.
            AppUtils.copyToClipboard(activity, SleepStatisticsActivity.getShareUrl(activity) + "&isWechat=false");
            activity.showToastRes(R.string.copy_to_clipboard_msg);
        }
        // This runs whether or not anything was copied, so the dialog closes even when there is no
        // bean.
        SleepStatisticsActivity.getDialog(activity).dismiss();
    }
}
