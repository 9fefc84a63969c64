/*
 * Handles the first exchange-goods page requested by ExchangePresenterImpl and only tells the view
 * whether any goods came back.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.ExchangeGoodsBean;

public final class ExchangeListCallback extends BaseCallback<ExchangeGoodsBean> {
    ExchangeListCallback(ExchangePresenterImpl p) {
        super();
        presenter = p;
    }
    final ExchangePresenterImpl presenter;

    @Override public void onSuccess(ExchangeGoodsBean exchangeGoodsBean) {
        super.onSuccess(exchangeGoodsBean);
        // A null response, a null list or an empty list all count as no goods; for example, a list
        // of size 0 gives setEmptyState(false).
        boolean hasGoods = true;
        if(exchangeGoodsBean == null||exchangeGoodsBean.getDataList()==null||exchangeGoodsBean.getDataList().size()==0)
            hasGoods = false;
        this.presenter.getView().setEmptyState(hasGoods);
    }

    @Override public void onApiError(BaseBean<ExchangeGoodsBean> rspBean) {
        super.onApiError(rspBean);
        // An API error is treated the same as an empty list.
        this.presenter.getView().setEmptyState(false);
    }
}
