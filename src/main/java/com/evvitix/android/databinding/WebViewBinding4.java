/*
 * Base binding for the bounty detail page. A concrete subclass finds the ProgressBar and WebView
 * and hands them up, in that order, and callers reach them through the public final fields.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the bounty detail web page.
 */
public abstract class WebViewBinding4 extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final WebView webview;

    protected WebViewBinding4(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.webview = webview;
    }

}
