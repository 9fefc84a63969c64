/*
 * Title-bar share button of the statistics screen. It calls the page script for share info with
 * the argument 'sport', and ShareInfoCallback receives the returned string.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class ShareButtonClick extends DebouncedClickListener {
    final SportStatisticsActivity activity;

    ShareButtonClick(SportStatisticsActivity sportStatisticsActivity) {
        super();
        this.activity = sportStatisticsActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        this.activity.dataBinding.webView.evaluateJavascript("javascript:getShareInfo('sport')", new ShareInfoCallback<>(this));
    }
}
