/*
 * Closes the picture helper's dialog and opens the device info editor with type 2 and request code
 * 10086, so SettingsDeviceActivity reloads the product from the cache when the editor returns
 * RESULT_OK.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenDeviceSetClickListener implements View.OnClickListener {
    final SettingsDeviceActivity activity;

    OpenDeviceSetClickListener(SettingsDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imageHelper.dismiss();
        Intent intent = new Intent(activity, DeviceInfoSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userProd", activity.userProd);
        intent.putExtras(bundle);
        intent.putExtra("device_set_type", 2);
        activity.startActivityForResult(intent, 10086);
    }
}
