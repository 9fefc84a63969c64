/*
 * Deletes a contact entry after a swipe-menu click on RemindContactActivity. The clicked row goes
 * into a one-item list sent with operType 3: as sosInfoList through DealUserSos when the
 * activity's isSos flag is set, otherwise as vipInfoList through DealUserVip. The row is removed
 * only when the network is available, and initAppState runs afterwards in every case.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenu;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuListView;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.List;

class RemindContactSwipeListener implements SwipeMenuListView.SwipeMenuItemClickListener {

    final RemindContactActivity activity;

    RemindContactSwipeListener(RemindContactActivity remindContactActivity) {
        this.activity = remindContactActivity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu swipeMenu, int index) {
        List tempList = new ArrayList<>();
        tempList.add(activity.adapter.getItems().get(position));
        CommonParams sendParams = new CommonParams();
        sendParams.put("operType", 3);
        if (activity.isSos) {
            sendParams.put("sosInfoList", tempList);
            activity.sendRequest(TaskType.TASK_TYPE_DealUserSos, sendParams, activity);
        } else {
            sendParams.put("vipInfoList", tempList);
            activity.sendRequest(TaskType.TASK_TYPE_DealUserVip, sendParams, activity);
        }
        // Removal comes after the request is built, and tempList already holds the item, so
        // removing the row cannot change what is sent.
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.adapter.removeItem(position);
        }
        activity.initAppState();
        return false;
    }
}
