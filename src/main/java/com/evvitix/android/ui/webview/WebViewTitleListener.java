/*
 * Copies each page title reported by the web layout into the activity's title bar.
 */
package com.evvitix.android.ui.webview;

import com.evvitix.android.widget.custom.view.WebViewLayout;

class WebViewTitleListener implements WebViewLayout.TitleListener {
    final WebViewActivity activity;

    WebViewTitleListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleReceived(String title) {
        this.activity.setTitle(title);
    }
}
