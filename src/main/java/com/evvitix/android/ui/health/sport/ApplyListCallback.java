/*
 * Loads the applicant list of an ApplyListFragment one page at a time and maps each response to
 * rows. loadPage reads the page size, type and task id from the fragment and sends the applicant
 * request with this loader as its callback. extractItems pulls the row list out of a response body
 * and hides the fragment's empty text when a list is present.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.ApplyPersonBean;
import com.evvitix.android.widget.RefreshablePageLoader;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class ApplyListCallback extends RefreshablePageLoader<ApplyPersonBean, ApplyPersonBean.DataListBean> {
   final ApplyListFragment fragment;
   /**
    * Holds the same list instance the fragment passes as the loader's items and as the adapter's
    * data.
    */
   final ArrayList dataList;

   ApplyListCallback(ApplyListFragment fragment, ArrayList dataList, LFRecyclerView recyclerView, List items) {
      super(recyclerView, items);
      this.fragment = fragment;
      this.dataList = dataList;
   }

   @Override
   public final void loadPage(int loadPage) {
      ApiRequests requests = ApiRequests.instance;
      int page = loadPage;
      int pageSize = ApplyListFragment.access$getPageSize$p(this.fragment);
      int type = ApplyListFragment.access$getType$p(this.fragment);
      // The loader itself is the request's callback, so the response comes back to this object.
      requests.getApplyPersons(page, pageSize, type, ApplyListFragment.access$getTaskId$p(this.fragment)).enqueue(this);
   }

   @Override
   public final List<ApplyPersonBean.DataListBean> extractItems(ApplyPersonBean response) {
      Object result;
      if (response == null) {
         // A null body throws here instead of producing an empty page.
         Intrinsics.throwNpe();
         throw null;
      } else {
         if (response.getDataList() != null) {
            TextView emptyView = ApplyListFragment.access$getBinding$p(this.fragment).titleText;
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "binding.emptyTv");
            emptyView.setVisibility(View.GONE);
            List items = response.getDataList();
            if (items == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            result = items;
         } else {
            // A null data list falls back to an empty page, and the empty text stays
            // visible.
            result = new ArrayList();
         }

         return (List)result;
      }
   }
}
