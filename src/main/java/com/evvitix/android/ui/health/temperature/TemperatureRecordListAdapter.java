/*
 * Pages temperature history into an LFRecyclerView for TemperatureRecordActivity. loadPage
 * requests page i with the activity's page size and enqueues this loader as the Retrofit callback.
 * extractItems then turns each response into the items for that page.
 */
package com.evvitix.android.ui.health.temperature;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.TemperatureListBean;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class TemperatureRecordListAdapter extends RefreshablePageLoader<TemperatureListBean, TemperatureListBean.DataListBean> {
     final TemperatureRecordActivity activity;

     /**
      * The fallback list that extractItems returns when a response carries no data list.
      */
     final ArrayList recordList;

     TemperatureRecordListAdapter(TemperatureRecordActivity recordActivity, ArrayList arrayList, LFRecyclerView lFRecyclerView, List list) {
          super(lFRecyclerView, list);
          this.activity = recordActivity;
          this.recordList = arrayList;
     }

     @Override
     public List<TemperatureListBean.DataListBean> extractItems(TemperatureListBean temperatureListBean) {
          List<TemperatureListBean.DataListBean> dataList;
          // A null response throws straight away. A non-null data list, even an empty one, hides
          // the empty view and is returned as the page. A null data list leaves the empty view as
          // it is and returns recordList instead.
          if (temperatureListBean == null) {
               kotlin.jvm.internal.Intrinsics.throwNpe();
          }
          if (temperatureListBean.getDataList() != null) {
               TextView emptyView = this.activity.dataBinding.emptyView;
               kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emptyView, "dataBinding.emptyView");
               emptyView.setVisibility(View.GONE);
               dataList = temperatureListBean.getDataList();
               if (dataList == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
               }
          } else {
               dataList = this.recordList;
          }
          return dataList;
     }

     @Override
     public void loadPage(int i) {
          ApiRequests.instance.getTemperatureList(i, TemperatureRecordActivity.getPageSize(this.activity)).enqueue(this);
     }
}
