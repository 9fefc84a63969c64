/*
 * Runs when the config request for the newly chosen language succeeds, then runs the activity's
 * refresh task.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.InitModel;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

/**
 * App 配置（新语言）返回后保存全局配置，然后重启主界面。
 */
final class AccountConfigCallback extends BaseCallback<InitModel> {
    final AccountSecurityActivity activity;

    AccountConfigCallback(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InitModel initModel) {
        super.onSuccess(initModel);
        // Stored even when it is null; the global config list is saved only when the model is
        // non-null.
        MyApp.initModel = initModel;
        if (initModel != null) {
            AppDataCache.saveStaticInfo(activity, GsonUtils.toJson(initModel.globalConfigList));
        }
        // Runs whether or not a model came back.
        activity.refreshTask.run();
    }
}
