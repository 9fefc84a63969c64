/*
 * Runs after the server accepts a sleep time window. On success it copies the window's begin and
 * end into the activity's sleep time info, marks it as set and caches it as JSON. It then
 * broadcasts the same begin and end to devices in a RangeCommand. On failure it only shows a
 * toast, so nothing is cached or sent.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.SleepTimeIntervalSettingBean;
import com.evvitix.android.model.SleepTimeIntervalSettingInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.GsonUtils;

import bluetooth.command.RangeCommand;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class SleepTimeSaveCallback extends BaseCallback<Object> {
    final SleepSettingActivity activity;

    SleepTimeSaveCallback(SleepSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        SleepTimeIntervalSettingInfo beginInfo = activity.getSleepTimeInfo();
        SleepTimeIntervalSettingBean.RecordBean beginRecord = SleepSettingActivity.getTimeBean(activity).record;
        Intrinsics.checkExpressionValueIsNotNull(beginRecord, "timeBean.record");
        // Begin and end are both read from the time bean's record, so that record must not be
        // null.
        beginInfo.setBeginTime(beginRecord.getBeginTime());
        SleepTimeIntervalSettingInfo endInfo = activity.getSleepTimeInfo();
        SleepTimeIntervalSettingBean.RecordBean endRecord = SleepSettingActivity.getTimeBean(activity).record;
        Intrinsics.checkExpressionValueIsNotNull(endRecord, "timeBean.record");
        endInfo.setEndTime(endRecord.getEndTime());
        activity.getSleepTimeInfo().setSetFlag(true);
        // The info is cached before the command is built, so the cache holds the window even if
        // the broadcast reaches no device.
        AppDataCache.saveSleepTimeBean(activity, GsonUtils.toJson(activity.getSleepTimeInfo()));
        RangeCommand.Builder builder = new RangeCommand.Builder();
        builder.setExtendedRange(activity.getSleepTimeInfo().getBeginTime(), activity.getSleepTimeInfo().getEndTime());
        DeviceCommandSender.broadcast(builder.build());
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        // These checks throw on a null call or throwable, before the base failure handling runs.
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onFailure(call, t);
        activity.showToastRes(R.string.sleep_window_save_failed);
    }
}
