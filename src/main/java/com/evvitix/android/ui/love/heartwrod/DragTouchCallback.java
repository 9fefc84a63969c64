/*
 * Begins dragging a photo item when it is long-pressed in the edit screen's list. Long presses are
 * ignored while a recording runs. Otherwise a playing preview is paused and the photo selection is
 * cleared before the holder goes to ItemTouchHelper.startDrag.
 */
package com.evvitix.android.ui.love.heartwrod;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.ui.love.heartwrod.drag.RecyclerTouchHelper;

class DragTouchCallback extends RecyclerTouchHelper {
    final HeartwordEditActivity activity;
    final androidx.recyclerview.widget.ItemTouchHelper touchHelper;

    DragTouchCallback(HeartwordEditActivity activity, RecyclerView recyclerView, androidx.recyclerview.widget.ItemTouchHelper touchHelper) {
        super(recyclerView);
        this.activity = activity;
        this.touchHelper = touchHelper;
    }

    @Override
    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
        if (this.activity.recordImage.isRecording()) {
            return;
        }
        if (this.activity.videoController.isPlaying()) {
            this.activity.videoController.pause();
        }

        // The selection is cleared before the drag starts, so it is reset before any item changes
        // position.
        this.activity.photoAdapter.clearSelection(this.activity.photoList);
        this.touchHelper.startDrag(viewHolder);
    }
}
