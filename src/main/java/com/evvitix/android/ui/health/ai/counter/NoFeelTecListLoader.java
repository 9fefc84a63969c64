/*
 * Pages the NoFeelTec list for NoFeelTecActivity. loadPage asks for 30 items of the given page for
 * the current user and hands the reply to the activity's refreshLayout callback. extractItems
 * turns each reply into list items. On page 1 it can also redirect to the add screen or
 * auto-select an entry.
 */
package com.evvitix.android.ui.health.ai.counter;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.NoFeelTecBean;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

class NoFeelTecListLoader extends RefreshablePageLoader<NoFeelTecBean, NoFeelTecBean.DataListBean> {
    final NoFeelTecActivity activity;

    NoFeelTecListLoader(NoFeelTecActivity activity, LFRecyclerView recyclerView, List list) {
        super(recyclerView, list);
        this.activity = activity;
    }

    @Override // com.evvitix.android.widget.RefreshablePageLoader
    public List<NoFeelTecBean.DataListBean> extractItems(NoFeelTecBean response) {
        if (response == null || response.getDataList() == null) {
            // A missing reply or a missing list keeps the activity's current dataList.
            return this.activity.dataList;
        }
        // Only an empty first page, while needRefresh is false, opens the add screen and closes
        // the list. isSelecting lets the auto-select run once, so later refreshes of page 1 skip
        // it.
        if (response.getCurrentPage() == 1 && response.getDataList().size() == 0 && !this.activity.needRefresh) {
            this.activity.openAddTec(true);
            this.activity.finish();
        } else if (response.getCurrentPage() == 1 && response.getDataList().size() > 0 && !this.activity.isSelecting) {
            this.activity.isSelecting = true;
            int itemIndex = this.activity.findLastOpenIndex(response.getDataList());
            // findLastOpenIndex gives -1 when no entry qualifies. Nothing is then selected, but
            // isSelecting stays true.
            if (itemIndex != -1) {
                this.activity.selectedIndex = response.getDataList().get(itemIndex).getId();
                this.activity.totalCount = response.getDataList().get(itemIndex).getDayNum();
                this.activity.loadDevices();
                this.activity.exitWithAnimation();
            }
        }
        return response.getDataList();
    }

    @Override // com.evvitix.android.widget.RefreshablePageLoader
    public void loadPage(int page) {
        ApiRequests.instance.getNoFeelTec(this.activity.userInfo.evvitixId, page, 30).enqueue(this.activity.refreshLayout);
    }
}
