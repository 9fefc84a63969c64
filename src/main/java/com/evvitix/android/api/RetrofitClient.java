/*
 * Holds one OkHttpClient, built once when the class loads, and makes ApiService instances that use
 * it; each createService call builds a new Retrofit with the base URL read at that moment.
 */
package com.evvitix.android.api;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static RetrofitClient instance = new RetrofitClient();
    /**
     * No initializer here: static fields initialize in order, so an initializer would run after
     * the constructor above and replace the client it built.
     */
    private static OkHttpClient httpClient;

    private RetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //请求头
        builder.addInterceptor(new HeaderInterceptor(this));
        //超时机制
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        httpClient = builder.build();
    }


    public static ApiService createService() {
        HttpUrl baseUrl = HttpUrl.get(ApiService.SERVER_CONFIG.getBaseUrl());
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient);
        Retrofit retrofit = builder
                .build();
        return retrofit.create(ApiService.class);

    }
}
