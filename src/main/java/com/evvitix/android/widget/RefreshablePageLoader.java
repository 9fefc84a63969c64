/*
 * Pages a remote list into a shared item list shown by an LFRecyclerView. onRefresh restarts at
 * page 1 and onLoadMore asks for the next page through the subclass's loadPage. Responses come
 * back through the BaseCallback hooks: onSuccess turns the data into items with extractItems, and
 * errors undo a page advance. pageIndex is the state shared by all of these, and it must still
 * name the page being loaded when its response arrives.
 */
package com.evvitix.android.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.BaseRefreshBean;

import java.util.List;

import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import me.leefeng.lfrecyclerview.LFRecyclerView;
import retrofit2.Call;

public abstract class RefreshablePageLoader<K, L> extends BaseCallback<K> implements LFRecyclerView.LFRecyclerViewListener {

    /**
     * Taken from the recycler view in the two-argument constructor, and not read in the code shown
     * here.
     */
    private Context context;
    private LFRecyclerView recyclerView;
    /**
     * Cleared on page 1 and appended to on later pages. The adapter is expected to display this
     * same list.
     */
    private List<L> items;
    private boolean autoLoadMore;

    /**
     * Pages are numbered from 1, and error handling never lowers the index below 1.
     */
    private int pageIndex = 1;
    /**
     * Used only to detect a short last page by comparing it with the size of the returned list.
     */
    private int pageSize = 20;

    public abstract void loadPage(int page);

    @Override
    public void onLoadMore() {
        // Increments before loading; a failed load steps the page index back.
        loadPage(++pageIndex);
    }

    /**
     * Leaves recyclerView and items null. setRecyclerView and setItems must be called before any
     * response arrives, because onSuccess uses both without a null check.
     */
    public RefreshablePageLoader() {
    }

    public RefreshablePageLoader(LFRecyclerView recyclerView, List<L> list) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(list, "list");
        this.recyclerView = recyclerView;
        this.items = list;
        this.context = recyclerView.getContext();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPage(pageIndex);
    }


    @Override
    public void onApiError(BaseBean<K> errorBody) {
        super.onApiError(errorBody);
        // For example, if page 3 fails, the index drops back to 2, so the next onLoadMore requests
        // page 3 again.
        if (pageIndex > 1) pageIndex--;
        recyclerView.stopRefresh(false);
        recyclerView.stopLoadMore();
    }

    @Override
    public void onSuccess(K data) {
        super.onSuccess(data);
        List<L> list = extractItems(data);
        // Clearing before addAll makes a refresh replace the old rows instead of appending to
        // them.
        if (pageIndex <= 1) {
            items.clear();
        }

        LogUtils.d(new Object[]{"rogue", "autoLoadMore=" + autoLoadMore});
        // Load-more is switched on before the checks below, so a short or final page can still
        // switch it off.
        if (autoLoadMore) {
            LogUtils.d(new Object[]{"rogue", "startLoadMore"});
            recyclerView.setLoadMore(true);
        }

        int size = list == null ? 0 : list.size();

        if (size <= 0) {
            LogUtils.d(new Object[]{"rogue", "getListSize(ls) <= 0"});
            recyclerView.stopRefresh(false);
            recyclerView.stopLoadMore();
            // Only an empty first page counts as empty data; an empty later page just ends paging.
            if (pageIndex <= 1) {
                onLoadEmpty();
            }
            recyclerView.setLoadMore(false);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) return;
            adapter.notifyDataSetChanged();
            return;
        }

        items.addAll(list);

        // With pageSize 20, a page of 12 items is taken as the last one.
        if (size < pageSize) {
            LogUtils.d(new Object[]{"rogue", "disableLoadMoredisableLoadMore"});
            recyclerView.setLoadMore(false);
        }

        // A response that also reports no next page stops paging even when the page is full.
        if (data instanceof BaseRefreshBean) {
            BaseRefreshBean rb = (BaseRefreshBean) data;
            if (!rb.isExistNextPage()) {
                LogUtils.d(new Object[]{"rogue", "isExistNextPageisExistNextPage"});
                recyclerView.setLoadMore(false);
            }
        }

        recyclerView.stopRefresh(true);
        recyclerView.stopLoadMore();

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }


    public final void onLoadEmpty() {

    }

    public final void setItems(List<L> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
    }

    @Override
    public void onFailure(Call<BaseBean<K>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        super.onFailure(call, t);
        // Steps back like onApiError does, then ends both refresh and load-more indicators as
        // unsuccessful.
        if (pageIndex > 1) pageIndex--;
        recyclerView.stopRefresh(false);
        recyclerView.stopLoadMore();
    }

    public final void setRecyclerView(LFRecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    public final void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public abstract List<L> extractItems(K data);

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final int getPageIndex() {
        return pageIndex;
    }
}
