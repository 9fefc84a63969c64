/*
 * Mirrors web page loading on SleepStatisticsActivity: the progress bar follows the load
 * percentage, and the title bar shows the page's title.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;


import app.widget.titlebar.TitleBarHelper;

public final class SleepWebChromeClient extends WebChromeClient {
    final SleepStatisticsActivity activity;
    final TitleBarHelper titleBar;

    SleepWebChromeClient(SleepStatisticsActivity sleepStatisticsActivity, TitleBarHelper titleBar) {
        this.activity = sleepStatisticsActivity;
        this.titleBar = titleBar;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // At 100 the bar is hidden; any lower value makes it visible and sets its progress, so a
        // new load reporting, say, 10 shows the bar again at 10.
        if (i == 100) {
            ProgressBar progressBar = activity.binding.progressBar;
            progressBar.setVisibility(View.GONE);
            return;
        }
        ProgressBar progressBar2 = activity.binding.progressBar;
        progressBar2.setVisibility(View.VISIBLE);
        ProgressBar progressBar3 = activity.binding.progressBar;
        progressBar3.setProgress(i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // The title bar shows each title the page reports, replacing the one shown before.
        this.titleBar.setTitle(title);
    }
}
