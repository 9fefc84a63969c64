/*
 * Drives the bounty detail page's progress bar and title from WebView events. Below 100 percent
 * the bar is shown and tracks progress. At 100 the bar is hidden, and if the screen was opened
 * with the extra create set to true, a success modal script runs once, guarded by the activity's
 * shouldRefresh flag. Page titles are forwarded to the title bar helper.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.widget.titlebar.TitleBarHelper;


import kotlin.jvm.internal.Intrinsics;

public final class BountyWebChromeClient extends WebChromeClient {
    final BountyDetailActivity activity;
    final TitleBarHelper listener;

    BountyWebChromeClient(BountyDetailActivity bountyDetailActivity, TitleBarHelper titleListener) {
        this.activity = bountyDetailActivity;
        this.listener = titleListener;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // Only a full load of 100 counts as done, and any lower value, including 0, shows the bar.
        if (i == 100) {
            ProgressBar progressBar = this.activity.binding.progressBar;
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "dataBinding.webviewProgress");
            // The hidden bar takes up no layout space.
            progressBar.setVisibility(View.GONE);
            Intent intent = this.activity.getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            // Each step checks for null before it is used, because an Intent with no extras
            // returns null and a missing key returns null.
            if (!(intent.getExtras() == null)) {
                Intent intent2 = this.activity.getIntent();
                Intrinsics.checkExpressionValueIsNotNull(intent2, "intent");
                if (!(intent2.getExtras().get("create") == null)) {
                    Intent intent3 = this.activity.getIntent();
                    Intrinsics.checkExpressionValueIsNotNull(intent3, "intent");
                    // areEqual matches only a Boolean true, so a missing key or the string "true"
                    // does not trigger the modal. Setting shouldRefresh afterwards keeps later
                    // page loads from showing it again.
                    if (Intrinsics.areEqual(intent3.getExtras().get("create"), Boolean.valueOf(true)) && !BountyDetailActivity.getShouldRefresh(this.activity)) {
                        this.activity.binding.webview.loadUrl("javascript:showSuccessModal(0)");
                        BountyDetailActivity.setShouldRefresh(this.activity, true);
                    }
                }
            }
        } else {
            ProgressBar progressBar2 = this.activity.binding.progressBar;
            Intrinsics.checkExpressionValueIsNotNull(progressBar2, "dataBinding.webviewProgress");
            progressBar2.setVisibility(View.VISIBLE);
            ProgressBar progressBar3 = this.activity.binding.progressBar;
            Intrinsics.checkExpressionValueIsNotNull(progressBar3, "dataBinding.webviewProgress");
            progressBar3.setProgress(i);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        this.listener.setTitle(str);
    }
}
