/*
 * Turns the checked contacts of RemindContactListActivity into UserVip entries and submits them
 * with operType 1. They go as the SOS list when listType is 1, or as the VIP list when listType is
 * 2.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserVip;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.contact.ContactEntry;

import java.util.ArrayList;

// 确认按钮点击
class ContactConfirmClickListener implements View.OnClickListener {
    final RemindContactListActivity activity;

    ContactConfirmClickListener(RemindContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Each click builds a fresh list, so confirming twice does not stack entries from an
        // earlier click.
        activity.selectedContacts = new ArrayList<>();

        // 取勾选选项作为结果
        for (ContactEntry ce : activity.contactAdapter.getSelectedItems()) {
            UserVip entity = new UserVip();
            entity.userName = ce.name;
            entity.phoneId = ce.phone;
            activity.selectedContacts.add(entity);
        }

        CommonParams params = new CommonParams();
        params.put("operType", 1);

        // 提交数据
        activity.showProgressDialog(R.string.load_setting);
        if (activity.listType == 1) {
            params.put("sosInfoList", activity.selectedContacts);
            // The activity itself is passed as the listener for the request's result.
            activity.sendRequest(TaskType.TASK_TYPE_DealUserSos, params, activity);
        } else if (activity.listType == 2) {
            params.put("vipInfoList", activity.selectedContacts);
            activity.sendRequest(TaskType.TASK_TYPE_DealUserVip, params, activity);
        }
    }
}
