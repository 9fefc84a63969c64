/*
 * Declares no methods; SleepPresenterImpl implements it and adds loadSleepData.
 */
package com.evvitix.android.smell.contract;

public interface SleepPresenter {
}
