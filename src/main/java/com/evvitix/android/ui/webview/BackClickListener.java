/*
 * Handles the left title button: it steps back through the web view's history while any remains,
 * and otherwise falls back to the activity's own back handling.
 */
package com.evvitix.android.ui.webview;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.webViewLayout.mWebView.canGoBack()) {
            this.activity.webViewLayout.mWebView.goBack();
        } else {
            this.activity.onBackPressed();
        }
    }
}
