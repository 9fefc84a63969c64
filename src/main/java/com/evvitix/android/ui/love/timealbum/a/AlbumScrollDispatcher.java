/*
 * Installs itself as a ListView's scroll listener and passes both scroll callbacks on to an
 * optional external listener. On each onScroll it records the height and top of the first visible
 * child under that item's index. It then sums the heights of earlier items and subtracts the
 * current top to get the scroll distance in pixels. Pull-to-refresh is enabled only when that
 * distance is zero, and the distance is turned into a 0 to 1 fraction of the header height minus
 * offset for the slide listener. Nothing is computed until setSlideListener supplies a header view
 * that has a non-zero height.
 */
package com.evvitix.android.ui.love.timealbum.a;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;

public class AlbumScrollDispatcher implements AbsListView.OnScrollListener {

    /**
     * An entry is written only when that index is the first visible item, so items skipped by a
     * fast fling have no entry and add 0 height to the offset.
     */
    private SparseArray<ItemMetrics> itemMetrics = new SparseArray<>(0);

    private int currentIndex = 0;
    private int offset = 0;

    public SlideListener slideListener;

    private SwipeRefreshLayout refreshLayout;

    /**
     * ListView滑动时顶部状态栏的显示
     * 算法核心：记录每个Item的高度以及Y偏移量，用来计算滑动的偏移量
     * */
    private void dispatchOnScrollActionBar(AbsListView listView, int topView) {
        if (headerView != null && headerView.getHeight() != 0) {
            currentIndex = topView;
            View contentView = listView.getChildAt(0);
            if (contentView != null) {
                ItemMetrics metrics = itemMetrics.get(currentIndex);
                if (metrics == null) {
                    metrics = new ItemMetrics();
                }
                metrics.height = contentView.getHeight();
                metrics.top = contentView.getTop();
                // append falls back to put when the key is not above the largest key, so
                // revisiting an index overwrites its earlier entry.
                itemMetrics.append(currentIndex, metrics);
            }
            //只有滑动到顶部时才允许下拉刷新
            final int scrollOffset = computeScrollOffset();
            if (refreshLayout != null) {
                refreshLayout.setEnabled(scrollOffset == 0);
            }
            //滑动算法
            if (slideListener != null) {
                // Example: scroll offset 300, header 500 tall and offset 100 give 300 / 400 =
                // 0.75; the clamp keeps the value between 0 and 1.
                float distance = scrollOffset * 1f / (headerView.getHeight() - offset);
                slideListener.onSlide(distance < 0 ? 0 : (distance > 1 ? 1 : distance));
            } else {
                LogUtils.a("dispatchOnScrollActionBar onSlideChangeListener is null");
            }
        } else {
            //headerView 未设置或尚未测量完成
            LogUtils.a("dispatchOnScrollActionBar defaultView is null");
        }
    }

    /**
     * 计算滑动的偏移量
     * **/
    private int computeScrollOffset() {
        int i = 0;
        int scrollOffset = 0;
        while (i < currentIndex) {
            ItemMetrics metrics = itemMetrics.get(i);
            if (metrics != null) {
                scrollOffset += metrics.height;
            }
            ++i;
        }
        ItemMetrics metrics = itemMetrics.get(currentIndex);
        if (metrics == null) {
            metrics = new ItemMetrics();
        }
        // Example: items 0 and 1 recorded as 200 and 300 tall, current item top at -50: 500 -
        // (-50) = 550.
        scrollOffset -= metrics.top;
        return scrollOffset;
    }

    /**
     * Item 的页面信息
     * **/
    class ItemMetrics {
        int height = 0;
        int top = 0;
    }

    private View headerView;
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setExternalScrollListener(AbsListView.OnScrollListener externalListener) {
        this.externalListener = externalListener;
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * defaultView is the header whose height sets the slide range; slides are reported only once
     * it has been laid out with a non-zero height.
     */
    public void setSlideListener(SlideListener listener, View defaultView) {
        this.headerView = defaultView;
        this.slideListener = listener;
    }

    private AbsListView.OnScrollListener externalListener;
    private ListView listView;

    public AlbumScrollDispatcher(ListView listView) {
        this.listView = listView;
        // This replaces any scroll listener already on the list; other listeners have to go
        // through setExternalScrollListener.
        this.listView.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (externalListener != null) {
            externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        dispatchOnScrollActionBar(view, firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (externalListener != null) {
            externalListener.onScrollStateChanged(view, scrollState);
        }
    }

    public interface SlideListener {
        void onSlide(float distance);
    }

}
