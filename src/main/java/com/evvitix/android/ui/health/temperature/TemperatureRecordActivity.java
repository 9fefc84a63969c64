/*
 * Lists temperature records page by page. initViews passes one list object to both the page loader
 * (a TemperatureRecordListAdapter) and TemperatureRecordAdapter, lets RecyclerViewBinder connect
 * view, adapter and loader, and requests page 1 only after all of that is wired.
 */
package com.evvitix.android.ui.health.temperature;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.adapter.TemperatureRecordAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.RefreshListBaseBinding;
import com.evvitix.android.model.TemperatureListBean;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import me.leefeng.lfrecyclerview.LFRecyclerView;
import me.leefeng.lfrecyclerview.RecyclerLayoutHelper;
import app.widget.titlebar.TitleBarHelper;

public final class TemperatureRecordActivity extends AndiosBaseActivity<RefreshListBaseBinding> {
    public static final TemperatureRecordActivity.Companion Companion = new TemperatureRecordActivity.Companion((DefaultConstructorMarker) null);
    private TemperatureRecordAdapter adapter;
    private RefreshablePageLoader<TemperatureListBean, TemperatureListBean.DataListBean> callback;
    /**
     * Items per page; it is applied to the loader before the first load and exposed through
     * getPageSize.
     */
    private final int pageSize = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temperature_record;
    }

    @Override
    protected void initViews() {
        (new TitleBarHelper(this)).setTitleRes(R.string.temperature_history);
        RecyclerLayoutHelper.setLayoutType(this.dataBinding.recyclerView, 1);
        // This raw list is shared by reference: the loader receives it twice and the adapter once,
        // so all three hold the same items.
        ArrayList dataList = new ArrayList<>();
        LFRecyclerView recyclerView = this.dataBinding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "dataBinding.recyclerView");
        // TemperatureRecordListAdapter serves as the RefreshablePageLoader for the list bean and
        // its DataListBean items.
        this.callback = new TemperatureRecordListAdapter(this, dataList, recyclerView, dataList);
        RefreshablePageLoader<TemperatureListBean, TemperatureListBean.DataListBean> pageLoader = this.callback;
        // The field was just assigned, so this uninitialized-property path is not taken; the same
        // holds for the later callback and adapter checks.
        if (pageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }

        // Set before loadPage(1), so the size is in place when the first page is requested.
        pageLoader.setPageSize(this.pageSize);
        this.adapter = new TemperatureRecordAdapter(dataList, this);
        RecyclerViewBinder binder = RecyclerViewBinder.instance;
        LFRecyclerView listView = this.dataBinding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(listView, "dataBinding.recyclerView");
        TemperatureRecordAdapter recordAdapter = this.adapter;
        if (recordAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        RefreshablePageLoader<TemperatureListBean, TemperatureListBean.DataListBean> bindCallback = this.callback;
        if (bindCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }

        // Binding happens before the first load, so view, adapter and loader are already connected
        // when page 1 is requested.
        binder.bind(listView, recordAdapter, bindCallback);
        RefreshablePageLoader<TemperatureListBean, TemperatureListBean.DataListBean> firstPageLoader = this.callback;
        if (firstPageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }

        firstPageLoader.loadPage(1);
    }

    /**
     * Static read of the private pageSize for code outside this class.
     */
    public static final int getPageSize(TemperatureRecordActivity activity) {
        return activity.pageSize;
    }

    public static final class Companion {
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Launches with a plain Intent carrying no extras; from a non-Activity context Android
            // requires FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(new Intent(context, TemperatureRecordActivity.class));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
