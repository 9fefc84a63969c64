/*
 * Routes each URL load in the web view to Center365Activity.handleWebUrl, and its boolean result
 * tells WebView whether the activity handled the URL itself (true) or the page should load it
 * normally. The request-based override and the string-based override both end in the same call, so
 * the same decision applies whichever one WebView invokes.
 */
package com.evvitix.android.ui.mine.center365;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Lets the activity decide how each URL is loaded.
 */
public final class ActivityWebViewClient extends WebViewClient {
    final Center365Activity activity;

    ActivityWebViewClient(Center365Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request does not throw here, because String.valueOf turns it into the text
        // "null"; a null view throws below.
        String url = String.valueOf((request != null) ? request.getUrl() : null);
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        return Center365Activity.handleWebUrl(activity, view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        if (url == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        return Center365Activity.handleWebUrl(activity, view, url);
    }
}
