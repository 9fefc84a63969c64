/*
 * Sends taps on TecDetailActivity's views to its actions by view id. Back finishes the activity,
 * change-size switches the layout mode, tv_help_help toggles running, tv_set_help shows the
 * operation menu, edit opens the edit page, the exchange block fetches devices, and any other id
 * does nothing.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.DebouncedClickListener;

class DetailClickListener extends DebouncedClickListener {
    final TecDetailActivity activity;

    DetailClickListener(TecDetailActivity tecDetailActivity) {
        this.activity = tecDetailActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        switch (view.getId()) {
            case R.id.image_tec_back:
                this.activity.finish();
                return;
            case R.id.tv_change_size:
                this.activity.updateLayoutMode();
                return;
            case R.id.tv_help_help:
                this.activity.toggleRunning();
                return;
            case R.id.tv_set_help:
                this.activity.showOperationMenu();
                return;
            case R.id.tv_tec_edit:
                this.activity.openEditPage();
                return;
            case R.id.ly_connect_device:
                // Opens the chooser with the activity's own choiceDevices, so the flags shown are
                // those that DetailDeviceCallback last wrote.
                this.activity.showDeviceChooser(this.activity.choiceDevices);
                return;
            case R.id.device_exchange_block:
                this.activity.fetchDevices();
                return;
            default:
                return;
        }
    }
}
