/*
 * Handles the recommended-goods response and shows the list only when it has items; a null or
 * empty list leaves the view untouched.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.RecommendGoodBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class RecommendGoodsCallback extends BaseCallback<List<RecommendGoodBean>> {
    RecommendGoodsCallback(ExchangePresenterImpl p) {
        super();
        presenter = p;
    }
    final ExchangePresenterImpl presenter;

    @Override public void onSuccess(List<RecommendGoodBean> recommendGoodBeans) {
        // Routes through onRecommendGoods, which makes the base onSuccess call itself.
        onRecommendGoods(recommendGoodBeans);
    }

    @Override public void onFailure(Call<BaseBean<List<RecommendGoodBean>>> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onFailure(call, t);
    }

    @SuppressWarnings("unchecked")
    public void onRecommendGoods(List<? extends RecommendGoodBean> data)
    {
        // The wildcard list is cast back to the base callback's element type for the super call.
        super.onSuccess((List<RecommendGoodBean>) data);
        if (data != null && data.size() > 0) {
            this.presenter.getView().showRecommendGoods(data);
        }
    }
}
