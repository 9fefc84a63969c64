/*
 * Sends the tutorial video list request through Retrofit and returns the Call unexecuted, so the
 * caller decides whether it runs synchronously or with a callback. Each call builds a fresh
 * Retrofit instance from the server's current base URL, with Gson parsing the answer.
 */
package com.evvitix.android.http;

import com.evvitix.android.api.ApiService;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.NewVideoBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Requests of the help pages that ApiService does not declare: the tutorial video list. Sent to the
 * same server (ApiService.SERVER_CONFIG, read at each call) with the common request body.
 */
public final class ApiManager {
    /**
     * Single shared instance, because the constructor is private.
     */
    public static final ApiManager service = new ApiManager();

    private ApiManager() {
    }

    interface VideoService {
        /**
         * The leading slash makes Retrofit resolve the path against the host root, so any path in
         * the base URL is dropped.
         */
        @POST("/api/base/qryNewVideoList")
        Call<BaseBean<List<NewVideoBean>>> getNewVideoList(@Body HashMap<String, Object> params);
    }

    public Call<BaseBean<List<NewVideoBean>>> getNewVideoList() {
        // Building the client on each call means a changed SERVER_CONFIG applies to the next
        // request, at the cost of a new Retrofit per call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(ApiService.SERVER_CONFIG.getBaseUrl()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // CommonParams is passed as the body, so it must be a HashMap<String, Object> for this
        // call to compile.
        return retrofit.create(VideoService.class).getNewVideoList(new CommonParams());
    }
}
