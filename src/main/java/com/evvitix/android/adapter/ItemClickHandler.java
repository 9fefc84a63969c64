/*
 * Forwards a photo grid cell click to PhotoGridAdapter2's itemClickListener, if one is set. It
 * passes a null parent, the clicked view, the position fixed at creation and an id of -1.
 */
package com.evvitix.android.adapter;

import android.view.View;

class ItemClickHandler implements View.OnClickListener {
    final PhotoGridAdapter2      owner;
    final int                    position;

    ItemClickHandler(PhotoGridAdapter2 owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(null, view, position, -1L);
        }
    }
}
