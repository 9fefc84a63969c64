/*
 * Response handler for a lovers request. A non-null result is saved with
 * AppDataCache.saveLoversInfo and then announced with an EVENT_TYPE_ADDSUCCESS message on the
 * default EventBus, so subscribers run after the data is cached.
 */
package com.evvitix.android.ui.startup;

import android.content.Context;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;

import org.greenrobot.eventbus.EventBus;

public final class LoversCallback extends BaseCallback<UserLovers> {
    final Context context;

    LoversCallback(Context context) {
        this.context = context;
    }

    @Override
    // com.evvitix.android.api.BaseCallback
    public void onSuccess(UserLovers userLovers) {
        super.onSuccess(userLovers);
        // A null body is ignored: nothing is saved and no event is posted.
        if (userLovers != null) {
            AppDataCache.saveLoversInfo(this.context, userLovers);
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS));
        }
    }
}
