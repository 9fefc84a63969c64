/*
 * Click listener for one contact row's invite button: passes the row position to ContactAdapter2's
 * itemClickListener, when one is set, with a null parent and an id of -1.
 */
package com.evvitix.android.adapter;

import android.view.View;

class ItemClickForwarder
        implements android.view.View.OnClickListener {

    ItemClickForwarder(ContactAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.itemClickListener != null)
            owner.itemClickListener.onItemClick(null, view, position, -1);
    }

    final ContactAdapter2 owner;
    final int position;
}
