package com.evvitix.android.ui.love.heartwrod;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.ui.love.heartwrod.drag.RecyclerTouchHelper;

/**
 * Long press starts a drag through the touch helper, unless a recording is running.
 */
class DragTouchCallback extends RecyclerTouchHelper {
    final HeartwordEditActivity activity;
    final androidx.recyclerview.widget.A touchHelper;

    DragTouchCallback(HeartwordEditActivity activityVar, RecyclerView viewVal, androidx.recyclerview.widget.A helperVal) {
        super(viewVal);
        this.activity = activityVar;
        this.touchHelper = helperVal;
    }

    @Override
    public void onItemLongPress(RecyclerView.v holderVal) {
        if (this.activity.recordImage.isRecording()) {
            return;
        }
        // Playback is paused before dragging so the order does not change under running video.
        if (this.activity.videoController.isPlaying()) {
            this.activity.videoController.pausePlayback();
        }

        // The adapter is prepared with the current photo list before the drag begins.
        this.activity.photoAdapter.prepareDrag(this.activity.photoList);
        this.touchHelper.b(holderVal);
    }
}
