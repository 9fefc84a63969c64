/*
 * Handles the server reply to a user name update started by UserNameDialogClickListener. On
 * success, it stores the name in the activity's userInfo and the login cache, then continues SOS
 * setup. If the toggle is off and there are no contacts, it opens the contact list. If the dialog
 * asked to switch on save and contacts exist, it turns the SOS switch on and submits it. On
 * failure, it shows the throwable's message as a long toast.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.utils.AppDataCache;

class SetUserNameCallback extends BaseCallback<UserInfo> {
    final UserNameDialogClickListener parent;
    final String name;
    SetUserNameCallback(UserNameDialogClickListener parent, String name){
        this.parent = parent;
        this.name = name;
    }

    @Override
    public void onSuccess(UserInfo data) {
        super.onSuccess(data);
        parent.activity.userInfo.userName = name;
        AppDataCache.updateLoginUserInfo(((BaseActivity) parent.activity).context, parent.activity.userInfo);
        // With the toggle off and switchOnSave false while contacts exist, neither branch runs and
        // only the name is saved.
        if (!parent.activity.sosToggle.isChecked() && parent.activity.sosContacts.size() == 0) {
            parent.activity.openContactList();
        } else if(parent.switchOnSave && !parent.activity.sosToggle.isChecked() && parent.activity.sosContacts.size() > 0){
            parent.activity.sosSwitch.switchValue = 1;
            parent.activity.sosToggle.setChecked(true);
            parent.activity.submitSwitchInfo(parent.activity.sosSwitch);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseBean<UserInfo>> call, Throwable t) {
        super.onFailure(call, t);
        parent.activity.showLongToast(t.getMessage());
    }
}
