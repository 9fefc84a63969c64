/*
 * No-op DragStateListener, so callers can override only the drag callbacks they need.
 */
package com.evvitix.android.ui.love.heartwrod.drag;

public class DragStateAdapter implements DragStateListener {
    @Override
    public void onDragStart(int fromPosition) {

    }

    @Override
    public void onDragMove(int toPosition) {

    }

    @Override
    public void onDragEnd(int toPosition) {

    }
}
