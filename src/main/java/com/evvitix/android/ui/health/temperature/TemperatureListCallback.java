/*
 * Handles the temperature list response that seeds the fragment's last reading and last posted
 * value.
 */
package com.evvitix.android.ui.health.temperature;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.TemperatureListBean;

public final class TemperatureListCallback extends BaseCallback<TemperatureListBean> {
     final TemperatureFragment fragment;

     TemperatureListCallback(TemperatureFragment temperatureFragment) {
          this.fragment = temperatureFragment;
     }

     @Override
     public void onSuccess(TemperatureListBean temperatureListBean) {
          super.onSuccess(temperatureListBean);
          // If any level is missing or empty, from the response itself down to the record list of
          // the first data entry, the no-record state is shown and the stored values stay
          // untouched.
          if (temperatureListBean == null || temperatureListBean.getDataList() == null || temperatureListBean.getDataList().size() <= 0 || temperatureListBean.getDataList().get(0).getTemperatureRecordList() == null || temperatureListBean.getDataList().get(0).getTemperatureRecordList().size() <= 0) {
               TemperatureFragment.invokeShowNoRecord(this.fragment);
               return;
          }
          TemperatureFragment temperatureFragment = this.fragment;
          TemperatureListBean.DataListBean.TemperatureRecordListBean last = temperatureListBean.getDataList().get(0).getTemperatureRecordList().get(0);
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(last, "t.dataList[0].temperatureRecordList[0]");
          String temperature = last.getTemperature();
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(temperature, "t.dataList[0].temperatureRecordList[0].temperature");
          // Element 0 of both lists is used. Its temperature string is parsed, so "36.5" sets both
          // lastValue and lastPostedRate to 36.5, which is then shown with the flag false. A
          // non-numeric string makes parseDouble throw.
          TemperatureFragment.setLastValue(temperatureFragment, Double.parseDouble(temperature));
          TemperatureFragment.setLastPostedRate(this.fragment, TemperatureFragment.getLastValue(this.fragment));
          TemperatureFragment.invokeShowRate(this.fragment, TemperatureFragment.getLastValue(this.fragment), false);
     }
}
