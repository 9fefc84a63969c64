/*
 * Tracks a dragged photo's adapter position and whether it is over the publish bar, then refreshes
 * the publish button. On a release with a negative position, a highlighted item is removed and the
 * bottom bar is hidden.
 */
package com.evvitix.android.ui.love.timealbum;

import com.evvitix.android.ui.love.heartwrod.drag.DragSwipeCallback;
import com.blankj.utilcode.util.LogUtils;

class PhotoDragListener implements DragSwipeCallback.DragListener {

    final LoverTimePublishActivity activity;

    PhotoDragListener(LoverTimePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReleased(int position) {
        // Only a negative release position ends the drag here; a release with a non-negative
        // position changes nothing.
        if (position < 0) {
            if (activity.isHighlighted) {
                // dragPosition holds the last adapter position reported by onDragPosition, used
                // here as the index to remove.
                activity.adapter.removeAt(activity.dragPosition);
                activity.refreshState();
            }
            activity.hideBottomBar();
        }
    }

    @Override
    public void onItemMoved(int from, int to) {
    }

    @Override
    public void onDragPosition(int toPosition, int y) {
        LogUtils.a("onItemDrag position = " + toPosition + " , height = " + y);
        activity.dragPosition = toPosition;
        // The item is highlighted when the reported y is at or below the publish bar's top, e.g.
        // top 1200 with y 1250 highlights and y 1100 does not.
        if (y >= activity.publishBar.getTop()) {
            activity.isHighlighted = true;
        } else {
            activity.isHighlighted = false;
        }
        activity.updatePublishButton();
    }
}
