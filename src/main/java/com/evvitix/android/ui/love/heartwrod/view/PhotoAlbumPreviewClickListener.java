/*
 * On click, picks the preview's animation state from its expanded flag and posts the preview
 * itself as a Runnable.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.view.View;

class PhotoAlbumPreviewClickListener implements View.OnClickListener {

    final PhotoAlbumPreviewView previewView;

    PhotoAlbumPreviewClickListener(PhotoAlbumPreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public void onClick(View view) {
        previewView.animationState = previewView.expanded ? 1 : 2;
        // The preview's run is queued on the UI thread and runs after this click returns, reading
        // the new state.
        previewView.post(previewView);
    }
}
