/*
 * Screen callbacks for smell state, device discovery, connection progress and disconnection.
 * SmellBluetoothCallback calls onDeviceFound with a reading and the device name.
 */
package com.evvitix.android.smell.contract;

import com.evvitix.android.base.Tagged;
import com.evvitix.android.model.SmellBean;

public interface SmellView extends Tagged {

    void showSmell(SmellBean smellBean);

    void onDeviceFound(int temp, String mac);

    void showConnecting();

    void showSmellStarted();

    void showSmellEnded();

    void showDisconnected();

    void hideProgress();
}
