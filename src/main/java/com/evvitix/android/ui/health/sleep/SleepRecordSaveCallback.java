/*
 * Handles the result of a request started from a rank receive click. On success it records today
 * as the day the sleep reward was received, then refreshes the ranking on the activity reached
 * through that click's callback. On failure it runs only the base handling.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class SleepRecordSaveCallback extends BaseCallback<Object> {
    final /* synthetic */ RankReceiveClick clickListener;

    SleepRecordSaveCallback(RankReceiveClick rankReceiveClick) {
        this.clickListener = rankReceiveClick;
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        // The day is formatted from System.currentTimeMillis with yyyy-MM-dd, so only the date is
        // kept, not the time. It is saved before the ranking refresh.
        AppDataCache.saveReceivedSleepReward(this.clickListener.callback.activity.context, DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        RankingActivity.refreshRanking(this.clickListener.callback.activity);
    }

    public void onFailure(Call<BaseBean<Object>> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        super.onFailure(call, th);
    }
}
