/*
 * Row click handler for UserProdAdapter3: it records its row as the selected position, then
 * redraws every row so the old check mark clears and the new one shows.
 */
package com.evvitix.android.adapter;

import android.view.View;

final class PositionClickListener2 implements View.OnClickListener {
    final UserProdAdapter3 adapter;
    final int position;

    PositionClickListener2(UserProdAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.setSelectedPosition(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
