/*
 * Loads today's sleep data, showing a cached copy at once and fetching from the server whenever no
 * result is remembered yet. The remembered sleepMsg is cleared here on a cache miss and set only
 * by SleepFetchCallback.
 */
package com.evvitix.android.smell.presenter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.TodaySleepMsgBean;
import com.evvitix.android.server.manager.LogManager;
import com.evvitix.android.smell.contract.SleepPresenter;
import com.evvitix.android.smell.contract.SleepView;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SleepPresenterImpl implements SleepPresenter{
    private final Context context;

    public final Context getContext() {
        return context;
    }
    public final void setSleepMsg(TodaySleepMsgBean sleepMsg) {
        this.sleepMsg = sleepMsg;
    }

    public final TodaySleepMsgBean getSleepMsg() {
        return sleepMsg;
    }

    /**
     * Set by SleepFetchCallback when a reply differs from it; a cache hit shows data without
     * setting it.
     */
    private TodaySleepMsgBean sleepMsg;
    private SleepView view;

    public final SleepView getView() {
        return view;
    }

    public SleepPresenterImpl(SleepView view, Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.view = view;
        this.context = context;
    }

    public void loadSleepData() {
        String dateString = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        TodaySleepMsgBean localAnalyze = AppDataCache.getTodaySleepAnalyze(this.context);
        int evvitixId = AppDataCache.getEvvitixIdType(this.context);
        // A cache hit needs today's yyyy-MM-dd date and the current evvitix id. For example, a
        // cache recorded yesterday misses and clears sleepMsg.
        if (localAnalyze != null && Intrinsics.areEqual(dateString, DateUtils.formatDate(localAnalyze.getRecDate(), "yyyy-MM-dd")) && evvitixId == localAnalyze.getEvvitixId()) {
            LogUtils.d("rogue", "read from cache " + dateString);
            LogManager.getInstance(MyApp.mContext).report(false, null,  "read from cache "+dateString);
            view.showSleepMsg(localAnalyze);
        } else {
            LogUtils.d("rogue", "no cache " + dateString);
            LogManager.getInstance(MyApp.mContext).report(false, null,  "no cache "+dateString);
            sleepMsg = null;
            view.showNoSleepData();
        }

        // A cache hit alone does not skip the fetch: on the first load sleepMsg is still null, so
        // the request runs and may refresh what the view shows.
        if (sleepMsg == null) {
            ApiRequests.instance.getTodaySleepMsg().enqueue(new SleepFetchCallback(this,dateString,evvitixId));
        }
    }

}
