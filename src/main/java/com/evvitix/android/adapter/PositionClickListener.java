/*
 * Marks a row as selected in its adapter, reports the 1-based position to the adapter's listener
 * (row 0 reports 1), then redraws every row so the highlight moves.
 */
package com.evvitix.android.adapter;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    final LightAdapter adapter;
    final int position;

    PositionClickListener(LightAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.setSelected(position);
        adapter.getListener().onSelect(position + 1);
        adapter.notifyDataSetChanged();
    }
}
