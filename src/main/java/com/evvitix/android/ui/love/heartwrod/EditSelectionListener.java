/*
 * Relays drag events from the photo list to the edit activity. A move reorders the video frames to
 * match. A release at a non-negative position selects that photo and re-runs initAppState. Drag
 * positions are ignored.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.ui.love.heartwrod.drag.DragSwipeCallback;

class EditSelectionListener implements DragSwipeCallback.DragListener {
    final HeartwordEditActivity activity;

    EditSelectionListener(HeartwordEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragPosition(int toPosition, int y) {
    }

    @Override
    public void onReleased(int position) {
        if (position >= 0) {
            this.activity.photoAdapter.setSelectedPosition(position);
            this.activity.initAppState();
        }

    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        this.activity.videoController.moveFrame(fromPosition, toPosition);
    }
}
