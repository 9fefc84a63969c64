/*
 * When its view on LoveResponedActivity is clicked, requests the shop list from the server.
 * ShopsListCallback opens the purchase dialog with the reply.
 */
package com.evvitix.android.ui.love;

import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.ShopsBean;

import java.util.List;

final class ShopsLoadClickListener implements View.OnClickListener {
    ShopsLoadClickListener(LoveResponedActivity loveResponedActivity) {
        this.activity = loveResponedActivity;
    }

    public final void onClick(View view) {
        // This plain click listener has no debounce, so each click starts its own request.
        ApiRequests.instance.getShopList().enqueue(new ShopsListCallback(this));
    }

    final LoveResponedActivity activity;
}
