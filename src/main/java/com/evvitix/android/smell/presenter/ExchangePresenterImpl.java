/*
 * Starts the exchange screen's network requests and routes each result to a callback that updates
 * the held view. Goods lists are paged with a fixed size of 20. The first page uses
 * ExchangeListCallback, while later pages and the alternate page query take a callback supplied by
 * the caller. The diamond number has two routes: ApiRequests.preloadDiamond gets
 * ExchangeNumberListener, and the enqueued request gets ExchangeSubmitCallback. Either one may
 * call showExchangeNumber, but only the callback saves the value.
 */
package com.evvitix.android.smell.presenter;

import android.content.Context;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.ExchangeGoodsBean;
import com.evvitix.android.smell.contract.ExchangePresenter;
import com.evvitix.android.smell.contract.ExchangeView;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangePresenterImpl implements ExchangePresenter {
    private final Context context;
    private final int pageSize;
    private ExchangeView view;

    public final Context getContext() {
        return context;
    }

    public final ExchangeView getView() {
        return view;
    }

    public ExchangePresenterImpl(ExchangeView view, Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.view = view;
        // Every page request below uses this size.
        this.pageSize = 20;
        this.context = context;
    }


    public void loadFirstPage() {
        ApiRequests.instance.queryAllExchangeGoods(1, this.pageSize)
                .enqueue(new ExchangeListCallback(this));
    }

    public void loadExchangeGoods(int param, BaseCallback<ExchangeGoodsBean> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        ApiRequests.instance.getExchangeGoodsPage(param, this.pageSize).enqueue(callback);
    }

    public void loadRecommendGoods() {
        ApiRequests.instance.getRecommendGoods().enqueue(new RecommendGoodsCallback(this));
    }

    public void loadExchangeNumber() {
        ApiRequests.instance.preloadDiamond(new ExchangeNumberListener(this)).enqueue(new ExchangeSubmitCallback(this));
    }

    public void loadMoreExchangeGoods(int nextPage, BaseCallback<ExchangeGoodsBean> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Page numbering starts at 1, as loadFirstPage shows, so callers pass the index of the
        // next page.
        ApiRequests.instance.queryAllExchangeGoods(nextPage, this.pageSize).enqueue(callback);
    }
}
