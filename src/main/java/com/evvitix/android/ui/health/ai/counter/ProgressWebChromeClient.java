package com.evvitix.android.ui.health.ai.counter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;


import app.widget.titlebar.TitleBarHelper;

/**
 * Reports WebView loading to NoFeelTecStatisticsActivity's progress bar and passes each page title
 * received to the title bar helper.
 */
public final class ProgressWebChromeClient extends WebChromeClient {
    final NoFeelTecStatisticsActivity activity;
    final TitleBarHelper titleCallback;

    ProgressWebChromeClient(NoFeelTecStatisticsActivity tecStatisticsActivity, TitleBarHelper titleBarHelper) {
        this.activity = tecStatisticsActivity;
        this.titleCallback = titleBarHelper;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only exactly 100 hides the bar. A value of 40 shows it with progress 40, and the next
        // change to 100 hides it.
        if (newProgress == 100) {
            ProgressBar progressBar = activity.binding.progressBar;
            progressBar.setVisibility(View.GONE);
        } else {
            ProgressBar progressBar = activity.binding.progressBar;
            progressBar.setVisibility(View.VISIBLE);
            ProgressBar progressBar2 = activity.binding.progressBar;
            // Progress is set after the bar is made visible, so a bar hidden by an earlier page
            // shows the new value at once.
            progressBar2.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.titleCallback.setTitle(title);
    }
}
