/*
 * Receives the JSON string returned by the page's getShareInfo script and parses it into a
 * SleepShareBean stored on SleepStatisticsActivity. It then starts share preparation with that
 * bean.
 */
package com.evvitix.android.ui.health.sleep;

import android.webkit.ValueCallback;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.model.SleepShareBean;
import com.evvitix.android.utils.GsonUtils;

final class ShareInfoCallback<T> implements ValueCallback<String> {
    final ShareClickHandler handler;

    ShareInfoCallback(ShareClickHandler shareClickHandler) {
        this.handler = shareClickHandler;
    }

    @Override
    public final void onReceiveValue(String result) {
        LogUtils.a("rogue", "result = " + result);
        try {
            // A parse exception stores null and shows the share error toast, so the check below
            // skips prepareShare.
            SleepStatisticsActivity.setShareBean(handler.activity, GsonUtils.fromJson(result, SleepShareBean.class));
        } catch (Exception e) {
            SleepStatisticsActivity.setShareBean(handler.activity, null);
            handler.activity.showToastRes(R.string.share_err_tips);
        }
        // The bean is read back from the activity rather than kept in a local, so prepareShare
        // gets the same stored value that later readers see.
        if (SleepStatisticsActivity.getShareBean(handler.activity) != null) {
            SleepStatisticsActivity activity = handler.activity;
            SleepShareBean shareBean = SleepStatisticsActivity.getShareBean(activity);
            SleepStatisticsActivity.prepareShare(activity, shareBean);
        }
    }
}
