/*
 * Shows a transparent prompt announcing a firmware version, passed in the "firmware_version"
 * extra, together with the device's battery level. Confirming opens FirmwareUpdateActivity with
 * the same version, unless the battery is under 20, in which case a non-cancellable low-battery
 * dialog is shown instead. The back button and a tap on the content area close the window, and
 * finish turns off the exit animation.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.NewVersionInfo;
import com.evvitix.android.widget.custom.ConfirmDialog;

public class DeviceUpdateWindow extends BaseActivity  {
    private NewVersionInfo versionInfo;
    /**
     * Battery level; a missing extra counts as 100, which allows the upgrade.
     */
    private int electricity = 100;

    private void initView() {
        findViewById(R.id.version_root).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        versionInfo = (NewVersionInfo) getIntent().getSerializableExtra("firmware_version");
        electricity =  getIntent().getIntExtra("device_electricity", 100);

        findViewById(R.id.btn_back).setOnClickListener(view -> {
            finish();
        });

        findViewById(R.id.version_contentlayout).setOnClickListener(view -> {
            finish();
        });

        TextView tv = findViewById(R.id.version_title);
        // versionInfo must be present in the intent, since its name is read here.
        tv.setText(getString(R.string.version_update) + ": " + versionInfo.versionName);
    }

    private void showLowBatteryDialog() {
        findViewById(R.id.btn_back).setVisibility(View.GONE);
        ConfirmDialog confirmDialog = new ConfirmDialog(this, false);
        confirmDialog.setOnClickListener2(new CloseWindowClickListener(this));
        confirmDialog.setCancelable(false);
        confirmDialog.showToast(getString(R.string.lowElectricity_notice));
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_device_version, -1, false);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key presses skip the superclass handler, while every other key goes to it.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // For example, electricity 19 shows the low-battery dialog and stays, while 20 or more
            // closes this window and starts the upgrade screen.
            if (electricity < 20) {
                showLowBatteryDialog();
            } else {
                // This window is closed first, then the upgrade screen is started with the same
                // version object.
                onBackPressed();
                Intent intent = new Intent(this, FirmwareUpdateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("firmware_version", versionInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
