/*
 * Item click handler for the photo adapter. Each tap toggles the preview dialog's bars between
 * shown and hidden.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.view.View;

 class PhotoViewClickListener implements View.OnClickListener {
    final PhotoPreviewDialog photoDialog;

    PhotoViewClickListener(PhotoPreviewDialog photoDialog) {
        this.photoDialog = photoDialog;
    }

    @Override
    public void onClick(View view) {
        photoDialog.toggleControls();
    }
}
