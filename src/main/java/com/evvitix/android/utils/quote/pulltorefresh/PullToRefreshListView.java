/*
 * Wraps a ListView in PullToRefreshBase and watches its scrolling: whenever a scroll callback
 * finds the last row on screen, it calls onEndReached and then passes the same callback on to the
 * listener stored by setOnScrollListener. The inner scroll listener is installed once in the
 * constructor, so callers never replace it.
 */
package com.evvitix.android.utils.quote.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * PullToRefreshBase around a ListView: reaching the last row asks for the next page.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private AbsListView.OnScrollListener scrollListener;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row is visible when first plus visible reaches the total. For example,
                // rows 10 to 14 of 15 give 10 + 5 >= 15. An empty list never counts, and the call
                // repeats on every callback while the end stays visible.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    onEndReached();
                }
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }
}
