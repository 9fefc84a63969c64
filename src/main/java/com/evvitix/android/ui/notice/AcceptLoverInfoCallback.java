/*
 * Receives the lovers list fetched by AcceptLoverCallback after a button-driven accept succeeds.
 * It saves the list in AppDataCache through the fragment's host context and posts
 * EVENT_TYPE_ADDSUCCESS.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;

import org.greenrobot.eventbus.EventBus;

public final class AcceptLoverInfoCallback extends BaseCallback<UserLovers> {


    final AcceptLoverCallback owner;

    AcceptLoverInfoCallback(AcceptLoverCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onSuccess(UserLovers rspData) {
        super.onSuccess(rspData);
        // A null response skips both the cache write and the event, leaving earlier cached data in
        // place.
        if (rspData != null) {
            AppDataCache.saveLoversInfo(AllNoticeFragment2.getHostContext(owner.owner.fragment), rspData);
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS));
        }
    }
}
