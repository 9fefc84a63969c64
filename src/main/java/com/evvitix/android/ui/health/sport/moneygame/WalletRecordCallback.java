/*
 * Loads wallet record pages for the detail screen and turns each response into list items.
 * loadPage requests page i with the activity's page size and enqueues this loader. The base loader
 * then hands each body to extractItems.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.WalletRecordBean;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class WalletRecordCallback extends RefreshablePageLoader<WalletRecordBean, WalletRecordBean.RecordListBean> {
    final WalletDetailActivity activity;
    /**
     * Fallback list, given at construction, that is returned when a page has no records.
     */
    final ArrayList list;

    WalletRecordCallback(WalletDetailActivity walletDetailActivity, ArrayList arrayList, LFRecyclerView recyclerView, List list2) {
        super(recyclerView, list2);
        this.activity = walletDetailActivity;
        this.list = arrayList;
    }

    @Override
    public List<WalletRecordBean.RecordListBean> extractItems(WalletRecordBean walletRecordBean) {
        List list2;
        if (walletRecordBean == null) {
            // A null body throws NullPointerException rather than being treated as empty.
            throw new NullPointerException();
        }
        Collection<WalletRecordBean.RecordListBean> recordList = walletRecordBean.getRecordList();
        boolean isEmpty = false;
        // A missing record list and an empty one are handled alike: both return the fallback and
        // leave the title view visible.
        if (recordList == null || recordList.isEmpty()) {
            isEmpty = true;
        }
        if (!isEmpty) {
            TextView textView = this.activity.binding.titleText;
            // The title view is hidden once any page brings at least one record; a later empty
            // page does not show it again.
            textView.setVisibility(View.GONE);
            list2 = walletRecordBean.getRecordList();
        } else {
            list2 = this.list;
        }
        return list2;
    }

    @Override
    public void loadPage(int i) {
        ApiRequests.instance.getWalletRecords(i, WalletDetailActivity.getPageSize(this.activity)).enqueue(this);
    }
}
