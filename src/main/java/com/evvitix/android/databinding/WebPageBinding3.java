/*
 * Base binding for a page with a WebView and its ProgressBar. A concrete subclass finds both views
 * and passes them to this constructor, and callers then reach them through the two public final
 * fields.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a web page with its loading progress bar.
 */
public abstract class WebPageBinding3 extends ViewDataBinding {
    public final WebView webview;
    public final ProgressBar webviewProgress;

    protected WebPageBinding3(Object bindingComponent, View root, int localFieldCount, WebView webview, ProgressBar webviewProgress) {
        super(bindingComponent, root, localFieldCount);
        this.webview = webview;
        this.webviewProgress = webviewProgress;
    }

}
