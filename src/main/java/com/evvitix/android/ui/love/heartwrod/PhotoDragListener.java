/*
 * Forwards drag callbacks from the edit list to the activity. Each intermediate move is mirrored
 * in the video controller at once, and the release refreshes the whole photo list. onDragPosition
 * is empty, so pointer movement alone changes nothing.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.ui.love.heartwrod.drag.DragSwipeCallback;

/**
 * Keeps the video frames in the photo order while a photo is dragged in the edit list; the
 * adapter has already moved the photo in MyApp.instance.queuedIds.
 */
class PhotoDragListener implements DragSwipeCallback.DragListener {
    final HeartwordEditActivity activity;

    PhotoDragListener(HeartwordEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragPosition(int toPosition, int y) {
    }

    @Override
    public void onReleased(int toPosition) {
        // A real drop renumbers the badges; the composed media no longer matches the order.
        if (toPosition >= 0) {
            activity.photoAdapter.notifyDataSetChanged();
            activity.initAppState();
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Indices are passed through unchanged, so the controller's frames must be in the same
        // order and number as the photos.
        activity.videoController.moveFrame(fromPosition, toPosition);
    }
}
