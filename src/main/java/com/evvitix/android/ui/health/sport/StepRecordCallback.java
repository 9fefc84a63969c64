/*
 * After a step record is posted, stores its step count and its date in the fragment, the date as a
 * year-month-day string. It then has the fragment rebuild its web view and refresh its data.
 */
package com.evvitix.android.ui.health.sport;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.StatCntStepBean;
import com.evvitix.android.utils.DateUtils;

public final class StepRecordCallback extends BaseCallback<Object> {
    final SportFragment fragment;
    final StatCntStepBean stepBean;

    StepRecordCallback(SportFragment sportFragment, StatCntStepBean statCntStepBean) {
        super();
        this.fragment = sportFragment;
        this.stepBean = statCntStepBean;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        // Only onSuccess is overridden, so these values change only when the post succeeds.
        SportFragment.access$setLastStepCount$p(this.fragment, this.stepBean.cntStep);
        SportFragment sportFragment = this.fragment;
        SportFragment.access$setLastRecordDate$p(sportFragment, DateUtils.formatDate(this.stepBean.recDate, "yyyy-MM-dd"));
        SportFragment.access$setupWebView(this.fragment);
        SportFragment.access$refreshData(this.fragment);
    }
}
