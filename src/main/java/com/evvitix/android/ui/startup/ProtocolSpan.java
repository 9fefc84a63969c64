/*
 * Clickable text span on the phone verification screen that opens WebViewActivity with cust_url
 * set to a protocol page packaged with the app.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evvitix.android.ui.webview.WebViewActivity;

class ProtocolSpan extends ClickableSpan {
    final UserVerifyPhoneActivity activity;

    ProtocolSpan(UserVerifyPhoneActivity userVerifyPhoneActivity) {
        this.activity = userVerifyPhoneActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("cust_url", "file:///android_asset/app/Protocol.html");
        this.activity.startActivity(intent);
    }
}
