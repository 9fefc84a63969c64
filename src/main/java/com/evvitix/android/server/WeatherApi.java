/*
 * Retrofit service with a single GET call that takes the full request URL and returns a
 * WeatherBean.
 */
package com.evvitix.android.server;

import com.evvitix.android.model.WeatherBean;

import retrofit2.http.Url;

public interface WeatherApi {
    @retrofit2.http.GET
    retrofit2.Call<WeatherBean> fetchWeather(@Url String url);
}
