/*
 * Receives the lover list fetched after a bind is accepted. It caches the list with AppDataCache,
 * using the host fragment's context, and posts EVENT_TYPE_ADDSUCCESS on EventBus. A null body does
 * neither.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;
import org.greenrobot.eventbus.EventBus;

public final class LoverInfoCallback extends BaseCallback<UserLovers> {

    final ConfirmBindCallback parent;

    LoverInfoCallback(ConfirmBindCallback confirmBindCallback) {
        this.parent = confirmBindCallback;
    }

    @Override
    public void onSuccess(UserLovers userLovers) {
        super.onSuccess(userLovers);
        if (userLovers != null) {
            AppDataCache.saveLoversInfo(AllNoticeFragment.getHostContext(this.parent.parent.host), userLovers);
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS));
        }
    }
}
