/*
 * Screen that lists group application records in a paged, auto-loading list and sends a separate
 * request for header data. initViews sets the title and then builds the list. One shared list goes
 * to both an ApplyRecordListCallback loader and an ApplyRecordAdapter, RecyclerViewBinder ties the
 * view, adapter and loader together, and page 1 is requested at once. The loader field is set only
 * in initRecyclerView, so getCallback$p must not be called before initViews has run.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.ApplyRecordAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ListPageBinding5;
import com.evvitix.android.model.ApplyRecordListBean;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import me.leefeng.lfrecyclerview.LFRecyclerView;
import me.leefeng.lfrecyclerview.RecyclerLayoutHelper;
import app.widget.titlebar.TitleBarHelper;

public final class ApplyGroupRecordActivity extends AndiosBaseActivity<ListPageBinding5> {
  /**
   * Assigned only in initRecyclerView; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private RefreshablePageLoader<ApplyRecordListBean, ApplyRecordListBean.DataListBean> callback;

  /**
   * Number of items requested per page; it is also exposed through getPageSize$p.
   */
  private final int pageSize = 20;

  private ApplyRecordAdapter adapter;

  public static final ApplyGroupRecordActivity.Launcher launcher = new ApplyGroupRecordActivity.Launcher(null);

  private final void loadRecordHead() {
    // The head request runs separately from the paged list, and ApplyRecordHeadCallback handles
    // its reply.
    ApiRequests.instance.getApplyRecordHead().enqueue(new ApplyRecordHeadCallback(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_apply_record;
  }

  @Override
  protected void initViews() {
    (new TitleBarHelper(this)).setTitleRes(R.string.apply_records);
    this.initRecyclerView();
    this.loadRecordHead();
    this.initPlaceholder();
  }

  private final void initPlaceholder() {
  }

  private final void initRecyclerView() {
    ArrayList listCache = new ArrayList();
    RecyclerLayoutHelper.setLayoutType(this.binding.listView, 1);
    LFRecyclerView listView = this.binding.listView;
    Intrinsics.checkExpressionValueIsNotNull(listView, "dataBinding.recyclerView");
    // The same listCache instance is passed twice to the loader and later to the adapter, so all
    // of them refer to one list object.
    this.callback = new ApplyRecordListCallback(this, listCache, listView, listCache);
    RecyclerView nestedView = this.binding.listView;
    Intrinsics.checkExpressionValueIsNotNull(nestedView, "dataBinding.recyclerView");
    nestedView.setNestedScrollingEnabled(false);
    this.binding.listView.setAutoLoadMore(true);
    if (this.callback == null) {
      Intrinsics.throwUninitializedPropertyAccessException("callback");
      throw null;
    }

    // Auto-load and page size are set before binding and before the first loadPage call.
    this.callback.setAutoLoadMore(true);
    if (this.callback == null) {
      Intrinsics.throwUninitializedPropertyAccessException("callback");
      throw null;
    }

    this.callback.setPageSize(this.pageSize);
    this.adapter = new ApplyRecordAdapter(listCache, this);
    RecyclerViewBinder binder = RecyclerViewBinder.instance;
    LFRecyclerView boundView = this.binding.listView;
    Intrinsics.checkExpressionValueIsNotNull(boundView, "dataBinding.recyclerView");
    if (this.adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }

    if (this.callback == null) {
      Intrinsics.throwUninitializedPropertyAccessException("callback");
      throw null;
    }

    binder.bind(boundView, this.adapter, this.callback);
    if (this.callback == null) {
      Intrinsics.throwUninitializedPropertyAccessException("callback");
      throw null;
    }

    // Pages count from 1, and loading starts as soon as the views are built.
    this.callback.loadPage(1);
  }

  public static final int getPageSize$p(ApplyGroupRecordActivity activity) {
    return activity.pageSize;
  }

  public static final class Launcher {
    public final void launch(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intent intent = new Intent(context, ApplyGroupRecordActivity.class);
      context.startActivity(intent);
    }

    private Launcher() {
    }

    /**
     * Ignores its marker argument and delegates to the private constructor; the static launcher is
     * built with null.
     */
    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Static accessor for the loader; it throws if initViews has not assigned the loader yet.
   */
  public static final RefreshablePageLoader getCallback$p(ApplyGroupRecordActivity activity) {
    RefreshablePageLoader<ApplyRecordListBean, ApplyRecordListBean.DataListBean> loader = activity.callback;
    if (loader == null) {
      Intrinsics.throwUninitializedPropertyAccessException("callback");
      throw null;
    }

    return loader;
  }
}
