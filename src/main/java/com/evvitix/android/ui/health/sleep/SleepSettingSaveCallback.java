/*
 * Finishes a save of the sleep remind settings. On success it copies five fields from the
 * activity's remind bean record into the activity's SleepRemindInfo: switch value, remind time,
 * jewel remind, jewel shock and jewel light color. It then stores that info as JSON in
 * AppDataCache. On failure it shows the handle_fail toast after the base handling, so the local
 * copy changes only once the request succeeds.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.SleepRemindBean;
import com.evvitix.android.model.SleepRemindInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class SleepSettingSaveCallback extends BaseCallback<Object> {
    final /* synthetic */ SleepSettingActivity activity;

    SleepSettingSaveCallback(SleepSettingActivity sleepSettingActivity) {
        this.activity = sleepSettingActivity;
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        // The remind bean and SleepRemindInfo are fetched again for each field, so the values
        // copied are the record's values when the response arrives, not when the request was sent.
        SleepRemindInfo sleepRemindInfo = this.activity.getSleepRemindInfo();
        SleepRemindBean.RecordBean recordBean = SleepSettingActivity.getRemindBean(this.activity).record;
        Intrinsics.checkExpressionValueIsNotNull(recordBean, "bean.record");
        sleepRemindInfo.setSwitchValue(recordBean.getSwitchValue());
        sleepRemindInfo = this.activity.getSleepRemindInfo();
        recordBean = SleepSettingActivity.getRemindBean(this.activity).record;
        Intrinsics.checkExpressionValueIsNotNull(recordBean, "bean.record");
        sleepRemindInfo.setRemindTime(recordBean.getRemindTime());
        sleepRemindInfo = this.activity.getSleepRemindInfo();
        recordBean = SleepSettingActivity.getRemindBean(this.activity).record;
        Intrinsics.checkExpressionValueIsNotNull(recordBean, "bean.record");
        sleepRemindInfo.setIfJewelRemind(recordBean.getIfJewelRemind());
        sleepRemindInfo = this.activity.getSleepRemindInfo();
        recordBean = SleepSettingActivity.getRemindBean(this.activity).record;
        Intrinsics.checkExpressionValueIsNotNull(recordBean, "bean.record");
        sleepRemindInfo.setIfJewelShock(recordBean.getIfJewelShock());
        sleepRemindInfo = this.activity.getSleepRemindInfo();
        recordBean = SleepSettingActivity.getRemindBean(this.activity).record;
        Intrinsics.checkExpressionValueIsNotNull(recordBean, "bean.record");
        sleepRemindInfo.setJewelLightColor(recordBean.getJewelLightColor());
        SleepSettingActivity sleepSettingActivity = this.activity;
        // The whole SleepRemindInfo is serialized, so any field not copied above keeps its earlier
        // value in the cache.
        AppDataCache.saveSleepRemindBean(sleepSettingActivity, GsonUtils.toJson(sleepSettingActivity.getSleepRemindInfo()));
    }

    public void onFailure(Call<BaseBean<Object>> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        super.onFailure(call, th);
        // On failure, SleepRemindInfo and the cache are left as they were, while the remind bean
        // keeps the edits that were sent.
        this.activity.showToastRes(R.string.handle_fail);
    }
}
