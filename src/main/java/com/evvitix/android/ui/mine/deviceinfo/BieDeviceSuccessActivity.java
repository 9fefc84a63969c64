/*
 * Shows the newly bound device's name and serial from the wendevice extra and posts
 * ShowSuccessRunnable one second later on a Handler. When the blackOrWhiteDevice extra is true, it
 * also opens DialogSmellActivity and finishes this screen from the dialog's callback.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import app.bluetooth.device.DeviceInfo;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.widget.custom.view.DialogSmellActivity;

public class BieDeviceSuccessActivity extends BaseActivity {
    DeviceInfo device;
    Handler handler;
    boolean hasUnreadHeartWord;// 是否有心语

    private Runnable delayedTask = new ShowSuccessRunnable(this);
    Runnable finishTask = new BindSuccessEventRunnable(this);
    boolean isExtraWindow = false;

    /**
     * Fills the name and serial views from device, so device must already be set, then posts
     * delayedTask after 1000 ms on a Handler kept in a field.
     */
    private void backWithAnimation() {
        ((TextView) findViewById(R.id.device_type)).setText(device.getName());
        ((TextView) findViewById(R.id.device_number)).setText(device.getSerialNumber());
        handler = new Handler();
        handler.postDelayed(delayedTask, 1000L);
    }

    @Override // com.evvitix.android.base.BaseActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.core_activity_bind_device, -1);
       // If the wendevice extra is missing, device is null and backWithAnimation throws when it
       // reads the name.
       device = (DeviceInfo) getIntent().getSerializableExtra("wendevice");

        hasUnreadHeartWord = getIntent().getBooleanExtra("hasUnReadHeartWord",false);
        backWithAnimation();
        if (getIntent() != null && getIntent().hasExtra("blackOrWhiteDevice")) {
            boolean isExtra = getIntent().getBooleanExtra("blackOrWhiteDevice", false);
            LogUtils.a("rogue", "isExtraWindow=222" + isExtraWindow);
            if (isExtra) {
                // isExtraWindow stays false unless the extra is present and true.
                isExtraWindow = true;
                DialogSmellActivity.Companion.show(this.context, () -> finish());
            }
        }
    }
}
