/*
 * Callback of the last sweet word request, run when the service starts. It writes the love-talk
 * state into AppDataCache as a string and flags the service for a sync when a word still waits for
 * a reply.
 */
package com.evvitix.android.server;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.LastSweetInfoBean;
import com.evvitix.android.utils.AppDataCache;

/**
 * Last sweet word at service start: one the partner sent that is neither answered nor ended puts
 * the love-talk state to "waiting for a reply" (2) from its send time, so a click on the device can
 * still answer it; otherwise the state is idle (1).
 */
class LastSweetInfoCallback extends BaseCallback<LastSweetInfoBean> {
    final WenCoreService service;

    LastSweetInfoCallback(WenCoreService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(LastSweetInfoBean bean) {
        // The base handling runs first.
        super.onSuccess(bean);
        // A null bean counts as nothing pending, so the state becomes idle.
        boolean pending = bean != null && !bean.isRespond() && !bean.isEnd();
        AppDataCache.putValue(MyApp.instance, "lovertalk_status", String.valueOf(pending ? 2 : 1));
        if (pending) {
            // The time is written only when a word is pending, so an idle state leaves any earlier
            // stored time in place.
            AppDataCache.putValue(MyApp.instance, "lovertalk_status_time", String.valueOf(bean.getCreateTime()));
            // Tells the service that a pending word needs syncing.
            service.syncPending = true;
        }
    }
}
