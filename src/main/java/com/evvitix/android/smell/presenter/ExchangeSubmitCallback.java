/*
 * Handles the diamond-number response. A String result is shown and stored through AppDataCache;
 * any other result type is ignored.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.AppDataCache;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class ExchangeSubmitCallback extends BaseCallback<Object> {
    ExchangeSubmitCallback(ExchangePresenterImpl p) {
        super();
        presenter = p;
    }
    final ExchangePresenterImpl presenter;

    @Override public void onSuccess(Object result) {
        super.onSuccess(result);
        // A payload that is not a String, including null, fails instanceof and leaves the view
        // unchanged.
        if (result instanceof String){
            this.presenter.getView().showExchangeNumber((String) result);
            AppDataCache.saveDiamondNumber(presenter.getContext(), (String) result);
        }
    }

    @Override public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onFailure(call, t);
    }
}
