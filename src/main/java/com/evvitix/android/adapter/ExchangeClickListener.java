/*
 * Click handler for the exchange card of MountainAdapter: any click opens ExchangeActivity from
 * the adapter's context.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.ui.mountain.ExchangeActivity;

final class ExchangeClickListener implements View.OnClickListener {
    final MountainAdapter adapter;
    final int position;

    @Override
    public final void onClick(View it) {
        // Only the adapter's context is needed to open the screen; the clicked view plays no part.
        ExchangeActivity.Companion.start(this.adapter.getContext());
    }

    ExchangeClickListener(MountainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
