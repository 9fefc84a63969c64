/*
 * Page loader for HeartRecordActivity. loadPage requests one page of heart-rate records from the
 * API, using the activity's page size, and enqueues itself as the response callback. extractItems
 * turns each response into the list of items for that page.
 */
package com.evvitix.android.ui.health.heartRate;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.HeartRateListBean;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class HeartRecordCallback extends RefreshablePageLoader<HeartRateListBean, HeartRateListBean.DataListBean> {
    final HeartRecordActivity activity;
    final ArrayList list;

    HeartRecordCallback(HeartRecordActivity activity, ArrayList arrayList, LFRecyclerView lFRecyclerView, List list) {
        super(lFRecyclerView, list);
        this.activity = activity;
        this.list = arrayList;
    }

    @Override
    public List<HeartRateListBean.DataListBean> extractItems(HeartRateListBean heartRateListBean) {
        List dataList;
        // A null response throws NullPointerException instead of yielding an empty page.
        if (heartRateListBean == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // When the response carries a data list, titleView is hidden and that list is returned.
        // Otherwise the shared backing list itself is returned, and titleView's visibility is left
        // unchanged.
        if (heartRateListBean.getDataList() != null) {
            TextView textView = this.activity.dataBinding.titleView;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.emptyView");
            textView.setVisibility(View.GONE);
            dataList = heartRateListBean.getDataList();
            if (dataList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            return dataList;
        }
        dataList = this.list;
        return dataList;
    }

    @Override
    public void loadPage(int page) {
        ApiRequests.instance.getHeartRateList(page, HeartRecordActivity.getPageSize(this.activity)).enqueue(this);
    }
}
