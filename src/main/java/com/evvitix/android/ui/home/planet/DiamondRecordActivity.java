/*
 * Shows the diamond income record screen. initView runs initData and then setupViews, which sets
 * click listeners on the card and action views, requests income records through ApiHelper, and
 * builds a paged list on the recycler view. The paged callback and the adapter are built around
 * the same ArrayList instance. Other screens open it through the static launcher.
 */
package com.evvitix.android.ui.home.planet;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.adapter.DiamondRecordAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.binding.DiamondRecordBinding;
import com.evvitix.android.http.ApiHelper;
import com.evvitix.android.model.IncomeRecordBean;
import com.evvitix.android.widget.PagedCallback;
import com.evvitix.android.widget.RecyclerHelper;

import java.util.ArrayList;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 钻石收入记录
 */
public final class DiamondRecordActivity extends AndiosBaseActivity<DiamondRecordBinding> {

    private DiamondRecordAdapter adapter;
    /**
     * Fixed at 30. It is handed to the paged callback before the first page loads and is readable
     * from outside through getPageSize.
     */
    private final int pageSize = 30;
    private PagedCallback<IncomeRecordBean, IncomeRecordBean.RecordListBean> callback;

    private final void setupViews() {
        com.qmuiteam.qmui.a.i_2.b(this);
        dataBinding.cardLayout.setOnClickListener(new DiamondCardClickListener(this));

        dataBinding.actionView.setOnClickListener(new DiamondActionClickListener(this));

        dataBinding.cardLayout.a(com.qmuiteam.qmui.a.c_2.a(this, 20), 24, 0.7f);
        dataBinding.cardLayout.a(com.qmuiteam.qmui.a.c_2.a(this, 20), 2);

        // The record request goes out before the recycler is bound, so the two loads run
        // independently of each other.
        this.fetchRecords();
        this.setupRecycler();
    }

    private final void fetchRecords() {
        ApiHelper.ApiManager.getIncomeRecords(new MotionStepCallback(this)).a(new DiamondRecordSubscriber(this));

    }

    private final void setupRecycler() {
        me.leefeng.lfrecyclerview.i_2.a(dataBinding.recyclerView, 1);

        ArrayList list = new ArrayList<>();
        LFRecyclerView recyclerView = dataBinding.recyclerView;
        // The same list object is passed as both the second and the fourth argument, and it is
        // also the list the adapter below receives.
        this.callback = new DiamondRecordPagedCallback(this, list, recyclerView, list);

        // This is set before loadPage(1) below, so the size is already in place when the first
        // page is requested.
        this.callback.setPageSize(this.pageSize);
        this.adapter = new DiamondRecordAdapter(list, this);
        RecyclerHelper helper = RecyclerHelper.INSTANCE;
        // Binding needs both the adapter and the callback, so it has to come after both are
        // constructed.
        helper.bind(dataBinding.recyclerView, this.adapter, this.callback);
        // Paging starts at page 1 here, not at 0.
        this.callback.loadPage(1);
    }

    /**
     * Takes the activity as an argument so code outside the class can read the private pageSize.
     */
    public static final int getPageSize(DiamondRecordActivity activity) {
        return activity.pageSize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diamond_record;
    }

    @Override
    public void initView() {
        // initData runs before setupViews, which is where the network requests start.
        initData();
        setupViews();
    }

    /**
     * The constructor is private, so starting the screen goes through the single shared instance
     * below. The intent carries no extras.
     */
    public static final class Launcher {
        public final void start(Context context) {
            Intent intent = new Intent(context, DiamondRecordActivity.class);
            context.startActivity(intent);
        }

        private Launcher() {
        }
    }

    public static final DiamondRecordActivity.Launcher launcher = new DiamondRecordActivity.Launcher();

}
