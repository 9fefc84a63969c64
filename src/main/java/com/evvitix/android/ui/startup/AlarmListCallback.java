/*
 * Receives the alarm-list response and saves it to AppDataCache, using the activity held by the
 * owning fetch thread. A non-empty list is logged with its size and then saved. A null or empty
 * list is only logged.
 */
package com.evvitix.android.ui.startup;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.utils.AppDataCache;

import java.util.List;

public final class AlarmListCallback extends BaseCallback {
    final AlarmFetchThread owner;

    AlarmListCallback(AlarmFetchThread owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object t) {
        saveAlarmList((List<AlarmBean>) t);
    }


    public void saveAlarmList(List<AlarmBean> t) {
        // The base callback handling runs first, before the list is checked or saved.
        super.onSuccess(t);
        // Only a list with at least one entry is saved, so an empty response makes no AppDataCache
        // call.
        if (t != null && (!t.isEmpty())) {
            LogUtils.a("rogue", "getAlarmData" + (t != null ? t.size() : 0));

            AppDataCache.saveAlarmList(this.owner.activity, t);
        } else {
            // The log shows null for a null list and 0 for an empty one.
            LogUtils.a("rogue", "getAlarmData" + (t != null ? Integer.valueOf(t.size()) : null));
        }
    }

}
