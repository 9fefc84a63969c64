/*
 * Binds WebViewLayout's views by id at construction. It fills the WebView, progress bar and error
 * layout fields and gives the refresh button a debounced listener that calls the layout's onClick.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;

public class WebViewLayout_ViewBinding implements Unbinder {

    private WebViewLayout target;

    private View clickedView;

    public WebViewLayout_ViewBinding(WebViewLayout target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has a different type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mWebProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mWebProgress'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", ErrorLayout.class);
        clickedView = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
        clickedView.setOnClickListener(new WebViewLayoutClickListener(this, target));
    }

    @Override
    public void unbind() {
    }

}
