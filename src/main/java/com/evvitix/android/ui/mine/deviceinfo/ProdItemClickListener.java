/*
 * Opens the device settings page for a tapped list row. The UserProd at that adapter position is
 * put as a Serializable under the key "userProd" in the intent extras before the activity starts,
 * so the receiving page must read that same key.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvitix.android.model.UserProd;

/**
 * 产品项点击监听器
 *
 */
class ProdItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SettingsDeviceListActivity activity;

    ProdItemClickListener(SettingsDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        UserProd itemInfo = activity.adapter.getItem(pos);
        Bundle settingBundle = new Bundle();
        settingBundle.putSerializable("userProd", itemInfo);
        Intent settingIntent = new Intent(activity,
            SettingsDeviceActivity.class);
        settingIntent.putExtras(settingBundle);
        activity.startActivity(settingIntent);
    }
}
