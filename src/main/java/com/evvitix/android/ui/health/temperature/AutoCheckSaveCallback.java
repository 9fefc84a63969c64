/*
 * Pushes locally edited auto-check settings into the cached copy once the server accepts them. On
 * success, the switch value and interval time are copied from the activity's bean record into its
 * auto-check info. That info is then serialized to JSON, written to AppDataCache and announced
 * with an auto-mode-change event. The device is also synced when a temperature watch model is set.
 * On failure only a toast is shown, so the cached info keeps its previous values.
 */
package com.evvitix.android.ui.health.temperature;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.TemperatureAutoCheckBean;
import com.evvitix.android.model.TemperatureAutoCheckInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.utils.GsonUtils;

import retrofit2.Call;

public final class AutoCheckSaveCallback extends BaseCallback<Object> {
     final TemperatureSettingActivity activity;

     AutoCheckSaveCallback(TemperatureSettingActivity temperatureSettingActivity) {
          this.activity = temperatureSettingActivity;
     }

     @Override
     public void onSuccess(Object obj) {
          super.onSuccess(obj);
          TemperatureAutoCheckInfo autoCheckInfo = TemperatureSettingActivity.getAutoCheckInfo(this.activity);
          TemperatureAutoCheckBean.RecordBean record = TemperatureSettingActivity.getAutoCheckBean(this.activity).record;
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(record, "bean.record");
          autoCheckInfo.setSwitchValue(record.getSwitchValue());
          TemperatureAutoCheckInfo autoCheckInfo2 = TemperatureSettingActivity.getAutoCheckInfo(this.activity);
          TemperatureAutoCheckBean.RecordBean record2 = TemperatureSettingActivity.getAutoCheckBean(this.activity).record;
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(record2, "bean.record");
          autoCheckInfo2.setIntervalTime(record2.getIntervalTime());
          // The info is updated before this call, so the JSON that gets stored holds the new
          // switch and interval values.
          AppDataCache.saveTemperatureAutoCheckBean(this.activity, GsonUtils.toJson(TemperatureSettingActivity.getAutoCheckInfo(this.activity)));
          BluetoothEventDispatcher.post(EventType.EVENT_TYPE_TEMPERATURE_AUTO_MODE_CHANGE);
          // Without a watch model there is no device to sync, but the cache and the event are
          // still updated.
          if (MyApp.watchWithTemperatureDeviceModel != null) {
               TemperatureSettingActivity.Companion.syncAutoCheckWithDevice();
          }
     }

     @Override
     public void onFailure(Call<BaseBean<Object>> call, Throwable th) {
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(th, "t");
          super.onFailure(call, th);
          this.activity.showToastRes(R.string.tip_update_failed);
     }
}
