/*
 * Click handler on LoginByWechatActivity that opens the bundled Protocol.html asset in
 * WebViewActivity through the cust_url extra.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.webview.WebViewActivity;

final class ProtocolLinkClickListener implements View.OnClickListener {

    final LoginByWechatActivity activity;

    ProtocolLinkClickListener(LoginByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Uses the same asset path as ProtocolClickableSpan.
        intent.putExtra("cust_url", "file:///android_asset/app/Protocol.html");
        activity.startActivity(intent);
    }
}
