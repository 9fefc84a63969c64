/*
 * Turns RecyclerView touches into item taps and long presses. Every event seen in
 * onInterceptTouchEvent and onTouchEvent goes to a GestureDetectorCompat. Its listener finds the
 * child view under the touch point and passes that item's ViewHolder to the public onItemClick or
 * onItemLongPress hooks.
 */
package com.evvitix.android.ui.love.heartwrod.drag;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchHelper implements RecyclerView.OnItemTouchListener {
    
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;
    
    public RecyclerTouchHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }
    
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so the RecyclerView keeps handling scrolls
        // while the detector only observes events.
        return false;
    }
    
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }
    
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    
    }
    
    /**
     * 监听手势
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // Touches outside every item find no child view and are ignored.
            if (view != null) {
                RecyclerView.ViewHolder v = recyclerView.getChildViewHolder(view);
                onItemClick(v);
            }
            return true;
        }
        
        @Override
        public void onLongPress(MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder v = recyclerView.getChildViewHolder(view);
                onItemLongPress(v);
            }
        }
    }
    
    /**
     * item 长按
     *
     * @param v 当前操作的v
     */
    public void onItemLongPress(RecyclerView.ViewHolder v) {
        throw null;
    }
    
    /**
     * item 点击
     */
    public void onItemClick(RecyclerView.ViewHolder v) {
    
    }
}
