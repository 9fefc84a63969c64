/*
 * Confirm-dialog listener that deletes one app reminder. Only a button_2 press acts: it sends a
 * delete request for the item at the stored position. If a network is available, it also removes
 * the item locally, re-caches the list as JSON and redraws the screen.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserAppRmd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.List;

class AppRmdDeleteClickListener implements View.OnClickListener {
    final RemindAppActivity activity;
    final int position;
    AppRmdDeleteClickListener(RemindAppActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_2) {

            List<UserAppRmd> delApp = new ArrayList<>();
            // position must still index appList at click time, or get throws. The item is read
            // before any removal.
            delApp.add(activity.appList.get(position));
            CommonParams params = new CommonParams();
            // operType 3 with a one-element appRmdInfoList forms the delete variant of the
            // TASK_TYPE_DealUserAppRmd request.
            params.put("operType", 3);
            params.put("appRmdInfoList", delApp);
            activity.sendRequest(TaskType.TASK_TYPE_DealUserAppRmd, params, activity);
            if(AppUtils.isNetworkAvailable(activity)) {
                activity.appList.remove(position);
                AppDataCache.saveAppInfo(activity, GsonUtils.toJson(activity.appList));
                // Emptying the list clears editMode. For example, deleting the only remaining
                // reminder leaves size 0, so edit mode ends before initAppState redraws.
                if (activity.appList.size() <= 0) {
                    activity.editMode = false;
                }
                activity.initAppState();
            }
        }
    }
}
