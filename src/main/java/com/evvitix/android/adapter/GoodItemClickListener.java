/*
 * On click, looks up the goods entry at the position given at bind time in the adapter's current
 * list, and opens its detail screen by its jewel id.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.ui.mountain.GoodDetailActivity;

final class GoodItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        GoodDetailActivity.Launcher.start(this.adapter.getContext(), this.adapter.getGoods().get(this.position).getJewelId());
    }

    final LatelyGoodsAdapter adapter;

    GoodItemClickListener(LatelyGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final int position;
}
