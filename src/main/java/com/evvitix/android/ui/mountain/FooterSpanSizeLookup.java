/*
 * Gives both grid columns to the row whose position equals the adapter's item count; with 6 items,
 * position 6 spans 2 while positions 0 to 5 take one each.
 */
package com.evvitix.android.ui.mountain;

import androidx.recyclerview.widget.GridLayoutManager;

class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ExchangeGoodsFragment fragment;

    FooterSpanSizeLookup(ExchangeGoodsFragment exchangeGoodsFragment) {
        this.fragment = exchangeGoodsFragment;
    }

    @Override
    public int getSpanSize(int position) {
        if (position == this.fragment.adapter.getItemCount()) {
            return 2;
        }
        return 1;
    }
}
