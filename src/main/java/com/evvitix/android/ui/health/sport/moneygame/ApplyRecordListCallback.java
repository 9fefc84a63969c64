/*
 * Loads the group apply records page by page and decides what each response adds to the list.
 * loadPage requests a page from the API and enqueues this loader as the callback. The base loader
 * then passes each response body to extractItems. A pull refresh starts again from page 1.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.ApplyRecordListBean;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class ApplyRecordListCallback extends RefreshablePageLoader<ApplyRecordListBean, ApplyRecordListBean.DataListBean> {
    final ApplyGroupRecordActivity activity;
    /**
     * Fallback list, given at construction, that is returned when a response carries no data list.
     */
    final ArrayList list;

    ApplyRecordListCallback(ApplyGroupRecordActivity applyGroupRecordActivity, ArrayList arrayList, LFRecyclerView recyclerView, List list2) {
        super(recyclerView, list2);
        this.activity = applyGroupRecordActivity;
        this.list = arrayList;
    }

    @Override
    public List<ApplyRecordListBean.DataListBean> extractItems(ApplyRecordListBean applyRecordListBean) {
        List list2 = null;
        // A null body throws NullPointerException rather than being treated as an empty page.
        if (applyRecordListBean == null) {
            throw new NullPointerException();
        } else if (applyRecordListBean.getDataList() != null) {
            TextView textView = this.activity.binding.topText;
            textView.setVisibility(View.GONE);
            list2 = applyRecordListBean.getDataList();
            if (list2 != null) {
                return list2;
            }
            throw new NullPointerException();
        } else {
            // With no data list, the fallback list is returned instead of an empty one.
            return this.list;
        }
    }

    @Override
    public void loadPage(int i) {
        // The page size comes from the activity; the page index starts at 1, as onRefresh shows.
        ApiRequests.instance.getApplyRecords(i, ApplyGroupRecordActivity.getPageSize$p(this.activity)).enqueue(this);
        com.blankj.utilcode.util.LogUtils.a(new Object[]{"rogue", "加载到第" + i + "页"});
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The refresh restarts at page 1 through the loader that the activity stores.
        ApplyGroupRecordActivity.getCallback$p(this.activity).loadPage(1);
    }
}
