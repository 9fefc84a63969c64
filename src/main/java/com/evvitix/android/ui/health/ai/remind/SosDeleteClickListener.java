/*
 * Confirm-dialog listener that deletes one SOS contact. Only a button_2 press acts: it sends a
 * delete request for the contact at the stored position. If a network is available, it also
 * removes the contact locally, re-caches the list under sos_contact and refreshes the adapter.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserVip;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.List;

class SosDeleteClickListener implements View.OnClickListener {
    final RemindSOSActivity activity;
    final int position;
    SosDeleteClickListener(RemindSOSActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_2) {
            final List<UserVip> delContacts = new ArrayList<>();
            // position must still index sosContacts at click time, or get throws. The contact is
            // read before any removal.
            delContacts.add(activity.sosContacts.get(position));
            CommonParams params = new CommonParams();
            // operType 3 with a one-element sosInfoList forms the delete variant of the
            // TASK_TYPE_DealUserSos request.
            params.put("operType", 3);
            params.put("sosInfoList", delContacts);
            activity.sendRequest(TaskType.TASK_TYPE_DealUserSos, params, activity);
            if(AppUtils.isNetworkAvailable(activity)) {
                activity.sosContacts.remove(position);
                AppDataCache.setCachedValue(activity, "sos_contact", GsonUtils.toJson(activity.sosContacts));
                // When the last contact goes, edit mode ends, the SOS switch is submitted as 0 and
                // the divider is hidden. For example, a list of 1 drops to 0 and SOS turns off.
                if (activity.sosContacts.size() <= 0) {
                    activity.editMode = false;
                    activity.sosSwitch.switchValue = 0;
                    activity.submitSwitchInfo(activity.sosSwitch);
                    activity.line.setVisibility(View.GONE);
                }
                activity.backWithAnimation();
                // The adapter gets the same list object that was just shortened, so the rows match
                // the cached JSON.
                activity.contactAdapter.setData(activity.sosContacts);
            }
        }
    }
}
