/*
 * Places a view made by the subclass in a vertical LinearLayout and keeps a refreshing flag that
 * gates load-more requests. onEndReached starts a request only when the mode is PULL_FROM_END, no
 * request is running and a listener is set, and onRefreshComplete opens the gate again. The caller
 * must call onRefreshComplete after each request, or no further request ever starts.
 */
package com.evvitix.android.utils.quote.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A container around a scrolling view (getRefreshableView) that asks its listener for more data
 * when the user reaches the end, while the mode allows it; the caller ends the refresh with
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** No refreshing. */
        DISABLED,
        /** Refresh (load more) when the end of the list is reached. */
        PULL_FROM_END
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLoadMoreListener<V extends View> {
        void onLoadMore(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    /**
     * Starts as DISABLED, so nothing is requested until setMode enables it.
     */
    private Mode mode = Mode.DISABLED;
    private boolean showIndicator = true;
    private boolean refreshing;
    /**
     * onEndReached calls only onPullUpToRefresh on this listener.
     */
    private OnRefreshListener2<T> refreshListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Runs inside the superclass constructor, before the subclass's fields are initialised, so
        // createRefreshableView must not depend on those fields.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        // Clears the flag whether or not a request was running; calling it early lets the next
        // end-of-list start a new request.
        refreshing = false;
    }

    /** Called by the subclass when the end of its content is in view. */
    protected void onEndReached() {
        if (mode == Mode.PULL_FROM_END && !refreshing && refreshListener != null) {
            // Set before the listener runs, so reaching onEndReached again from inside the
            // listener cannot start a second request.
            refreshing = true;
            refreshListener.onPullUpToRefresh(this);
        }
    }
}
