/*
 * Screen that shows diamond income records in a paged, refreshable list. initViews sets up the
 * immersive layout and then the views: status bar mode, click handlers on the status layout and
 * icon, rounded shadowed corners, a request for the diamond count, and finally the list. The
 * list's page loader and its adapter share one records list, so rows the loader adds appear in the
 * adapter. Other code opens the screen through the static Companion launcher.
 */
package com.evvitix.android.ui.mountain;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evvitix.android.adapter.IncomeRecordAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.RefreshListBinding;
import com.evvitix.android.model.IncomeRecordBean;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;
import me.leefeng.lfrecyclerview.RecyclerLayoutHelper;

public final class DiamondRecordActivity extends AndiosBaseActivity<RefreshListBinding> {
   /**
    * The only Launcher instance, because its constructor is private.
    */
   public static final DiamondRecordActivity.Launcher Companion = new DiamondRecordActivity.Launcher();
   private RefreshablePageLoader<IncomeRecordBean, IncomeRecordBean.RecordListBean> callback;
   private IncomeRecordAdapter adapter;
   /**
    * Rows requested per page. The static getPageSize exposes it to other classes.
    */
   private final int pageSize = 30;

   public static final int getPageSize(DiamondRecordActivity activity) {
      return activity.pageSize;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_diamond_record;
   }

   private final void setupViews() {
      QMUIStatusBarHelper.setStatusBarLightMode(this);
      this.dataBinding.statusLayout.setOnClickListener(new DiamondRecordExchangeListener(this));
      this.dataBinding.iconImage.setOnClickListener(new DiamondRecordFinishListener(this));
      this.dataBinding.statusLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 20), 24, 0.7F);
      // Applies the same 20dp radius again, with an extra mode argument, after the shadow
      // settings.
      this.dataBinding.statusLayout.setRadius(QMUIDisplayHelper.dp2px(this, 20), 2);
      this.loadRecords();
      this.initRecycler();
   }

   private final void loadRecords() {
      // preloadDiamond takes one listener and returns a call, which is enqueued asynchronously
      // with a second callback.
      ApiRequests.instance.preloadDiamond(new DiamondNumberListener(this)).enqueue(new DiamondRecordCallback(this));
   }

   private final void initRecycler() {
      RecyclerLayoutHelper.setLayoutType(this.dataBinding.recyclerView, 1);
      List records = new ArrayList();
      LFRecyclerView recyclerView = this.dataBinding.recyclerView;
      // The same list is passed twice here and again to the adapter, so the loader fills the list
      // the adapter draws from.
      this.callback = new DiamondRecordLoader(this, records, recyclerView, records);
      this.callback.setPageSize(this.pageSize);
      this.adapter = new IncomeRecordAdapter(records, this);
      RecyclerViewBinder.instance.bind(this.dataBinding.recyclerView, this.adapter, this.callback);
      // Runs after bind so the first page, numbered 1, lands in an adapter already attached to the
      // view.
      this.callback.loadPage(1);
   }

   @Override
   protected void initViews() {
      this.setupImmersiveLayout();
      this.setupViews();
   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void start(Context context) {
         context.startActivity(new Intent(context, DiamondRecordActivity.class));
      }
   }
}
