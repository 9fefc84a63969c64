/*
 * Hides the detail activity's loading indicator once the WebView reports that its page has
 * finished loading.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ApplyDetailChromeClient extends WebChromeClient {
    final ApplyDetailActivity activity;

    ApplyDetailChromeClient(ApplyDetailActivity applyDetailActivity) {
        this.activity = applyDetailActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress reaches 100 only when loading completes, so values such as 40 or 80 leave the
        // indicator showing.
        if (newProgress == 100) {
            this.activity.dismissLoading();
        }
    }
}
