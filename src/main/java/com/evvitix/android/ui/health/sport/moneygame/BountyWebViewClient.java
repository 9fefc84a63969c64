/*
 * Routes every URL navigation in the bounty WebView, from both the request-based callback and the
 * older string-based callback, to BountyDetailActivity.shouldOverrideUrl, whose boolean decides
 * whether the WebView skips loading the URL itself.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class BountyWebViewClient extends WebViewClient {
    final BountyDetailActivity activity;

    BountyWebViewClient(BountyDetailActivity bountyDetailActivity) {
        this.activity = bountyDetailActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        if (webResourceRequest != null) {
            uri = webResourceRequest.getUrl();
        } else {
            uri = null;
        }
        // String.valueOf turns a null request URL into the text "null" rather than failing, so a
        // null request still reaches shouldOverrideUrl.
        String valueOf = String.valueOf(uri);
        BountyDetailActivity bountyDetailActivity = this.activity;
        // throwNpe throws a NullPointerException for a null WebView, and the throw null after it
        // only ends the method for Java's flow rules.
        if (webView != null) {
            return BountyDetailActivity.shouldOverrideUrl(bountyDetailActivity, webView, valueOf);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        BountyDetailActivity bountyDetailActivity = this.activity;
        if (webView != null) {
            if (str != null) {
                return BountyDetailActivity.shouldOverrideUrl(bountyDetailActivity, webView, str);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
