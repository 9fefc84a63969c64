/*
 * Forwards a tap on a remind row's cancel button to RemindAdapter's item listener. It reads the
 * listener at click time, passes the row position with a null parent view and id -1, and does
 * nothing when no listener is set.
 */
package com.evvitix.android.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final RemindAdapter adapter;
    final int position;

    ItemClickListener(RemindAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(null, v, position, -1);
        }
    }
}
