/*
 * Final step of the dialog-driven accept path, receiving the lovers list requested by
 * AcceptLoverResultCallback. It reaches AllNoticeFragment2 through the owner chain
 * AcceptLoverResultCallback, LoverDialogCallback, LoverCheckCallback and that callback's listener.
 * For a non-null response it messages the partner, caches the data and posts two events.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;

import org.greenrobot.eventbus.EventBus;

public final class AcceptLoverEventCallback extends BaseCallback<UserLovers> {


    final AcceptLoverResultCallback owner;

    AcceptLoverEventCallback(AcceptLoverResultCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onSuccess(UserLovers rspData) {
        super.onSuccess(rspData);
        if (rspData != null) {
            // Message type 513 is sent to the lover's evvitixId; loversUserInfo must be non-null
            // here.
            AllNoticeFragment2.sendGenderMessage(this.owner.owner.owner.listener.fragment, rspData.loversUserInfo.evvitixId, 513);
            AppDataCache.saveLoversInfo(AllNoticeFragment2.getHostContext(this.owner.owner.owner.listener.fragment), rspData);
            // Both events are posted after saveLoversInfo returns, so the cache is already written
            // when they go out.
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS));
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_LOVER_EVENT));
        }
    }
}
