/*
 * Click handler that opens the bundled Protocol.html page in WebViewActivity, passing the page
 * address in the cust_url extra.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.webview.WebViewActivity;

final class OpenProtocolClickListener implements View.OnClickListener {
    final LoginOrRegistActivity activity;

    OpenProtocolClickListener(LoginOrRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("cust_url", "file:///android_asset/app/Protocol.html");
        this.activity.startActivity(intent);
    }
}
