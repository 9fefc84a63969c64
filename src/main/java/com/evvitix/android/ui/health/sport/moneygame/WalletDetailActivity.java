/*
 * Wallet record screen that shows transactions in a paged, refreshable list. initViews sets the
 * title and builds the list. A WalletRecordCallback loader and a WalletRecordAdapter are created
 * over one list, RecyclerViewBinder connects the view, adapter and loader, and page 1 is requested
 * at once. The loader reads the page size through the static getPageSize accessor.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import app.widget.titlebar.TitleBarHelper;
import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.adapter.WalletRecordAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ListPageBinding4;
import com.evvitix.android.model.WalletRecordBean;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class WalletDetailActivity extends AndiosBaseActivity<ListPageBinding4> {
    public static final WalletDetailActivity.Launcher launcher = new WalletDetailActivity.Launcher();
    /**
     * Loader that fetches pages and fills the list; it is created in initRecyclerView, so it is
     * null before initViews runs.
     */
    private RefreshablePageLoader<WalletRecordBean, WalletRecordBean.RecordListBean> callback;
    private WalletRecordAdapter adapter;
    /**
     * Number of records requested per page; both setPageSize and the API request read this value
     * of 30.
     */
    private final int pageSize = 30;

    private final void initRecyclerView() {
        me.leefeng.lfrecyclerview.RecyclerLayoutHelper.setLayoutType(this.binding.listView, 1);
        // the same list backs both the page loader and the adapter
        ArrayList<WalletRecordBean.RecordListBean> records = new ArrayList<>();
        LFRecyclerView recyclerView = this.binding.listView;
        this.callback = new WalletRecordCallback(this, records, recyclerView, records);
        // Set before loadPage(1), so the loader and the first request agree on 30 records per
        // page.
        this.callback.setPageSize(this.pageSize);
        this.adapter = new WalletRecordAdapter(records, this);
        RecyclerViewBinder binder = RecyclerViewBinder.instance;
        LFRecyclerView listView = this.binding.listView;
        binder.bind(listView, this.adapter, this.callback);
        // The first page is requested only after binding, so the adapter and loader are attached
        // before any results arrive.
        this.callback.loadPage(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_record;
    }

    @Override
    protected void initViews() {
        (new TitleBarHelper(this)).setTitleRes(R.string.wallet_records_title_p09);
        this.initRecyclerView();
    }

    /**
     * Static accessor through which WalletRecordCallback reads the private page size.
     */
    public static final int getPageSize(WalletDetailActivity activity) {
        return activity.pageSize;
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void launch(Context context) {
            context.startActivity(new Intent(context, WalletDetailActivity.class));
        }
    }
}
