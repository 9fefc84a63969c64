/*
 * Clickable span on the registration screen that opens the bundled Protocol.html asset in
 * WebViewActivity, passing the address in the cust_url extra.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evvitix.android.ui.webview.WebViewActivity;

class ProtocolClickableSpan extends ClickableSpan {

    final UserRegistOrFindPwActivity activity;

    ProtocolClickableSpan(UserRegistOrFindPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("cust_url", "file:///android_asset/app/Protocol.html");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the underline is switched off. super.updateDrawState is not called, so this span
        // sets no link color.
        ds.setUnderlineText(false);
    }
}
