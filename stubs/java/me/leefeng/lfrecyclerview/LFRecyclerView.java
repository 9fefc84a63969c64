// Stand-in for me.leefeng:lfrecyclerview (LFRecyclerView), not served by the registry: a RecyclerView that asks its
// listener for the next page when the last row shows (load-more) and for a refresh when pulled down at the top.
package me.leefeng.lfrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LFRecyclerView extends RecyclerView {

    /** Implemented by whoever loads the pages. */
    public interface LFRecyclerViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float PULL_REFRESH_DELTA = 150f;

    private LFRecyclerViewListener listener;
    private boolean isLoadMore;
    private boolean isRefresh = true;
    private boolean isAutoLoadMore;
    private boolean loading;
    private boolean refreshing;
    private boolean noDataShow;
    private String footText;
    private float downY = -1;

    public LFRecyclerView(Context context) {
        this(context, null);
    }

    public LFRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 1));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setLFRecyclerViewListener(LFRecyclerViewListener l) {
        this.listener = l;
    }

    public void setLoadMore(boolean b) {
        this.isLoadMore = b;
    }

    public void setRefresh(boolean b) {
        this.isRefresh = b;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.isAutoLoadMore = autoLoadMore;
    }

    /** Whether the footer tells that no more data follows, and with which text. */
    public void setNoDateShow(boolean show, String text) {
        this.noDataShow = show;
        this.footText = text;
    }

    public String getFootText() {
        return noDataShow && !isLoadMore ? footText : null;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void stopRefresh(boolean isSuccess) {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    /** Starts a load-more when the last row is visible and paging is on. */
    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        if (!isAutoLoadMore || !isLoadMore || loading || refreshing || listener == null || adapter == null
                || adapter.getItemCount() == 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last == adapter.getItemCount() - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A refresh starts only when the finger lifts with the list at its top after
                // moving more than 150 pixels down, e.g. a down at rawY 200 and an up at 400. No
                // view follows the finger while dragging, unlike the library, which shows a
                // pull-down header as the list is pulled.
                if (downY >= 0 && isRefresh && !refreshing && listener != null && !canScrollVertically(-1)
                        && ev.getRawY() - downY > PULL_REFRESH_DELTA) {
                    refreshing = true;
                    listener.onRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
