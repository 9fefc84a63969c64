/*
 * Forwards a tap on a strip cell to an AdapterView-style item listener, if one was given.
 */
package com.evvitix.android.adapter;

import android.view.View;
import android.widget.AdapterView;

class BarturnItemClickListener implements View.OnClickListener {
    final BarturnRecyclerAdapter.BarturnViewHolder holder;
    final BarturnRecyclerAdapter adapter;
    final AdapterView.OnItemClickListener listener;


    BarturnItemClickListener(BarturnRecyclerAdapter.BarturnViewHolder holder, BarturnRecyclerAdapter adapter, AdapterView.OnItemClickListener listener) {
        this.holder = holder;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            // The parent is null, and the position is read from the holder at click time, so it is
            // the last bound strip position. The id argument is the tapped view's id.
            this.listener.onItemClick((AdapterView<?>) null, v, holder.position, v.getId());
        }
    }
}
