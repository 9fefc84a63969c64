/*
 * Handles the network fetch of today's sleep data started by SleepPresenterImpl.loadSleepData.
 * When the reply differs from the presenter's remembered sleepMsg, it replaces that value. It then
 * either caches and shows the data or clears the cache and shows the empty state.
 */
package com.evvitix.android.smell.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.TodaySleepMsgBean;
import com.evvitix.android.server.manager.LogManager;
import com.evvitix.android.utils.AppDataCache;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class SleepFetchCallback extends BaseCallback<TodaySleepMsgBean> {
    SleepFetchCallback(SleepPresenterImpl p, String dateString, int evvitixId) {
        super();
        presenter = p;
        this.dateString = dateString;
        this.evvitixId = evvitixId;
    }
    final SleepPresenterImpl presenter;
    final String dateString;
    final int evvitixId;

    @Override public void onSuccess(TodaySleepMsgBean sleepMsg) {
        super.onSuccess(sleepMsg);
        // Null-aware inequality: for example, a remembered null and a null reply match, so
        // showSleepChanged is skipped, while any non-null reply that differs from the remembered
        // one replaces it.
        if (sleepMsg == null ? presenter.getSleepMsg() != null : !sleepMsg.equals(presenter.getSleepMsg())) {
            presenter.setSleepMsg(sleepMsg);
            presenter.getView().showSleepChanged();
        }

        if (sleepMsg != null) {
            LogUtils.d("rogue", "read from api " +dateString);
            LogManager.getInstance(MyApp.mContext).report(false, null,  "read from api "+dateString);
            // Tagged with the id read when the fetch began, so the cache check in loadSleepData
            // can compare against it later.
            sleepMsg.setEvvitixId(evvitixId);
            AppDataCache.saveTodaySleepAnalyze(this.presenter.getContext(), sleepMsg);
            this.presenter.getView().showSleepMsg(sleepMsg);
        } else {
            AppDataCache.saveTodaySleepAnalyze(this.presenter.getContext(), (TodaySleepMsgBean) null);
            // Having no data also clears the posted mark for this date in AppDataCache.
            AppDataCache.removeSleepPostedDate(this.presenter.getContext(), dateString);
            presenter.getView().showNoSleepData();
        }
    }

    @Override public void onFailure(Call<BaseBean<TodaySleepMsgBean>> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onFailure(call, t);
        // A failed request is handled the same way as an empty reply.
        AppDataCache.saveTodaySleepAnalyze(this.presenter.getContext(), (TodaySleepMsgBean) null);
        AppDataCache.removeSleepPostedDate(this.presenter.getContext(), dateString);
        presenter.getView().showNoSleepData();
    }

}
