/*
 * Delete-button handler for PhotoGridAdapter cells. It forwards the tap to the adapter's item
 * listener with id -1 and a null parent.
 */
package com.evvitix.android.adapter;

import android.view.View;

class ItemClickNegativeListener implements android.view.View.OnClickListener {
    final PhotoGridAdapter adapter;
    final int position;

    ItemClickNegativeListener(PhotoGridAdapter photoGridAdapter, int position) {
        this.adapter = photoGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no listener has been set.
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(null, view, this.position, -1L);
        }
    }
}
