/*
 * Tap handler for a VipAdapter row that passes the row position and its UserVip to the adapter's
 * listener. The listener is called without a null check, so one must be set before rows are
 * tapped.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.UserVip;

final class VipClickListener implements View.OnClickListener {
    final VipAdapter adapter;
    final int position;
    final UserVip vip;

    VipClickListener(VipAdapter vipAdapter, int position, UserVip userVip) {
        this.adapter = vipAdapter;
        this.position = position;
        this.vip = userVip;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getListener().onItemClick(this.position, this.vip);
    }
}
