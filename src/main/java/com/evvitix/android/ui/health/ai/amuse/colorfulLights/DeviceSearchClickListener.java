/*
 * Click handler for the lights screen's device button: with at least one saved user product it
 * starts a connection through the activity's deviceManager, otherwise it opens the device search
 * list.
 */
package com.evvitix.android.ui.health.ai.amuse.colorfulLights;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.mine.deviceinfo.DeviceSearchListActivity;
import com.evvitix.android.utils.AppDataCache;

import java.util.List;

class DeviceSearchClickListener implements View.OnClickListener {
    final AmuseColorfulLightsActivity activity;

    DeviceSearchClickListener(AmuseColorfulLightsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        List userProdList = AppDataCache.getUserProdList(this.activity);
        // A null list counts as empty, so it also leads to the search screen.
        if (userProdList != null && userProdList.size() != 0) {
            this.activity.deviceManager.onConnect();
        } else {
            this.activity.startActivity(new Intent(this.activity, DeviceSearchListActivity.class));
        }
    }
}
