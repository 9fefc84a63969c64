/*
 * Lets each row of a ListView slide left to reveal its button menu. setAdapter wraps the caller's
 * adapter in MenuAdapter, which puts every row in a SwipeMenuLayout. Touch handling finds the row
 * under the finger on down, takes over once the gesture turns into a horizontal drag, scrolls that
 * row with the finger, and on release snaps it open or shut. openRow remembers the one open row so
 * that a touch elsewhere closes it.
 */
package com.evvitix.android.utils.quote.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows can be swiped to the left to show a menu of buttons made by the
 * SwipeMenuCreator; a click on a button reports the row, the menu and the button's index. One row
 * is open at a time; the menu closes after a click unless the listener returns true.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private SwipeMenuLayout touchRow;
    private SwipeMenuLayout openRow;
    private int startScroll;

    public interface SwipeMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through unwrapped, which clears the list.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    void onMenuItemClick(SwipeMenuLayout row, int index) {
        // Without a listener the row always closes; a listener returning true keeps it open.
        boolean keepOpen = menuItemClickListener != null
                && menuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        if (!keepOpen) {
            row.swipeTo(0);
            openRow = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            // Off the rows pointToPosition gives INVALID_POSITION, so the child index turns
            // negative and getChildAt yields null. Views that are not a SwipeMenuLayout, such as
            // headers, also leave touchRow null and cannot be swiped.
            View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchRow = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
            if (openRow != null && openRow != touchRow) {
                openRow.swipeTo(0);
                openRow = null;
            }
            // Remembering the row's current offset lets a drag on an open row continue from where
            // it stands instead of jumping back to closed.
            startScroll = touchRow == null ? 0 : touchRow.getScrollX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            swiping = true;
            // Returning true takes the rest of the gesture away from the row's child views, which
            // receive a cancel, and sends it to onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // With a slop of 16 px, a move of 20 px left and 5 px down is a swipe, while 20 px left
        // and 30 px down stays a list scroll.
        return touchRow != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The check is repeated here because, when no child consumed the down event, later moves
        // reach onTouchEvent without passing through onInterceptTouchEvent.
        if (!swiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            swiping = true;
        }
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the offset. From a start of 0 and a down at x =
                // 900, a move to x = 800 scrolls the row by 100.
                touchRow.swipeTo(startScroll + (int) (downX - ev.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half of the menu's width the row opens, else it closes.
                boolean open = touchRow.getScrollX() > touchRow.getMenuWidth() / 2;
                // With a 180 px menu, an offset of 100 opens it fully and an offset of 80 closes
                // it.
                touchRow.swipeTo(open ? touchRow.getMenuWidth() : 0);
                openRow = open ? touchRow : null;
                swiping = false;
                return true;
        }
        return true;
    }

    /** Wraps each row of the caller's adapter in a SwipeMenuLayout with a fresh menu. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row;
            View content;
            if (convertView instanceof SwipeMenuLayout) {
                row = (SwipeMenuLayout) convertView;
                // A recycled row keeps the menu built when it was created and hands its old
                // content view back to the caller's adapter for reuse.
                content = adapter.getView(position, row.contentView, row);
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                // The creator runs only for newly built rows and gets no position, so every row's
                // menu comes from the same call.
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new SwipeMenuLayout(getContext(), menu, SwipeMenuListView.this);
                content = adapter.getView(position, null, row);
            }
            row.setContentView(content);
            row.position = position;
            // Resets the scroll so that a recycled row that was open does not show up open at its
            // new position.
            row.swipeTo(0);
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the wrapped adapter, so its notifyDataSetChanged reaches
            // the list.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
