/*
 * Retrofit callback that unpacks the BaseBean envelope and routes each reply to one hook:
 * onSuccess with the data when the result code is 0, onApiError for a negative code, onServerError
 * for a positive one, and onFailure for an HTTP error, an empty body or a missing rspInfo.
 * onSuccess, onApiError and onServerError do nothing unless a subclass overrides them.
 */
package com.evvitix.android.api;

import com.evvitix.android.model.BaseBean;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseCallback<T> implements Callback<BaseBean<T>> {

    private BaseBean<?> result;

    @Override
    public void onFailure(Call<BaseBean<T>> call, Throwable t) {
        // onResponse builds the ApiException itself, so only transport errors print a stack trace.
        if (!(t instanceof ApiException)) {
            t.printStackTrace();
        }
        if (t instanceof SocketTimeoutException) {

        }

    }

    @Override

    public void onResponse(Call<BaseBean<T>> call, Response<BaseBean<T>> response) {
        ApiException apiEx = null;
        // A block that break can leave: each check either dispatches or sets apiEx, and the single
        // call below turns apiEx into onFailure.
        do {
            if (!response.isSuccessful()) {
                apiEx = new ApiException();
                break;
            }
            if (response.body() == null || response.body().getRspInfo() == null) {
                apiEx = new ApiException();
                break;
            }
            if (response.body().getRspInfo() != null && response.body().getRspInfo().getResultCode() == 0) {
                onSuccess(response.body().getData());
                break;
            } else {
                Integer code = response.body().getRspInfo() != null ? response.body().getRspInfo().getResultCode() : null;
                // For example, -1 goes to onApiError and 2 goes to onServerError.
                if (code < 0) {
                    onApiError(response.body());
                } else {
                    onServerError(response.body());
                }
                break;
            }

        } while (false);
        if (apiEx != null) {
            onFailure(call, apiEx);
        }
    }

    /**
     * 成功回调
     */
    public void onSuccess(T t) {

    }

    /**
     * 服务器返回异常(负数错误代码)
     */
    public void onApiError(BaseBean<T> response) {

    }

    /**
     * 服务器返回异常(错误代码)
     */
    public void onServerError(BaseBean<T> response) {

    }

    protected final BaseBean<?> getResult() {
        return result;
    }
}
