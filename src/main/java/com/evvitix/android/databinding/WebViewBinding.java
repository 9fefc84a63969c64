/*
 * Abstract holder of a WebView and its ProgressBar, set once by the constructor in that order.
 * WebPageBinding2 supplies them from its layout slots 2 and 1.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    // views
    public final android.webkit.WebView webView;
    public final android.widget.ProgressBar progressBar;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount
        , android.webkit.WebView webView
        , android.widget.ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.progressBar = progressBar;
    }

}
