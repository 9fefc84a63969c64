/*
 * Runs when a dialog button is pressed for the VIP contact at a fixed index. It asks the server to
 * delete that single contact with operType 3. If the network is up, it also drops the contact from
 * the activity's list, caches the list as JSON under vip_contact and refreshes the screen.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.List;

class DeleteVipClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  final int index;
  
  DeleteVipClickListener(RemindOnCallActivity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }
  
  @Override
  public void onClick(View view)
  {
    // Only button_2 acts; a click on any other button leaves the list untouched.
    if (view.getId() != com.evvitix.android.R.id.button_2) {
      return;
    }
    List contacts = new ArrayList<>();
    contacts.add(activity.vipContacts.get(index));
    CommonParams params = new CommonParams();
    params.put("operType", Integer.valueOf(3));
    params.put("vipInfoList", contacts);
    activity.sendRequest(TaskType.TASK_TYPE_DealUserVip, params, activity);
    // The request has already been sent before this check; the local list and cache change only
    // when a network is available.
    if (AppUtils.isNetworkAvailable(activity))
    {
      activity.vipContacts.remove(index);
      AppDataCache.setCachedValue(activity, "vip_contact", GsonUtils.toJson(activity.vipContacts));
      // Once the last contact is gone, edit mode ends and the VIP switch is set to 0 and
      // submitted.
      if (activity.vipContacts.size() <= 0)
      {
        activity.editMode = false;
        activity.vipSwitch.switchValue = 0;
        activity.submitSwitchInfo(activity.vipSwitch);
      }
      activity.initAppState();
    }
  }
}
