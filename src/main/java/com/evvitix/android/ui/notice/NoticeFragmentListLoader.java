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

/**
 * Paged loader behind AllNoticeFragment's notice list. loadPage enqueues getAllNoticePage for the
 * requested page and the fragment's page size, with this loader as the callback. extractItems
 * builds the rows from each reply. A refresh reloads page 1 through the loader from the fragment's
 * getCallback. A reply with a list hides the footer placeholder, and on page 1 it is stored with
 * saveSysNoticeData. A reply without one falls back to the constructor's bean, or an empty list
 * when that is null.
 */
public final class NoticeFragmentListLoader extends RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> {

    final AllNoticeFragment fragment;
    /**
     * Bean supplying rows when a reply has no list; null means an empty list is shown instead.
     */
    final AllNoticeBean beans;

    NoticeFragmentListLoader(AllNoticeFragment fragment, AllNoticeBean beans, LFRecyclerView recyclerView, List<AllNoticeBean.DataListBean> list) {
        super(recyclerView, list);
        this.fragment = fragment;
        this.beans = beans;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        AllNoticeFragment.getCallback(this.fragment).loadPage(1);
    }


    @Override
    public void loadPage(int page) {
        ApiRequests.instance.getAllNoticePage(page, AllNoticeFragment.getPageSize(this.fragment)).enqueue(this);
        LogUtils.a("rogue", "加载到第" + page + "页");
    }

    @Override
    public List<AllNoticeBean.DataListBean> extractItems(AllNoticeBean bean) {
        LogUtils.a("rogue", "genList");
        // A null reply throws NullPointerException here instead of using the fallback.
        if (bean == null) {
            Intrinsics.throwNpe();
        }
        if (bean.getDataList() != null) {
            // Caching only page 1 means the stored system notice data never holds a later page.
            if (getPageIndex() == 1) {
                AppDataCache.saveSysNoticeData(AllNoticeFragment.getHostContext(this.fragment), bean);
            }
            LinearLayout linearLayout = AllNoticeFragment.getDataBinding(this.fragment).footerLayout;
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "dataBinding.emptyView");
            // GONE, so the empty placeholder is hidden once real rows arrive.
            linearLayout.setVisibility(View.GONE);
            List<AllNoticeBean.DataListBean> dataList = bean.getDataList();
            if (dataList == null) {
                Intrinsics.throwNpe();
            }
            return dataList;
        }
        List<AllNoticeBean.DataListBean> list;
        if (this.beans == null) {
            list = new ArrayList<>();
        } else {
            list = this.beans.getDataList();
            // A fallback bean whose getDataList returns null makes this check throw instead of
            // returning a list.
            Intrinsics.checkExpressionValueIsNotNull(list, "beans.dataList");
        }
        return list;
    }

}
