/*
 * Adds a JSON content type, the app version, a request signature, an EvvitixId value and a
 * language header to each request before passing it down the OkHttp chain; RetrofitClient installs
 * it on its shared client.
 */
package com.evvitix.android.api;

import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.Md5Utils;

import com.blankj.utilcode.util.AppUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;

/**
 * 为请求头增加签名等信息
 */

class HeaderInterceptor implements Interceptor {

    final RetrofitClient client;

    HeaderInterceptor(RetrofitClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String url = chain.request().url().url().toString();
        String apiName = url.split(String.format(Locale.US, "%d/", chain.request().url().port()))[1];
        String tokenKey = AppDataCache.getUserToken(MyApp.instance);
        String originKey = apiName + tokenKey;
        // 签名：端口之后的接口路径拼接用户token后取MD5
        String toke = Md5Utils.md5(originKey);
        int evvitixId = AppDataCache.getEvvitixIdType(MyApp.instance);
        // header() replaces any earlier value of the same name, so these values override headers
        // already set on the request.
        Request request = chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("version", AppUtils.getAppVersionName())
                .header("Signature", toke)
                .header("EvvitixId", String.valueOf(evvitixId))
                .header("Accept-Language", AppDataCache.getLanguage(MyApp.instance))
                .build();
        return chain.proceed(request);
    }

}
