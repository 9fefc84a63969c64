package com.evvitix.android.api;

import h.HttpUrl;
import h.OkHttpClient;

import java.util.concurrent.TimeUnit;

import k.Retrofit;

public class RetrofitClient {
    /**
     * Created eagerly so that httpClient is built before any createService call reads it.
     */
    private static RetrofitClient instance = new RetrofitClient();
    private static OkHttpClient httpClient;

    private RetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //请求头
        builder.a(new HeaderInterceptor(this));
        //超时机制
        builder.a(10L, TimeUnit.SECONDS);
        httpClient = builder.build();
    }


    /**
     * Builds a new Retrofit each time and reads the base URL when called, so a changed config
     * takes effect on the next call.
     */
    public static ApiService createService() {
        HttpUrl baseUrl = HttpUrl.c(ApiService.config.getBaseUrl());
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl)
                .a(k.a.a.a_2.a())
                .client(httpClient);
        Retrofit retrofit = builder
                .build();
        return retrofit.create(ApiService.class);

    }
}
