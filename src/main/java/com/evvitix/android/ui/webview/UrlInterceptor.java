/*
 * Hook the page client calls for each navigation URL; true means the URL is consumed.
 */
package com.evvitix.android.ui.webview;

import android.webkit.WebView;

public interface UrlInterceptor {
    boolean shouldOverrideUrl(WebView view, String url);
}
