/*
 * Screen callbacks that SleepPresenterImpl and SleepFetchCallback use for today's sleep data,
 * changes, or none.
 */
package com.evvitix.android.smell.contract;

import com.evvitix.android.base.Tagged;
import com.evvitix.android.model.TodaySleepMsgBean;

public interface SleepView extends Tagged {
    void showSleepMsg(TodaySleepMsgBean msg);
    void showSleepChanged();
    void showNoSleepData();
}
