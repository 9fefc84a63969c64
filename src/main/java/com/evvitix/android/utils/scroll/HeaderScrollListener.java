/*
 * Turns list scrolling into header state: it installs itself as the list's only scroll listener
 * and forwards both callbacks to an optional external listener. On each scroll event it records
 * the height and top of the first visible child, keyed by position. From those records it
 * estimates how far content has scrolled past the top. A SwipeRefreshLayout is enabled only at
 * distance 0, and distance divided by the header height, clamped to 0..1, goes to the progress
 * listener.
 */
package com.evvitix.android.utils.scroll;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HeaderScrollListener implements AbsListView.OnScrollListener {
    public interface HeaderProgressListener {
        void onProgress(float progress);
    }

    /**
     * Keyed by adapter position; an entry appears only once that position has been the first
     * visible child, and entries are kept for the listener's lifetime.
     */
    private SparseArray<ItemOffsetStub> itemOffsets;

    private int currentPage;

    private AbsListView listView;

    private AbsListView.OnScrollListener externalScrollListener;

    private SwipeRefreshLayout refreshLayout;

    private View headerView;
    private HeaderProgressListener progressListener;

    private boolean refreshEnabled;


    public HeaderScrollListener(AbsListView listView) {
        this.itemOffsets = new SparseArray<>(0);
        this.currentPage = 0;
        this.refreshEnabled = true;

        this.listView = listView;
        // AbsListView keeps a single scroll listener, so this replaces any earlier one; use
        // setExternalScrollListener to keep receiving events.
        this.listView.setOnScrollListener(this);
    }

    /**
     * 获取HeaderView的滚出的距离
     *
     * @return 滚出的距离
     */
    private int getScrollDistance() {
        // Example: heights 200 and 150 recorded for positions 0 and 1, and position 2 at top -40,
        // give 200 + 150 + 40 = 390; positions never recorded, such as rows skipped by a fast
        // fling, add 0.
        int distance = 0;

        for (int i = 0; i < currentPage; i++) {
            ItemOffsetStub offset = itemOffsets.get(i);
            distance += (offset != null ? offset.height : 0);
        }

        // An unrecorded current position counts as top 0, so only earlier heights contribute.
        ItemOffsetStub offset = itemOffsets.get(currentPage);
        if (offset == null) {
            offset = new ItemOffsetStub();
        }
        distance -= offset.top;

        return distance;
    }

    private void updateHeaderProgress(AbsListView view, int firstVisibleItem) {
        currentPage = firstVisibleItem;

        //更新列的偏移量
        View itemView = view.getChildAt(0);
        // getChildAt(0) is the child at firstVisibleItem; it can be null when the list has no
        // children, and then the previous record is kept.
        if (itemView != null) {
            ItemOffsetStub offset = itemOffsets.get(currentPage);
            if (offset == null) {
                offset = new ItemOffsetStub();
            }
            offset.height = itemView.getHeight();
            offset.top = itemView.getTop();
            // The existing stub is updated in place or a new one is stored; SparseArray.append
            // falls back to a normal put when the key is not the largest.
            itemOffsets.append(currentPage, offset);
        }

        //判断是否要启用下拉刷新
        int distance = getScrollDistance();
        // Refresh is allowed only when content sits exactly at the top and refreshEnabled, set
        // true in the constructor, is also true.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(refreshEnabled && distance == 0);
        }


        //通知进度更新
        if (headerView != null && headerView.getHeight() > 0 && progressListener != null) {
            // The height check above avoids dividing by zero; for example distance 90 over a 300
            // px header gives 0.3, 450 clamps to 1, and a positive child top gives a negative
            // distance that clamps to 0.
            float progress = distance * 1.0f / headerView.getHeight();
            if (progress < 0.0f) {
                progress = 0.0f;
            } else if (progress > 1.0f) {
                progress = 1.0f;
            }
            progressListener.onProgress(progress);
        }
    }


    public void setExternalScrollListener(AbsListView.OnScrollListener externalScrollListener) {
        this.externalScrollListener = externalScrollListener;
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setHeaderProgressListener(View headerView, HeaderProgressListener progressListener) {
        this.headerView = headerView;
        this.progressListener = progressListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The external listener is called first, so it sees the event before refresh state and
        // progress are updated.
        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        updateHeaderProgress(view, firstVisibleItem);

    }
}
