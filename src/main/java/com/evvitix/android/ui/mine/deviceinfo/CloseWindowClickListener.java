/*
 * On click, closes DeviceUpdateWindow by calling its own onBackPressed, so closing follows
 * whatever back handling the window defines.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;

/**
 * Closes the window on click.
 */
class CloseWindowClickListener implements View.OnClickListener {


    final DeviceUpdateWindow window;

    CloseWindowClickListener(DeviceUpdateWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        this.window.onBackPressed();
    }
}
