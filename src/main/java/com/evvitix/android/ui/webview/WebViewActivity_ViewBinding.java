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

        target.webViewLayout = Utils.b(source, R.id.webView, "field 'webViewLayout'", WebViewLayout.class);
    }

}
