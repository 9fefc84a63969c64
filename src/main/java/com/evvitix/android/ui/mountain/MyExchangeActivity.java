/*
 * Screen of the user's exchange records, loaded ten per page. initViews builds a title bar with a
 * customer service menu entry and sets up a one-column list with 16dp item spacing. It then wires
 * an ExchangeRecordAdapter and a MyExchangePageCallback to the list through RecyclerViewBinder and
 * requests page 1. The loader calls getMyExchange with page size 10, read through getPageSize.
 */
package com.evvitix.android.ui.mountain;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.adapter.ExchangeRecordAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ListBinding;
import com.evvitix.android.model.MyExchangBean;
import com.evvitix.android.utils.GridSpacingItemDecoration;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class MyExchangeActivity extends AndiosBaseActivity<ListBinding> {
    public static final MyExchangeLauncher launcher = new MyExchangeLauncher(null);
    private RefreshablePageLoader<MyExchangBean, MyExchangBean.DataListBean> pageCallback;
    private ExchangeRecordAdapter adapter;
    /**
     * Used both as the loader's page size and as the size argument of each getMyExchange request.
     */
    private final int pageSize = 10;

    public static final class MyExchangeLauncher {
        private MyExchangeLauncher() {
        }

        public MyExchangeLauncher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            // Plain startActivity with no extras; the screen takes no input.
            context.startActivity(new Intent(context, MyExchangeActivity.class));
        }
    }

    /**
     * Static accessor that lets MyExchangePageCallback read the private page size.
     */
    public static final int getPageSize(MyExchangeActivity activity) {
        return activity.pageSize;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_exchange;
    }

    @Override
    protected void initViews() {
        app.widget.titlebar.TitleBarHelper titleBar = new app.widget.titlebar.TitleBarHelper(this);
        titleBar.setTitleRes(R.string.my_exchanges);
        String string = getString(R.string.waiter);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.waiter)");
        // The menu entry shows the exchange_kf drawable with the waiter text in pink and opens
        // customer service when tapped.
        titleBar.setMenuText(R.drawable.exchange_kf, string, R.color.pink, new CustomerServiceClickListener(this));
        me.leefeng.lfrecyclerview.RecyclerLayoutHelper.setLayoutType(dataBinding.recyclerView, 1);
        // One list object is passed to the loader twice, as its base list and as its fallback
        // items, and to the adapter as its data.
        ArrayList arrayList = new ArrayList();
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 16), 1);
        dataBinding.recyclerView.addItemDecoration(gridSpacingItemDecoration);
        LFRecyclerView lFRecyclerView = dataBinding.recyclerView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lFRecyclerView, "dataBinding.recyclerView");
        this.pageCallback = new MyExchangePageCallback(this, arrayList, lFRecyclerView, arrayList);
        RefreshablePageLoader<MyExchangBean, MyExchangBean.DataListBean> refreshablePageLoader = this.pageCallback;
        // Each field is checked right after it is assigned; an unset one throws
        // UninitializedPropertyAccessException naming that field.
        if (refreshablePageLoader != null) {
            refreshablePageLoader.setPageSize(this.pageSize);
            this.adapter = new ExchangeRecordAdapter(arrayList, this);
            RecyclerViewBinder recyclerViewBinder = RecyclerViewBinder.instance;
            LFRecyclerView lFRecyclerView2 = dataBinding.recyclerView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lFRecyclerView2, "dataBinding.recyclerView");
            ExchangeRecordAdapter exchangeRecordAdapter = this.adapter;
            if (exchangeRecordAdapter != null) {
                RefreshablePageLoader<MyExchangBean, MyExchangBean.DataListBean> refreshablePageLoader2 = this.pageCallback;
                if (refreshablePageLoader2 != null) {
                    // The binder ties the list view, adapter and loader together before the first
                    // page is requested.
                    recyclerViewBinder.bind(lFRecyclerView2, exchangeRecordAdapter, refreshablePageLoader2);
                    RefreshablePageLoader<MyExchangBean, MyExchangBean.DataListBean> refreshablePageLoader3 = this.pageCallback;
                    if (refreshablePageLoader3 != null) {
                        // Starts with page 1 at ten records per page.
                        refreshablePageLoader3.loadPage(1);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }
}
