/*
 * Whole-cell handler for PhotoGridAdapter that reports the tap to the adapter's item listener with
 * id 1, which is how the listener tells it apart from a delete tap (-1).
 */
package com.evvitix.android.adapter;

import android.view.View;

class ItemClickPositiveListener implements android.view.View.OnClickListener {
    final PhotoGridAdapter adapter;
    final int position;

    ItemClickPositiveListener(PhotoGridAdapter photoGridAdapter, int position) {
        this.adapter = photoGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(null, view, this.position, 1L);
        }
    }
}
