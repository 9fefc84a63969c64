/*
 * Response callback that runs the base success handling, then passes a non-null result's command
 * info and MainActivity.instance to setSweetWordFor on LoverTalkShakeActivity's companion. A null
 * result gets only the base handling.
 */
package com.evvitix.android.base;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.LastSweetInfoBean;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.love.sweetword.LoverTalkShakeActivity;

class LastSweetCallback extends BaseCallback<LastSweetInfoBean> {

    final MyApp.ForegroundTracker app;

    LastSweetCallback(MyApp.ForegroundTracker app) {
        super();
        this.app = app;
    }

    @Override
    public void onSuccess(LastSweetInfoBean lastSweetInfoBean) {
        super.onSuccess(lastSweetInfoBean);
        if (lastSweetInfoBean != null) {
            LoverTalkShakeActivity.Companion.setSweetWordFor(MainActivity.instance, lastSweetInfoBean.getCommandInfo());
        }
    }
}
