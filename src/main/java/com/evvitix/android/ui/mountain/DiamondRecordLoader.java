/*
 * Loads pages of income records for the diamond record screen. loadPage requests the given page
 * with the activity's page size and passes this loader as the callback. extractItems then takes
 * each response's record list as that page's rows.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.IncomeRecordBean;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class DiamondRecordLoader extends RefreshablePageLoader<IncomeRecordBean, IncomeRecordBean.RecordListBean> {
   final DiamondRecordActivity activity;
   final List records;

   DiamondRecordLoader(DiamondRecordActivity activity, List records, LFRecyclerView view, List items) {
      super(view, items);
      this.activity = activity;
      this.records = records;
   }

   @Override
   public List<IncomeRecordBean.RecordListBean> extractItems(IncomeRecordBean k) {
      return k.getRecordList();
   }

   @Override
   public void loadPage(int page) {
      ApiRequests.instance.getIncomeRecords(page, DiamondRecordActivity.getPageSize(this.activity)).enqueue(this);
   }
}
