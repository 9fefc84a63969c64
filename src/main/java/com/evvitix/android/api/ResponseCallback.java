/*
 * Forwards every completed HTTP exchange, non-2xx ones included, to onSuccess; only a call that
 * never completes reaches onError.
 */
package com.evvitix.android.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands over the whole answer body (null when there is none); transport
 * errors go to onError.
 */
public abstract class ResponseCallback<T> implements Callback<T> {

    public abstract void onSuccess(T result);

    /**
     * The default only prints the stack trace; override it to tell the user.
     */
    public void onError(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit gives a null body for an unsuccessful status, so onSuccess must cope with null.
        onSuccess(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t);
    }
}
