/*
 * Page client that manages the layout's load timeout on top of the base client. Starting a page
 * posts the timeout task and finishing cancels it. Either error callback shows the error text and
 * cancels it.
 */
package com.evvitix.android.widget.custom.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.evvitix.android.ui.webview.UrlInterceptor;
import com.evvitix.android.ui.webview.WebViewPageClient;

class WebViewLayoutClient extends WebViewPageClient {

    final WebViewLayout layout;

    WebViewLayoutClient(WebViewLayout layout, Activity activity, WebView webView, UrlInterceptor urlInterceptor) {
        super(activity, webView, urlInterceptor);
        this.layout = layout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Cancelling here stops the error view from appearing after a successful load.
        layout.handler.removeCallbacks(layout.timeoutTask);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Each start posts the same Runnable again. One removeCallbacks call clears every pending
        // copy.
        layout.handler.postDelayed(layout.timeoutTask, layout.timeoutMs);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This older callback shows the description text as it is. The overload below handles API
        // 23 and up.
        layout.showError(description);
        layout.handler.removeCallbacks(layout.timeoutTask);
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // getDescription returns a CharSequence, so it is converted with toString for showError.
        layout.showError(error.getDescription().toString());
        layout.handler.removeCallbacks(layout.timeoutTask);
    }

}
