/*
 * Reports the result of uploading one temperature value back to the fragment.
 */
package com.evvitix.android.ui.health.temperature;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

import retrofit2.Call;

public final class UploadTemperatureCallback extends BaseCallback<Object> {
     final TemperatureFragment fragment;

     /**
      * The value that was sent. It becomes lastPostedRate only when the server reports success.
      */
     final double temperature;

     UploadTemperatureCallback(TemperatureFragment temperatureFragment, double temperature2) {
          this.fragment = temperatureFragment;
          this.temperature = temperature2;
     }

     @Override
     public void onApiError(BaseBean<Object> baseBean) {
          super.onApiError(baseBean);
          // On an API error the display falls back to lastPostedRate, which is left unchanged. For
          // example, with 36.5 posted earlier and 37.0 rejected, 36.5 is shown again.
          TemperatureFragment.invokeShowRate(this.fragment, TemperatureFragment.getLastPostedRate(this.fragment), false);
     }

     @Override
     public void onSuccess(Object obj) {
          super.onSuccess(obj);
          com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "上传的体温是" + this.temperature});
          // The value is recorded before it is shown, so later failures fall back to this value.
          TemperatureFragment.setLastPostedRate(this.fragment, this.temperature);
          TemperatureFragment.invokeShowRate(this.fragment, this.temperature, false);
          TemperatureFragment.invokeLoadChart(this.fragment);
     }

     @Override
     public void onFailure(Call<BaseBean<Object>> call, Throwable th) {
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(th, "t");
          super.onFailure(call, th);
          // A network failure is handled like an API error: the previous lastPostedRate is shown
          // and the chart is not reloaded.
          TemperatureFragment.invokeShowRate(this.fragment, TemperatureFragment.getLastPostedRate(this.fragment), false);
     }
}
