/*
 * Page loader for MyExchangeActivity. loadPage requests one page of exchange records and passes
 * the loader itself as the callback. extractItems turns each reply into the item list and hides
 * the activity's titleText when data arrives.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.MyExchangBean;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class MyExchangePageCallback extends RefreshablePageLoader<MyExchangBean, MyExchangBean.DataListBean> {
    final MyExchangeActivity activity;
    /**
     * The list the activity also gives to the adapter; it is returned when a reply has no data
     * list.
     */
    final ArrayList items;

    MyExchangePageCallback(MyExchangeActivity myExchangeActivity, ArrayList arrayList, LFRecyclerView lFRecyclerView, List list) {
        super(lFRecyclerView, list);
        this.activity = myExchangeActivity;
        this.items = arrayList;
    }

    @Override
    public List<MyExchangBean.DataListBean> extractItems(MyExchangBean myExchangBean) {
        List dataList;
        // Three cases: a null bean throws NullPointerException; a bean with a list hides titleText
        // and returns that list; a bean with a null list returns items and leaves titleText
        // unchanged.
        if (myExchangBean != null) {
            if (myExchangBean.getDataList() != null) {
                TextView textView = this.activity.dataBinding.titleText;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.emptyView");
                textView.setVisibility(View.GONE);
                dataList = myExchangBean.getDataList();
                if (dataList != null) {
                    return dataList;
                }
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        dataList = this.items;
        return dataList;
    }

    @Override
    public void loadPage(int page) {
        // The page size comes from the activity, so a request for page 3 asks for ten records.
        ApiRequests.instance.getMyExchange(page, MyExchangeActivity.getPageSize(this.activity)).enqueue(this);
    }
}
