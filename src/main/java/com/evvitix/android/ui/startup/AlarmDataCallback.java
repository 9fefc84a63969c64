/*
 * Receives the alarm-list reply for the request that AlarmLoadThread enqueues. It logs the size
 * and saves a non-empty list through AppDataCache, using the activity held by that thread as
 * context.
 */
package com.evvitix.android.ui.startup;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.utils.AppDataCache;

import java.util.List;

public final class AlarmDataCallback extends BaseCallback {

    final AlarmLoadThread loadThread;

    AlarmDataCallback(AlarmLoadThread thread) {
        super();
        this.loadThread = thread;
    }

    // Forwards the untyped result to the list handler
    @Override
    public void onSuccess(Object data) {
        // The cast to a raw List is unchecked, and the elements are not checked to be AlarmBean
        // here.
        onAlarmDataLoaded((List) data);
    }

    public void onAlarmDataLoaded(List<AlarmBean> t) {
        super.onSuccess(t);
        // A null or empty list is only logged, and nothing is written to the cache.
        if (t != null && !t.isEmpty()){
            com.blankj.utilcode.util.LogUtils.a(new Object[]{"rogue", "getAlarmData" + t.size()});
            // The activity reference comes through the thread that created this callback.
            AppDataCache.saveAlarmList(loadThread.activity, t);
        }else {
            com.blankj.utilcode.util.LogUtils.a(new Object[]{"rogue", "getAlarmData" + (t!= null? Integer.valueOf(t.size()):null)});
        }
    }
}
