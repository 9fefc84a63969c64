/*
 * Shows the user's past group sign-up records in a paged RecyclerView that loads more as it
 * scrolls. initViews sets the title, builds the list, then issues queryApplyRecords with its own
 * callback. initRecyclerView creates one ArrayList and hands the same reference to both the
 * PagedCallback and the GroupRecordAdapter. It binds them to the view through RecyclerHelper and
 * requests page 1. The static getCallback and getPageSize give code outside the class access to
 * the private callback and page size.
 */
package com.evvitix.android.ui.health.moneygame;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.adapter.GroupRecordAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ActivityApplyGroupRecordBinding;
import com.evvitix.android.http.ApiHelper;
import com.evvitix.android.model.ApplyRecordListBean;
import com.evvitix.android.widget.PagedCallback;
import com.evvitix.android.widget.RecyclerHelper;

import java.util.ArrayList;

/**
 * 历史报名群组记录
 */
public final class ApplyGroupRecordActivity extends AndiosBaseActivity<ActivityApplyGroupRecordBinding> {
  /**
   * Page size of 20 handed to the PagedCallback and readable through getPageSize.
   */
  private final int pageSize = 20;
  private GroupRecordAdapter adapter;
  /**
   * Assigned in initRecyclerView, so it stays null until initViews has run.
   */
  private PagedCallback<ApplyRecordListBean, ApplyRecordListBean.DataListBean> callback;

  @Override public int getLayoutId() {
    return 2131492909;
  }

  @Override public void initViews() {
    new j.a.a.b_2(this).a(2131755200);
    // initRecyclerView runs before fetchGroupRecords, so callback and adapter are already assigned
    // when the query is issued.
    initRecyclerView();
    fetchGroupRecords();
    setupListeners();
  }

  private void setupListeners() {

  }

  private void fetchGroupRecords() {
    //使用 ApiHelper 获取历史报名记录
    ApiHelper.apiManager.queryApplyRecords().a(new ApplyGroupRecordCallback(this));
  }

  private void initRecyclerView() {
    //用于存储数据的列表
    ArrayList<ApplyRecordListBean.DataListBean> records = new ArrayList<>();

    me.leefeng.lfrecyclerview.i_2.a(dataBinding.recyclerView, 1);

    // The same records reference is passed twice here and again to the adapter, so every holder
    // works on one backing list.
    callback = new ApplyRecordPageCallback(this, records, dataBinding.recyclerView, records);
    //禁用 RecyclerView 的嵌套滚动
    dataBinding.recyclerView.setNestedScrollingEnabled(false);
    //启用 RecyclerView 的自动加载更多功能
    dataBinding.recyclerView.setAutoLoadMore(true);

    // Load-more is enabled on both the RecyclerView and the callback.
    callback.setLoadMoreEnabled(true);
    //每页条数
    callback.setPageSize(pageSize);

    adapter = new GroupRecordAdapter(records,this);
    //将配置好的 RecyclerView、Adapter 和分页回调传递给 RecyclerHelper 进行关联设置
    RecyclerHelper.INSTANCE.bind(dataBinding.recyclerView, adapter, callback);
    //加载第一页数据
    callback.loadPage(1);
  }

  /**
   * Static accessor for the private callback; it returns null if initViews has not run yet.
   */
  public static final /* synthetic */ PagedCallback<ApplyRecordListBean, ApplyRecordListBean.DataListBean> getCallback(ApplyGroupRecordActivity $this) {
    return $this.callback;
  }

  public static final /* synthetic */ int getPageSize(ApplyGroupRecordActivity $this) {
    return $this.pageSize;
  }

  public static final class Companion {

    private Companion() {
    }

    public final void start(Context context) {
      f.c.b.d_2.b(context, "context");
      context.startActivity(new Intent(context, ApplyGroupRecordActivity.class));
    }

    /**
     * The marker argument is ignored; the static field initializer passes null to reach this
     * constructor.
     */
    public /* synthetic */ Companion(f.c.b.b_2 t) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);
}
