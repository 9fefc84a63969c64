/*
 * Receives a number from ApiRequests.preloadDiamond and passes it straight to the exchange view's
 * showExchangeNumber.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.api.ApiRequests;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeNumberListener implements ApiRequests.CacheListener {
    ExchangeNumberListener(ExchangePresenterImpl p) {
        presenter = p;
    }
    final ExchangePresenterImpl presenter;

    @Override public void onCached(String number) {
        // Rejects a null number before it reaches the view.
        Intrinsics.checkParameterIsNotNull(number, "number");
        this.presenter.getView().showExchangeNumber(number);
    }
}
