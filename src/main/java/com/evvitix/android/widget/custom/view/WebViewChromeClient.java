/*
 * Chrome client that drives the layout's progress bar from load progress and forwards page titles
 * to the layout's title listener when one is set.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {

    final WebViewLayout layout;

    WebViewChromeClient(WebViewLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any lower value, for example 40, shows the bar and sets its
        // progress to 40.
        if (newProgress == 100) {
            layout.mWebProgress.setVisibility(View.GONE);
        } else {
            layout.mWebProgress.setVisibility(View.VISIBLE);
            layout.mWebProgress.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (layout.titleListener != null) {
            layout.titleListener.onTitleReceived(title);
        }
    }

}
