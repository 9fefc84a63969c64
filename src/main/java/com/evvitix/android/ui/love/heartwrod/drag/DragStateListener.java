/*
 * Callbacks for the start, movement and end of an item drag.
 */
package com.evvitix.android.ui.love.heartwrod.drag;

public interface DragStateListener {
    void onDragStart(int fromPosition);
    void onDragMove(int toPosition);
    void onDragEnd(int toPosition);
}
