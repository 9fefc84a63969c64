/*
 * Binds and releases the activity's web layout field. The constructor looks up the view by id and
 * stores it in the target. unbind clears both references and can run only once, since a second
 * call finds no target and throws.
 */
package com.evvitix.android.ui.webview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.view.WebViewLayout;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity activity;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.activity = target;

        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webViewLayout'", WebViewLayout.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.webViewLayout = null;
    }
}
