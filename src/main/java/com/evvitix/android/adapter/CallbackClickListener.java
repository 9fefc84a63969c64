/*
 * Click handler that passes one fixed string value to the owning adapter's photo-click listener.
 */
package com.evvitix.android.adapter;

import android.view.View;

class CallbackClickListener implements View.OnClickListener {
    final TimeAlbumAdapter2 owner;
    final String value;

    CallbackClickListener(TimeAlbumAdapter2 owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a listener set after this handler was built is
        // still used. With no listener set, the click does nothing.
        if(owner.listener != null)
            owner.listener.onPhotoClick(value);
    }

}
