/*
 * Shows a paged list of wallet income and expense records. initRecordList creates one ArrayList
 * and gives the same reference to a WalletRecordCallback and a WalletRecordAdapter. It binds both
 * to the RecyclerView through RecyclerHelper and requests page 1, with 30 records per page.
 * Load-more is never switched on here, unlike in ApplyGroupRecordActivity.
 */
package com.evvitix.android.ui.health.moneygame;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.adapter.WalletRecordAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ActivityWalletDetailBinding;
import com.evvitix.android.model.WalletRecordBean;
import com.evvitix.android.widget.PagedCallback;
import com.evvitix.android.widget.RecyclerHelper;

import java.util.ArrayList;

/**
 * 收支明细
 */
public final class WalletDetailActivity extends AndiosBaseActivity<ActivityWalletDetailBinding> {
  /**
   * 30 records per page, passed to the callback and exposed outside the class through getPageSize.
   */
  private final int pageSize = 30;
  private WalletRecordAdapter adapter;
  /**
   * Assigned in initRecordList; null until initViews has run.
   */
  private PagedCallback<WalletRecordBean, WalletRecordBean.RecordListBean> callback;

  @Override public int getLayoutId() {
    return 2131493097;
  }

  @Override public void initViews() {
    new j.a.a.b_2(this).a(2131755519);
    initRecordList();
  }

  private void initRecordList() {
    me.leefeng.lfrecyclerview.i_2.a(dataBinding.recyclerView, 1);

    // 用于存储钱包记录的列表
    ArrayList<WalletRecordBean.RecordListBean> records = new ArrayList<>();


    // records is passed twice here and once to the adapter, so the callback and adapter hold the
    // same list.
    callback = new WalletRecordCallback(this, records, dataBinding.recyclerView, records);
    //每页条数
    callback.setPageSize(pageSize);

    adapter = new WalletRecordAdapter(records, this);

    // Binding happens after the page size is set and the adapter exists, so the view receives a
    // fully configured pair.
    RecyclerHelper.INSTANCE.bind(dataBinding.recyclerView, adapter, callback);

    // 开始加载第一页数据
    callback.loadPage(1);
  }

  /**
   * Static accessor for the private page size of 30.
   */
  public static final /* synthetic */ int getPageSize(WalletDetailActivity $this) {
    return $this.pageSize;
  }

  public static final class Companion {

    private Companion() {
    }

    public final void start(Context context) {
      f.c.b.d_2.b(context, "context");
      context.startActivity(new Intent(context, WalletDetailActivity.class));
    }

    public /* synthetic */ Companion(f.c.b.b_2 t) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);
}
