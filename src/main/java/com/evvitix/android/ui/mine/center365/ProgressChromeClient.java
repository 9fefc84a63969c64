/*
 * Mirrors WebView load progress into the activity's binding progress bar. A value of exactly 100
 * hides the bar, and any other value shows it and sets its progress. Title changes are only passed
 * to the base class.
 */
package com.evvitix.android.ui.mine.center365;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;


/**
 * Shows the page loading progress in the progress bar.
 */
public final class ProgressChromeClient extends WebChromeClient {
    final Center365Activity activity;

    ProgressChromeClient(Center365Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            ProgressBar progressBar = this.activity.dataBinding.webviewProgress;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progressBar, "dataBinding.webviewProgress");
            // GONE, so the bar takes no layout space once loading finishes.
            progressBar.setVisibility(View.GONE);
        } else {
            // Visibility is set again on every update, so a bar hidden by a finished load
            // reappears when a new page starts, for example progress 10 after 100.
            ProgressBar progressBar = this.activity.dataBinding.webviewProgress;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progressBar, "dataBinding.webviewProgress");
            progressBar.setVisibility(View.VISIBLE);
            ProgressBar progressBar2 = this.activity.dataBinding.webviewProgress;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progressBar2, "dataBinding.webviewProgress");
            progressBar2.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
