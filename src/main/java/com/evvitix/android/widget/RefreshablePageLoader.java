package com.evvitix.android.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.BaseRefreshBean;

import java.util.List;

import andios.framework.util.ListUtils;
import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class RefreshablePageLoader<K, L> extends BaseCallback<K> implements LFRecyclerView.b_2 {

    private Context context;
    private LFRecyclerView recyclerView;
    private List<L> items;
    private boolean autoLoadMore;

    /**
     * Pages count from 1; values of 1 or below mean the first page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public abstract void loadPage(int page);

    @Override
    public void a() {
        // Increments before loading, so a failed load still advances the page index.
        loadPage(++pageIndex);
    }

    public RefreshablePageLoader() {
    }

    public RefreshablePageLoader(LFRecyclerView recyclerView, List<L> list) {
        f.c.b.d_2.b(recyclerView, "recyclerView");
        f.c.b.d_2.b(list, "list");
        this.recyclerView = recyclerView;
        this.items = list;
        this.context = recyclerView.getContext();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess clear the existing items.
        pageIndex = 1;
        loadPage(pageIndex);
    }


    @Override
    public void onApiError(BaseBean<K> errorBody) {
        super.onApiError(errorBody);
        recyclerView.a(false);
        recyclerView.d();
    }

    @Override
    public void onSuccess(K data) {
        super.onSuccess(data);
        List<L> list = extractItems(data);
        // Items are cleared only after data arrives, so the old list shows during a refresh.
        if (pageIndex <= 1) {
            items.clear();
        }

        com.blankj.utilcode.util.j_2.a(new Object[]{"rogue", "autoLoadMore=" + autoLoadMore});
        if (autoLoadMore) {
            com.blankj.utilcode.util.j_2.a(new Object[]{"rogue", "startLoadMore"});
            // Load-more is re-enabled on every success, and later steps can disable it again for
            // this page.
            recyclerView.c();
        }

        int size = ListUtils.getListSize(list);

        // An empty or null page ends paging, and on the first page also counts as an empty result.
        if (size <= 0) {
            com.blankj.utilcode.util.j_2.a(new Object[]{"rogue", "getListSize(ls) <= 0"});
            recyclerView.a(false);
            recyclerView.d();
            if (pageIndex <= 1) {
                onLoadEmpty();
            }
            recyclerView.b();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) return;
            adapter.notifyDataSetChanged();
            return;
        }

        items.addAll(list);

        // A short page counts as the last page; e.g. 15 items with a page size of 20 disables
        // load-more.
        if (size < pageSize) {
            com.blankj.utilcode.util.j_2.a(new Object[]{"rogue", "disableLoadMoredisableLoadMore"});
            recyclerView.b();
        }

        // An explicit no-next-page flag also disables load-more, even after a full page.
        if (data instanceof BaseRefreshBean) {
            BaseRefreshBean rb = (BaseRefreshBean) data;
            if (!rb.isExistNextPage()) {
                com.blankj.utilcode.util.j_2.a(new Object[]{"rogue", "isExistNextPageisExistNextPage"});
                recyclerView.b();
            }
        }

        recyclerView.a(true);
        recyclerView.d();

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }


    /**
     * Final and empty, so subclasses cannot react to an empty first page.
     */
    public final void onLoadEmpty() {

    }

    /**
     * Requires a non-null list; later results are added into it.
     */
    public final void setItems(List<L> list) {
        f.c.b.d_2.b(list, "list");
        this.items = list;
    }

    /**
     * On network failure, refresh and load-more are stopped with a failure result.
     */
    @Override
    public void a(k.b_2<BaseBean<K>> call, Throwable t) {
        f.c.b.d_2.b(call, "call");
        f.c.b.d_2.b(t, "t");
        super.a(call, t);
        recyclerView.a(false);
        recyclerView.d();
    }

    public final void setRecyclerView(LFRecyclerView recyclerView) {
        f.c.b.d_2.b(recyclerView, "recyclerView");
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
