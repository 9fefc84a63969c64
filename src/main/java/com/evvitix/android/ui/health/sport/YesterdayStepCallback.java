/*
 * After yesterday's step record is posted, logs its count and records its date as posted in
 * AppDataCache, formatted as a year-month-day string.
 */
package com.evvitix.android.ui.health.sport;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.StatCntStepBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class YesterdayStepCallback extends BaseCallback<Object> {
    final SportFragment fragment;
    final StatCntStepBean stepBean;

    YesterdayStepCallback(SportFragment sportFragment, StatCntStepBean statCntStepBean) {
        super();
        this.fragment = sportFragment;
        this.stepBean = statCntStepBean;
    }

    @Override
    public void onSuccess(Object obj) {
        // Only onSuccess is overridden, so a failed post records no date here.
        super.onSuccess(obj);
        StringBuilder sb = new StringBuilder();
        sb.append("postYesterdayStepRecord success step=");
        sb.append(this.stepBean.cntStep);
        LogUtils.a("rogue", sb.toString());
        // The post can complete after the fragment has left its activity, so getActivity may
        // return null at this point.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            AppDataCache.addStepPostedDate(activity, DateUtils.formatDate(this.stepBean.recDate, "yyyy-MM-dd"));
        } else {
            // When the fragment is detached, the application context records the date instead.
            AppDataCache.addStepPostedDate(Utils.getApp(), DateUtils.formatDate(this.stepBean.recDate, "yyyy-MM-dd"));
        }
    }
}
