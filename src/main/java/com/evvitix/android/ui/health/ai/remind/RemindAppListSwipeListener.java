/*
 * Deletes an app reminder after a swipe-menu click on RemindAppListActivity. The clicked row is
 * wrapped in a one-item list and sent with operType 3 as appRmdInfoList through sendRequest, with
 * the activity receiving the result. The row is removed from the adapter at once only when the
 * network is available, and the empty view is refreshed afterwards.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenu;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuListView;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.List;

class RemindAppListSwipeListener implements SwipeMenuListView.SwipeMenuItemClickListener {

    final RemindAppListActivity activity;

    RemindAppListSwipeListener(RemindAppListActivity remindAppListActivity) {
        activity = remindAppListActivity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu swipeMenu, int index) {
        List tempList = new ArrayList<>();
        // The item is copied out before any removal, so the request carries the clicked entry even
        // when its row is removed on the next line.
        tempList.add(activity.adapter.getItems().get(position));
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.adapter.removeItem(position);
        }
        CommonParams sendParams = new CommonParams();
        sendParams.put("operType", 3);
        sendParams.put("appRmdInfoList", tempList);
        activity.sendRequest(TaskType.TASK_TYPE_DealUserAppRmd, sendParams, activity);
        // This runs after the possible removal, so deleting the last row with the network up shows
        // the empty view at once.
        activity.updateEmptyView();
        return false;
    }
}
