/*
 * Handles drag reordering and swipe removal for a RecyclerView through ItemTouchHelper, sending
 * data changes to an AdapterCallback and progress to an optional DragListener. Long-press drag is
 * off, so a drag must be started explicitly. A held item is enlarged, faded and shows a badge with
 * its 1-based position. onMove updates the badges, and clearView restores the look and reports the
 * final position using hasMoved and toPosition.
 */
package com.evvitix.android.ui.love.heartwrod.drag;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;

/**
 * 拖拽滑动监听回调
 */
public class DragSwipeCallback extends ItemTouchHelper.Callback {
    
    /**
     * Set by onMove and cleared in clearView, so onReleased fires from clearView only when the
     * item changed position.
     */
    private boolean hasMoved = false;
    /**
     * originalBackground and originalColor are captured once, from the first selected item, and
     * reused for every later item; -1 in originalColor means no color was recorded.
     */
    private Drawable originalBackground = null;
    private int originalColor = -1;
    
    /**
     * onMove is called for each single drag step; removeAt receives the adapter position of a
     * swiped item.
     */
    public interface AdapterCallback {
        void onMove(int fromPos, int toPos);
        
        void removeAt(int position);
    }
    
    private AdapterCallback adapterCallback;
    private DragListener moveListener;
    
    public DragSwipeCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }
    
    /**
     * onDragPosition reports the dragged item's bottom edge on each frame; onReleased gets the
     * final position, or -1 when the selection goes idle.
     */
    public interface DragListener {
        void onDragPosition(int toPosition, int y);
        
        void onReleased(int toPosition);
        
        void onItemMoved(int fromPosition, int toPosition);
    }
    
    public DragSwipeCallback setMoveListener(DragListener l) {
        this.moveListener = l;
        return this;
    }
    
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
    
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
    
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        final int swipeFlags;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid items can be dragged in all four directions and are never swiped.
        if (layoutManager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else if (layoutManager instanceof LinearLayoutManager) {
            final int linearLayoutOrientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // A horizontal list drags along its axis and swipes across it, and a vertical list
            // does the reverse: UP|DOWN to drag, LEFT|RIGHT to swipe.
            if (linearLayoutOrientation == LinearLayoutManager.HORIZONTAL) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else if (linearLayoutOrientation == LinearLayoutManager.VERTICAL) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = 0;
                swipeFlags = 0;
            }
        } else {
            // Any other layout manager gets no flags, so its items can be neither dragged nor
            // swiped.
            dragFlags = 0;
            swipeFlags = 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }
    
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        hasMoved = true;
        this.toPosition = toPosition;
        LogUtils.a("onMove toPosition = " + toPosition + " , fromPosition = " + fromPosition);
        final RecyclerView.ViewHolder sourceViewHolder = recyclerView.findViewHolderForAdapterPosition(fromPosition);
        final RecyclerView.ViewHolder currentViewHolder = recyclerView.findViewHolderForAdapterPosition(toPosition);
        // The displaced item hides its badge, while the dragged item shows its new 1-based
        // position; a move to index 2 displays 3.
        if (currentViewHolder.itemView.findViewById(R.id.iv_num_layout) != null && currentViewHolder.itemView.findViewById(R.id.tv_num) != null) {
            currentViewHolder.itemView.findViewById(R.id.iv_num_layout).setVisibility(View.GONE);
            currentViewHolder.itemView.findViewById(R.id.tv_num).setVisibility(View.GONE);
        }
        View numLayout = sourceViewHolder.itemView.findViewById(R.id.iv_num_layout);
        TextView tvNum = (TextView) sourceViewHolder.itemView.findViewById(R.id.tv_num);
        if (numLayout != null) {
            numLayout.setVisibility(View.VISIBLE);
        }
        if (tvNum != null) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(String.valueOf(toPosition + 1));
        }
        // Returning true tells ItemTouchHelper the move was applied, so the adapter callback must
        // update its data for this step.
        adapterCallback.onMove(fromPosition, toPosition);
        if (moveListener != null) {
            moveListener.onItemMoved(fromPosition, toPosition);
        }
        return true;
    }
    
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (moveListener != null) {
            // y is the RecyclerView's top plus the item's bottom plus the drag offset: top 100,
            // bottom 300 and dY 40 give 440.
            int top = recyclerView.getTop();
            int bottom = viewHolder.itemView.getBottom();
            moveListener.onDragPosition(viewHolder.getAdapterPosition(), (int) (bottom + dY + top));
        }
        //滑动事件
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            //计算透明度
            float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // Swipe frames skip super, so this translation replaces the default one.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
    
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        LogUtils.a("onSelectedChanged == actionState = " + actionState);
        // At IDLE, ItemTouchHelper passes a null viewHolder, so this branch does not touch it.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (moveListener != null) {
                moveListener.onReleased(-1);
            }
        } else {
            // A null background is recorded as a transparent color instead of a drawable.
            if (originalBackground == null && originalColor == -1) {
                Drawable background = viewHolder.itemView.getBackground();
                if (background == null) {
                    originalColor = android.graphics.Color.TRANSPARENT;
                } else {
                    originalBackground = background;
                }
            }
            // When a color was recorded, originalBackground stays null, so this call clears the
            // drawable.
            viewHolder.itemView.setBackground(originalBackground);
            View numLayout = viewHolder.itemView.findViewById(R.id.iv_num_layout);
            TextView tvNum = (TextView) viewHolder.itemView.findViewById(R.id.tv_num);
            if (numLayout != null) {
                numLayout.setVisibility(View.VISIBLE);
            }
            if (tvNum != null) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(String.valueOf(viewHolder.getAdapterPosition() + 1));
            }
            // The held item is scaled to 115% and made 70% opaque until clearView resets it.
            viewHolder.itemView.setScaleX(1.15f);
            viewHolder.itemView.setAlpha(0.7f);
            viewHolder.itemView.setScaleY(1.15f);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
    
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1);
        // Light gray is the fallback; a captured drawable or color below replaces it.
        viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        if (viewHolder.itemView.findViewById(R.id.iv_num_layout) != null) {
            viewHolder.itemView.findViewById(R.id.iv_num_layout).setVisibility(View.GONE);
            viewHolder.itemView.findViewById(R.id.tv_num).setVisibility(View.GONE);
        }
        viewHolder.itemView.setScaleX(1);
        viewHolder.itemView.setScaleY(1);
        if (originalBackground != null) {
            viewHolder.itemView.setBackgroundDrawable(originalBackground);
        }
        if (originalColor != -1) {
            viewHolder.itemView.setBackgroundColor(originalColor);
        }
        // A swipe or a selection that never moved skips the release report.
        if (hasMoved && moveListener != null) {
            moveListener.onReleased(toPosition);
        }
        hasMoved = false;
    }
    
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        adapterCallback.removeAt(position);
    }
    
    private int toPosition;
}
