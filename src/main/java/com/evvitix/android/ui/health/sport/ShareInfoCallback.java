/*
 * Receives the page script's share info and parses it into the activity's share bean. When a bean
 * results, it starts the flow that builds the share link and shows the share sheet.
 */
package com.evvitix.android.ui.health.sport;

import android.webkit.ValueCallback;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.model.SportShareBean;
import com.evvitix.android.utils.GsonUtils;

import kotlin.jvm.internal.Intrinsics;

final class ShareInfoCallback<T> implements ValueCallback<String> {
    final ShareButtonClick shareClick;

    ShareInfoCallback(ShareButtonClick shareButtonClick) {
        this.shareClick = shareButtonClick;
    }

    // Receives the share info JSON returned by the page script
    @Override
    public final void onReceiveValue(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("result = ");
        sb.append(str);
        LogUtils.a("rogue", sb.toString());
        try {
            // A parse exception clears the bean and shows an error toast. A parse that yields null
            // also clears it, but shows no toast.
            SportStatisticsActivity.setShareBean(this.shareClick.activity, GsonUtils.fromJson(str, SportShareBean.class));
        } catch (Exception e) {
            SportStatisticsActivity.setShareBean(this.shareClick.activity, null);
            this.shareClick.activity.showToastRes(R.string.get_share_link_error);
        }
        // The sheet opens only when a bean is stored, so a failed or empty result stops here
        // without showing any sheet.
        if (SportStatisticsActivity.getShareBean(this.shareClick.activity) != null) {
            SportStatisticsActivity sportStatisticsActivity = this.shareClick.activity;
            SportShareBean shareBean = SportStatisticsActivity.getShareBean(sportStatisticsActivity);
            if (shareBean != null) {
                SportStatisticsActivity.showShare(sportStatisticsActivity, shareBean);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
