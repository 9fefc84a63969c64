/*
 * Web view client that hands every navigation decision to the supplied UrlInterceptor and syncs
 * cookies at the start and end of each page load. Both shouldOverrideUrlLoading overloads, the
 * request-based one and the string-based one, route to the same check. As a result, navigation
 * handling is the same whichever overload the platform calls.
 */
package com.evvitix.android.ui.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvitix.android.utils.WebHelper;

public class WebViewPageClient extends WebViewClient {
    private Activity activity;
    private WebView webView;
    private UrlInterceptor interceptor;

    public WebViewPageClient(Activity activity, WebView webView, UrlInterceptor interceptor) {
        this.activity = activity;
        this.webView = webView;
        this.interceptor = interceptor;
    }

    private boolean shouldOverrideUrl(WebView view, String url) {
        return interceptor.shouldOverrideUrl(view, url);
    }

    /**
     * Cookies are synced when a page finishes as well as when it starts, using the view's own
     * context.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        WebHelper.syncCookies(view.getContext());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebHelper.syncCookies(view.getContext());
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return super.onRenderProcessGone(view, detail);
    }

    /**
     * The request's URL is turned into a string and handled exactly as the string overload handles
     * it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrl(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverrideUrl(view, url);
    }
}
