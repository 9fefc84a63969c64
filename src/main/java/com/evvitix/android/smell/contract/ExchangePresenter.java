/*
 * Declares no methods; ExchangePresenterImpl implements it and adds its own loading methods.
 */
package com.evvitix.android.smell.contract;

public interface ExchangePresenter {
}
