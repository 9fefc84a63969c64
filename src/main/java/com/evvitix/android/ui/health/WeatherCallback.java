/*
 * Handles the asynchronous weather result started by HealthFragment.updateWeather. On a response
 * with a body it shows the temperature followed by ℃ in binding.tabTitle1 and places a weather
 * icon to the left of that text. On failure or an empty body it hides the label. Each response,
 * with or without a body, is also logged with its city and temperature.
 */
package com.evvitix.android.ui.health;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.model.WeatherBean;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WeatherCallback implements Callback<WeatherBean> {
    /**
     * The fragment whose binding is updated; getBinding throws if the view has not been created.
     */
    final HealthFragment fragment;

    WeatherCallback(HealthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<WeatherBean> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        // The temperature is shown in tabTitle1, whatever the check message calls it.
        TextView tempTv = this.fragment.getBinding().tabTitle1;
        Intrinsics.checkExpressionValueIsNotNull(tempTv, "binding.tempTv");
        // The temperature label takes no space after a failed request.
        tempTv.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<WeatherBean> call, Response<WeatherBean> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Retrofit returns a null body for unsuccessful responses, so those also fall into the
        // hiding branch below.
        WeatherBean bean = response.body();
        if (bean != null) {
            TextView tempTv = this.fragment.getBinding().tabTitle1;
            Intrinsics.checkExpressionValueIsNotNull(tempTv, "binding.tempTv");
            tempTv.setVisibility(View.VISIBLE);
            tempTv = this.fragment.getBinding().tabTitle1;
            Intrinsics.checkExpressionValueIsNotNull(tempTv, "binding.tempTv");
            StringBuilder text = new StringBuilder();
            // Example: a temperature of 25 gives the text "25℃".
            text.append(bean.getTem()).append("℃");
            tempTv.setText(text.toString());
            String type = bean.getWea_img();
            // default icon, also used for unknown weather types
            int iconRes = R.drawable.qing;
            // A null type keeps the default icon.
            if (type != null) {
                // Matches on the string's hash code first, then confirms with equals because
                // different strings can share a hash. A label that matches no case, for example
                // "abc", keeps the default icon.
                switch(type.hashCode()) {
                    case -108138544:
                        if (type.equals("bingbao")) {
                            iconRes = R.drawable.bingbao;
                        }
                        break;
                    case 3806:
                        if (type.equals("wu")) {
                            iconRes = R.drawable.wu;
                        }
                        break;
                    case 3868:
                        if (type.equals("yu")) {
                            iconRes = R.drawable.yu;
                        }
                        break;
                    case 107024:
                        if (type.equals("lei")) {
                            iconRes = R.drawable.lei;
                        }
                        break;
                    case 119048:
                        if (type.equals("xue")) {
                            iconRes = R.drawable.xue;
                        }
                        break;
                    case 119646:
                        if (type.equals("yin")) {
                            iconRes = R.drawable.yin;
                        }
                        break;
                    case 120018:
                        if (type.equals("yun")) {
                            iconRes = R.drawable.yun;
                        }
                        break;
                    case 3470801:
                        // No assignment is needed here, because iconRes already holds this icon.
                        type.equals("qing");
                        break;
                    case 2053773946:
                        if (type.equals("shachen")) {
                            iconRes = R.drawable.shachen;
                        }
                        break;
                    default:
                        break;
                }
            }
            Drawable drawable = this.fragment.getResources().getDrawable(iconRes);
            Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; with no bounds set the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.fragment.getBinding().tabTitle1.setCompoundDrawables(drawable, null, null, null);
        } else {
            TextView tempTv = this.fragment.getBinding().tabTitle1;
            Intrinsics.checkExpressionValueIsNotNull(tempTv, "binding.tempTv");
            tempTv.setVisibility(View.GONE);
        }

        StringBuilder message = new StringBuilder();
        // Built for every response; when the body is null both values print as null.
        message.append("city=").append(bean != null ? bean.getCityEn() : null).append(" tem=").append(bean != null ? bean.getTem() : null);
        LogUtils.a(new Object[]{"rogue", message.toString()});
    }
}
