/*
 * Handles a successful fetch of the command list by saving it as JSON in the app data cache, using
 * the receiver's context, after the base class has seen the result.
 */
package com.evvitix.android.server;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.CMDBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import java.util.List;

class CmdListCallback extends BaseCallback<List<CMDBean>> {

    final PushReceiver receiver;

    CmdListCallback(PushReceiver pushReceiver){
        receiver = pushReceiver;
    }

    @Override
    public void onSuccess(List<CMDBean> result) {
        super.onSuccess(result);
        // A null result leaves the cached copy unchanged, while an empty list is still saved and
        // replaces it.
        if (result != null) {
            LogUtils.a("指令被修改了" + GsonUtils.toJson(result));
            AppDataCache.saveSweetInfo(receiver.context, GsonUtils.toJson(result));
        }
    }
}
