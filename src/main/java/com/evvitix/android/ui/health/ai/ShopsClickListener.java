/*
 * Handles a tap by requesting the shop list. enqueue hands the request off, and
 * ShopsResultCallback shows the result once it arrives.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

import com.evvitix.android.api.ApiRequests;

final class ShopsClickListener
        implements View.OnClickListener {
    final SmellWhiteActivity activity;

    ShopsClickListener(SmellWhiteActivity smellWhiteActivity) {
        activity = smellWhiteActivity;
    }

    @Override
    public final void onClick(View view) {
        ApiRequests.instance.getShopList().enqueue(new ShopsResultCallback(this));
    }
}
