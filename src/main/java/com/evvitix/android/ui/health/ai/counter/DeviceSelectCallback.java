/*
 * Stores the chosen device's MAC on NoFeelTecActivity. In selectable mode a positive offline
 * number is also added to the count: offline 4 calls addCount(4), while 0 adds nothing. A null
 * device is ignored.
 */
package com.evvitix.android.ui.health.ai.counter;

import com.evvitix.android.model.UserProd;

class DeviceSelectCallback implements ChoiceDeviceDialog.SelectListener {
    final NoFeelTecActivity activity;

    DeviceSelectCallback(NoFeelTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(UserProd sup, boolean selectable, int offline) {
        if (sup == null) {
            return;
        }
        activity.mac = sup.macAddress;
        if (selectable && offline > 0) {
            activity.addCount(offline);
        }
    }
}
