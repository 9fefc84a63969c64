package com.evvitix.android.server;

import com.evvitix.android.model.WeatherBean;

import k.b.u;

/**
 * Fetches weather data from a URL supplied in full by the caller.
 */
public interface WeatherApi {
    @k.b.e_2
    k.b_2<WeatherBean> fetchWeather(@u String url);
}
