package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

/**
 * Debounced, so quick repeated taps do not send several requests for share info.
 */
public final class ShareClickHandler extends DebouncedClickListener {
    final SleepStatisticsActivity activity;

    ShareClickHandler(SleepStatisticsActivity sleepStatisticsActivity) {
        this.activity = sleepStatisticsActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        // Ask the page for its share data; the result arrives as a JSON string
        this.activity.binding.webView.evaluateJavascript("javascript:getShareInfo('sleep')", new ShareInfoCallback<>(this));
    }
}
