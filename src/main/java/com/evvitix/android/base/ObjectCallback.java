package com.evvitix.android.base;

/**
 * Callback for single-object requests, with start, error, success and complete steps.
 */
public interface ObjectCallback<T> {

    void onStart3();

    void onError3(int code, String msg);

    void onSuccess(T t);

    void onComplete();


}
