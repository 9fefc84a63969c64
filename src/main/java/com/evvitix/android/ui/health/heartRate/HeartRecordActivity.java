/*
 * Screen that lists past heart-rate records in a paged, refreshable list. initViews sets the title
 * and creates one ArrayList, shared as the backing list of both the HeartRecordCallback loader and
 * the HeartRateAdapter. It then sets the page size, binds recycler, adapter and loader through
 * RecyclerViewBinder, and requests page 1. The loader reads the page size back through getPageSize
 * for each request. Companion.start launches the screen from any Context.
 */
package com.evvitix.android.ui.health.heartRate;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.adapter.HeartRateAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.RecyclerBaseBinding;
import com.evvitix.android.model.HeartRateListBean;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class HeartRecordActivity extends AndiosBaseActivity<RecyclerBaseBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in initViews; the null checks that follow throw if initViews has not run.
     */
    private RefreshablePageLoader<HeartRateListBean, HeartRateListBean.DataListBean> callback;
    private HeartRateAdapter adapter;
    /**
     * Records per request, so each page fetch asks for 5 items.
     */
    private final int pageSize = 5;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, HeartRecordActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heart_record;
    }

    @Override
    protected void initViews() {
        new app.widget.titlebar.TitleBarHelper(this).setTitleRes(R.string.heart_rate_history);
        me.leefeng.lfrecyclerview.RecyclerLayoutHelper.setLayoutType(this.dataBinding.recyclerView, 1);
        ArrayList arrayList = new ArrayList();
        LFRecyclerView lFRecyclerView = this.dataBinding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(lFRecyclerView, "dataBinding.recyclerView");
        // The same list instance is passed twice: once kept in the loader's own list field and
        // once to the loader base class.
        this.callback = new HeartRecordCallback(this, arrayList, lFRecyclerView, arrayList);
        RefreshablePageLoader refreshablePageLoader = this.callback;
        if (refreshablePageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // Also tells the loader base class the page size; the API request itself reads the value
        // from the activity through getPageSize.
        refreshablePageLoader.setPageSize(this.pageSize);
        this.adapter = new HeartRateAdapter(arrayList, this);
        RecyclerViewBinder recyclerViewBinder = RecyclerViewBinder.instance;
        lFRecyclerView = this.dataBinding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(lFRecyclerView, "dataBinding.recyclerView");
        HeartRateAdapter heartRateAdapter = this.adapter;
        if (heartRateAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        RefreshablePageLoader loader = this.callback;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // Adapter and loader are wired to the recycler before the first load, so the list is bound
        // before page 1 is requested.
        recyclerViewBinder.bind(lFRecyclerView, heartRateAdapter, loader);
        loader = this.callback;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // Pages are numbered from 1 in this request.
        loader.loadPage(1);
    }

    /**
     * Static accessor HeartRecordCallback uses to size each page request.
     */
    public static final int getPageSize(HeartRecordActivity heartRecordActivity) {
        return heartRecordActivity.pageSize;
    }
    public HeartRecordActivity() {
    }
}
