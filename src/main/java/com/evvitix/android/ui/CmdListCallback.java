/*
 * Handles the command list response. Any non-null list, even an empty one, is converted to JSON
 * and saved with saveSweetInfo. A null response saves nothing.
 */
package com.evvitix.android.ui;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.CMDBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import java.util.List;

class CmdListCallback extends BaseCallback < List < CMDBean >> {
    CmdListCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onSuccess(List < CMDBean > cmdList) {
        super.onSuccess(cmdList);
        if (cmdList != null) {
            // The cast to BaseActivity gives access to its context field.
            AppDataCache.saveSweetInfo(((BaseActivity) activity).context, GsonUtils.toJson(cmdList));
        }
    }

    final MainActivity activity;
}
