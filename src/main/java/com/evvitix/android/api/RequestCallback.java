/*
 * Ties each BaseBean<T> call to a screen: the loading dialog lives exactly as long as the call,
 * and subclasses only see the split into onSuccess and the one-argument onFailure.
 */
package com.evvitix.android.api;

import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.model.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback bound to a screen: optionally shows the loading dialog until the answer comes,
 * then passes the server's message and data to onSuccess (result code 0) or a message to onFailure.
 */
public abstract class RequestCallback<T> implements Callback<BaseBean<T>> {

    private final AndiosBaseActivity<?> activity;
    private final boolean showLoading;

    public RequestCallback(AndiosBaseActivity<?> activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
        // The dialog appears as soon as the callback is built, so build it right where the call is
        // enqueued; every answer and every failure dismisses it again.
        if (showLoading) {
            activity.showLoadingDialog();
        }
    }

    /**
     * Called only for result code 0; bean is the body's data field, which may itself be null.
     */
    public abstract void onSuccess(String resultMsg, T bean);

    /** Shows the message; screens override it to do more. */
    public void onFailure(String errorMsg) {
        activity.showToast(errorMsg);
    }

    @Override
    public void onResponse(Call<BaseBean<T>> call, Response<BaseBean<T>> response) {
        // Dismissed before the hooks run, so a hook may open another dialog or leave the screen
        // without the loading one left up.
        dismiss();
        BaseBean<T> body = response.body();
        // An HTTP error, an empty body or a body without rspInfo all fail with the HTTP status
        // text; a 500, for example, reaches onFailure with the server's reason phrase.
        if (!response.isSuccessful() || body == null || body.getRspInfo() == null) {
            onFailure(response.message());
        } else if (body.getRspInfo().getResultCode() == 0) {
            onSuccess(body.getRspInfo().getResultDesc(), body.getData());
        } else {
            onFailure(body.getRspInfo().getResultDesc());
        }
    }

    @Override
    public void onFailure(Call<BaseBean<T>> call, Throwable t) {
        dismiss();
        // Transport errors such as a timeout pass the exception's message, which can be null.
        onFailure(t.getMessage());
    }

    private void dismiss() {
        if (showLoading) {
            activity.dismissLoading();
        }
    }
}
