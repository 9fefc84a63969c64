/*
 * Sends the sign-result request on each click. The response goes to a SignResultCallback, which
 * keeps this listener to reach the ToolActivity.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.api.ApiRequests;

final class SignClickListener implements View.OnClickListener {
    final ToolActivity activity;

    SignClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ApiRequests.instance.getSignResult().enqueue(new SignResultCallback(this));
    }
}
