/*
 * Mirrors the statistics web view's loading state in the activity. The progress bar shows the load
 * percentage until it reaches 100, and each page title received is copied into the title bar.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;


import app.widget.titlebar.TitleBarHelper;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticsWebChromeClient extends WebChromeClient {
    final SportStatisticsActivity activity;
    final TitleBarHelper bridge;

    StatisticsWebChromeClient(SportStatisticsActivity sportStatisticsActivity, TitleBarHelper titleBarHelper) {
        this.activity = sportStatisticsActivity;
        this.bridge = titleBarHelper;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // Only a value of exactly 100 hides the bar. A lower value, for example 40, makes it
        // visible again with progress 40, so a new load shows it again.
        if (i == 100) {
            ProgressBar progressBar = this.activity.dataBinding.progressBar;
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "dataBinding.webviewProgress");
            progressBar.setVisibility(View.GONE);
            return;
        }
        ProgressBar progressBar2 = this.activity.dataBinding.progressBar;
        Intrinsics.checkExpressionValueIsNotNull(progressBar2, "dataBinding.webviewProgress");
        progressBar2.setVisibility(View.VISIBLE);
        progressBar2 = this.activity.dataBinding.progressBar;
        Intrinsics.checkExpressionValueIsNotNull(progressBar2, "dataBinding.webviewProgress");
        progressBar2.setProgress(i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        // The title comes from the loaded page, so the screen's title follows the page's HTML
        // title.
        this.bridge.setTitle(str);
    }
}
