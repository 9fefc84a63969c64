/*
 * Paged loader behind AllNoticeFragment2's notice list. loadPage requests one page of
 * getAllNotices with the fragment's page size and enqueues this loader as the callback.
 * extractItems then turns each response into rows. A refresh calls loadPage(1) on the loader
 * returned by the fragment's getCallback. When a response carries a list, page 1 is also saved
 * with saveNoticeData and the footer placeholder is hidden. Otherwise the list of the
 * AllNoticeBean given at construction is used, or a new empty list if that bean is null.
 */
package com.evvitix.android.ui.notice;

import android.view.View;
import android.widget.LinearLayout;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.AllNoticeBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class NoticeActivityListLoader extends RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> {


    final AllNoticeFragment2 fragment;
    /**
     * Fallback bean whose list is shown when a response has none; it may be null.
     */
    final AllNoticeBean beans;

    NoticeActivityListLoader(AllNoticeFragment2 allNoticeFragment2, AllNoticeBean allNoticeBean, LFRecyclerView recyclerView, List<AllNoticeBean.DataListBean> list) {
        super(recyclerView, list);
        this.fragment = allNoticeFragment2;
        this.beans = allNoticeBean;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        AllNoticeFragment2.getCallback(this.fragment).loadPage(1);
    }


    @Override
    public void loadPage(int page) {
        ApiRequests.instance.getAllNotices(page, AllNoticeFragment2.getPageSize(this.fragment)).enqueue(this);
        LogUtils.a("rogue", "加载到第" + page + "页");
    }

    @Override
    public List<AllNoticeBean.DataListBean> extractItems(AllNoticeBean bean) {
        List<AllNoticeBean.DataListBean> arrayList;
        LogUtils.a("rogue", "genList");
        // A null response throws NullPointerException here and never reaches the fallback branch.
        if (bean == null) {
            Intrinsics.throwNpe();
        }
        if (bean.getDataList() != null) {
            // Only page 1 is cached, so the saved notice data is always a first page.
            if (getPageIndex() == 1) {
                AppDataCache.saveNoticeData(AllNoticeFragment2.getHostContext(this.fragment), bean);
            }
            LinearLayout linearLayout = AllNoticeFragment2.getDataBinding(this.fragment).footerLayout;
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "dataBinding.emptyView");
            // The empty view is hidden only when the response carries a list.
            linearLayout.setVisibility(View.GONE);
            List dataList = bean.getDataList();
            if (dataList == null) {
                Intrinsics.throwNpe();
            }
            arrayList = dataList;
        } else {
            if (this.beans == null) {
                arrayList = new ArrayList<>();
            } else {
                List cachedList = this.beans.getDataList();
                Intrinsics.checkExpressionValueIsNotNull(cachedList, "beans.dataList");
                arrayList = cachedList;
            }
        }
        return arrayList;
    }

}
