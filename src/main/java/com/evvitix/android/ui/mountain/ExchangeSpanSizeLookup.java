/*
 * Sets how many of the grid's 2 columns each row position takes. With 5 items, position 5, one
 * past the last item, spans both columns, and positions 0 to 4 take one each.
 */
package com.evvitix.android.ui.mountain;

import androidx.recyclerview.widget.GridLayoutManager;

class ExchangeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   final ExchangeListFragment fragment;

   ExchangeSpanSizeLookup(ExchangeListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public int getSpanSize(int position) {
      return position == this.fragment.adapter.getItemCount() ? 2 : 1;
   }
}
