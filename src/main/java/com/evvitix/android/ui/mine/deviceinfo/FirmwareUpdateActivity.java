/*
 * Runs a firmware upgrade for the device named by the "firmware_version" extra. onCreate
 * disconnects the other connected bound devices, builds a FirmwareUpgrader for the target and asks
 * FirmwareUpdateHandler to start it. UpgradeCallback reports progress on the UI thread and sends
 * failure and finish messages to that handler. After success, a short countdown closes the screen;
 * leaving cancels the countdown and reconnects bound devices that are not connected. While
 * cancellable is true, cancelling asks for confirmation first.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.NewVersionInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.ProdBluetoothHelper;
import com.evvitix.android.widget.TasksCompletedView;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.bluetoothsdk.upgrade.DfuService;
import com.evvitix.bluetoothsdk.upgrade.FirmwareUpgrader;
import com.evvitix.bluetoothsdk.upgrade.UpgradeListener;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import java.util.List;

public class FirmwareUpdateActivity extends BaseActivity implements View.OnClickListener {
    FirmwareUpgrader upgrader;
    /**
     * True until leaving or a failure; while true, the cancel button and back key open the confirm
     * dialog, and afterwards cancel just leaves.
     */
    boolean cancellable = true;
    /**
     * Seconds left before the screen closes after success; lowered by FirmwareCountdownTask.
     */
    int countdown = 3;
    private Intent dfuIntent;

    private NewVersionInfo versionInfo;
    TasksCompletedView progressView;
    TextView statusText;

    private void enableReconnect() {
        // Run on leaving: every bound product whose client exists but is disconnected is asked to
        // connect, with true passed to connect.
        List<UserProd> prodList = AppDataCache.getUserProdList(this);
        WenBluetoothManager manager = WenBluetoothManager.getInstance();
        for (UserProd prod: prodList) {
            BleDeviceClient device = manager.getClientByAddress(prod.macAddress);
            if (device != null && !device.isConnected()) {
                device.connect(true);
            }
        }
    }

    /**
     * Calls disconnect on connected clients other than the device being upgraded.
     */
    private void pauseDevices() {
        // The target is looked up from the intent again; comparing client references keeps it
        // connected while the others are dropped.
        List<UserProd> prodList = AppDataCache.getUserProdList(this);
        WenBluetoothManager manager = WenBluetoothManager.getInstance();
        BleDeviceClient target = manager.getClientByAddress(
                ((NewVersionInfo) getIntent().getSerializableExtra("firmware_version")).macAddress);
        for (UserProd prod: prodList) {
            BleDeviceClient device = manager.getClientByAddress(prod.macAddress);
            if (device != null && device != target && device.isConnected()) {
                device.disconnect();
            }
        }
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        progressView = findViewById(R.id.upadte_process);
        statusText = findViewById(R.id.txt_status);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);

        // Handler on the main looper; it receives the msg codes declared below.
        uiHandler = new FirmwareUpdateHandler(this, getMainLooper());
    }

    /**
     * 显示取消对话框
     */
    private void showCancelDialog() {
        // The dialog is created once and reused; its listener and texts are set again each time
        // this runs.
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialog(this, false);
        }

        // 取消参数
        loadingDialog.setOnClickListener2(new CancelDialogListener(this));
        loadingDialog.setAllTexts(
                getString(R.string.version_update_query),
                getString(R.string.version_update_abortTips),
                getString(com.tencent.qcloud.tim.uikit.R.string.cancel),
                getString(R.string.sure));
    }

    /**
     * 开始更新
     */
    private void startUpgrade() {
        // 获取版本信息
        versionInfo = (NewVersionInfo) getIntent().getSerializableExtra("firmware_version");

        // 获取蓝牙设备
        BleDeviceClient device = WenBluetoothManager.getInstance().getClientByAddress(versionInfo.macAddress);
        if (device != null && device.isConnected()) {
            // Nordic firmware, judged from the version name, uses the guide file when a local
            // guide path exists; other firmware uses only the main file.
            if(ProdBluetoothHelper.Companion.isNordic(versionInfo.versionName)){
                // 检查升级需要执行的操作
                boolean useGuild = versionInfo.localGuidePath != null;
                upgrader = useGuild ?
                        new FirmwareUpgrader(
                                versionInfo.localPath,
                                versionInfo.localGuidePath,
                                device, this, upgradeCallback) :
                        new FirmwareUpgrader(
                                versionInfo.localPath,
                                device,
                                this,
                                upgradeCallback);
            }
            else
                upgrader = new FirmwareUpgrader(versionInfo.localPath, device, this, upgradeCallback);

            // Progress is reset, then the start is queued on the handler, which calls
            // upgrader.start().
            progressView.setProgress(0.0f);
            // 立刻执行
            uiHandler.sendEmptyMessage(msgStart);
        } else {
            // Without a connected device, the failure UI with retry is shown. upgrader stays null
            // in this case, so retry sets it up again.
            uiHandler.sendEmptyMessage(msgFailed);
        }
    }

    private UpgradeListener upgradeCallback = new UpgradeCallback(this);

    @Override
    public void onBackPressed() {
        // Cleared first so later cancel clicks and back keys no longer ask for confirmation;
        // removing countdownTask stops the post-success countdown.
        cancellable = false;
        uiHandler.removeCallbacks(countdownTask);
        enableReconnect();
        super.exitWithTransition();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Once not cancellable, for example after a failure, the cancel button leaves directly.
        if (id == R.id.btn_cancel) {
            if (cancellable) {
                showCancelDialog();
            } else {
                onBackPressed();
            }
        } else if (id == R.id.btn_retry) {
            // Retry switches the failure layout back to the progress view.
            progressView.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_retry).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txt_status)).setText(R.string.update_progress);
            ((TextView) findViewById(R.id.txt_tips_1)).setText(R.string.txt_equipmentUpdata_1);
            findViewById(R.id.device_update_cancel_layout).setVisibility(View.GONE);
            progressView.setProgress(0.0f);
            // Retry reuses the same upgrader instance, or sets one up if none exists.
            if (upgrader == null) {
                startUpgrade();
            } else {
                upgrader.start();
            }
        }
    }

    /**
     * 初始化Activity，启动更新
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_firmware_update, -1, false);

        dfuIntent = new Intent(this, DfuService.class);
        initViews();
        // Other devices are disconnected before the upgrade is built, and startUpgrade needs
        // initViews to have created uiHandler and progressView first.
        pauseDevices();
        startUpgrade();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While cancellable, back opens the confirm dialog instead of leaving; otherwise normal
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && cancellable) {
            showCancelDialog();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message codes for FirmwareUpdateHandler; msgCountdown must stay 1, since
     * FirmwareCountdownTask sends that literal.
     */
    public final int msgCountdown = 1; // 升级后倒计时
    public final int msgSuccess = 2; // 升级成功
    public final int msgFailed = 3; // 更新失败
    public final int msgFinished = 4; // 更新完成
    public final int msgStart = 5; // 开始更新
    Handler uiHandler;

    // 更新界面
    Runnable countdownTask = new FirmwareCountdownTask(this);

    @Override
    protected void onStart() {
        super.onStart();
    }
}
