/*
 * Settings screen for one bound device. It reloads the product record from the cache by serial
 * number, looks up the Bluetooth client by MAC address, and enables or disables its controls by
 * that client's connection state. Sub-screens are started with request code 10086, and a RESULT_OK
 * reply reloads the record and redraws the header and controls. The firmware listener and the
 * battery poller run from onResume to onPause. The reply to a product request either stores a new
 * device icon or finishes an unbind by clearing local data and closing the screen.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.manager.ManagerListener;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.Constant;
import com.evvitix.android.model.NewVersionInfo;
import com.evvitix.android.model.PicInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;

import com.yxp.permission.util.lib.PermissionUtil;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class SettingsDeviceActivity extends BaseActivity implements PictureManager.PictureCallback {

    UserProd userProd;
    BleDeviceClient device;
    /**
     * Starts at 100, so before any reading arrives the low-battery check in onSingleClick lets the
     * upgrade window open.
     */
    int electricity = 100;
    Handler handler;
    ElectricityPoller statusPoller;
    /**
     * When set, it is passed to the function screen as the "version" extra.
     */
    String pendingVersion = null;
    PictureManager imageHelper;
    NewVersionInfo newVersionInfo; //新的固件版本信息
    FirmwareVersionManager firmwareManager;
    boolean updating = false;//是否更新中
    private WenBluetoothManager deviceManager;
    private LightEffectRunner switchOne;
    private LightEffectRunner switchTwo;
    private ConfirmDialog messageDialog;

    private void requestPhotoPermissions() {
        String[] permissions = new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionUtil.getInstance().request(this, permissions, new PermissionCallback(this));
    }

    private LightEffectRunner.StateListener switchListener = new SwitchStateListener(this);

    private ManagerListener bluetoothCallback = new DeviceEventListener(this);

    private FirmwareVersionManager.FirmwareVersionListener firmwareListener = new VersionCallback(this);

    /**
     * With no icon or an empty store path, the built-in image for userProd.prodType is shown, so
     * prodType must be a valid index into Constant.jewelImg.
     */
    private void refreshHeader() {
        if (userProd.icon == null || TextUtils.isEmpty(userProd.icon.storePath)) {
            ((ImageView)findViewById(R.id.dihv_head)).setImageResource(Constant.jewelImg[userProd.prodType]);
        } else {
            PictureManager.displayImageWithDefault(userProd.icon.storePath, (ImageView)findViewById(R.id.dihv_head));
        }
        ((TextView)findViewById(R.id.dihv_name)).setText(userProd.name);
    }

    final void refreshControls() {
        // A null device, as when no client exists for the address, counts as disconnected.
        boolean isConnected = device != null && device.isConnected();

        findViewById(R.id.iv_setting_sos_location).setEnabled(isConnected);
        findViewById(R.id.iv_setting_friendinfo).setEnabled(isConnected);
        findViewById(R.id.iv_setting_set_function).setEnabled(isConnected);
        findViewById(R.id.device_setting_connected).setEnabled(isConnected);

        // The disconnected banner and the battery text are never shown together, and when
        // disconnected the battery text is cleared rather than left with an old value.
        findViewById(R.id.rl_disconnect).setVisibility(!isConnected ? View.VISIBLE : View.GONE);
        (findViewById(R.id.tv_dis_electricity)).setVisibility(isConnected ? View.VISIBLE : View.GONE);
        if (isConnected) {
            showElectricity(electricity);
        } else {
            ((TextView)findViewById(R.id.tv_dis_electricity)).setText(null);
        }

        findViewById(R.id.iv_setting_flash_light).setEnabled(isConnected);
        findViewById(R.id.iv_setting_lift_on).setEnabled(isConnected);
        ((ImageView)findViewById(R.id.iv_setting_flash_light)).setImageResource(isConnected ?
                R.drawable.icon_shipin_on : R.drawable.icon_shipin_off);
        ((ImageView)findViewById(R.id.iv_setting_lift_on)).setImageResource(isConnected ?
                R.drawable.icon_shoushi_on : R.drawable.icon_shoushi_off);
    }

    private void initViews() {
        setTitleText(userProd.name);

        // Both switch runners share this local Handler, made on the thread running onCreate and
        // separate from the handler field set in initDevice.
        Handler handler = new Handler();
        // Each runner takes the device found in initDevice, so initDevice must run first; a null
        // device is passed on as is.
        switchOne = new LightEffectRunner(device, handler, 1);
        switchOne.setListener(this.switchListener);
        switchTwo = new LightEffectRunner(device, handler, 2);
        switchTwo.setListener(this.switchListener);

        findViewById(R.id.ll_posical).setOnClickListener(this);
        findViewById(R.id.iv_setting_sos_location).setOnClickListener(this);
        findViewById(R.id.iv_setting_friendinfo).setOnClickListener(this);
        findViewById(R.id.lay_delete_device).setOnClickListener(this);
        findViewById(R.id.iv_setting_set_function).setOnClickListener(this);
        findViewById(R.id.dihv_head).setOnClickListener(this);
        findViewById(R.id.iv_setting_flash_light).setOnClickListener(this);
        findViewById(R.id.iv_setting_lift_on).setOnClickListener(this);

        ((TextView)findViewById(R.id.tv_dis_serial)).setText(userProd.evvitixSn);
        showFirmwareVersion(userProd.firmwareVersion);

        refreshControls();
        refreshHeader();
        firmwareManager = new FirmwareVersionManager(this);
        // Also registered in onResume; addListener drops the repeat.
        firmwareManager.addListener(this.firmwareListener);
    }

    void initDevice() {
        deviceManager = WenBluetoothManager.getInstance();
        device = deviceManager.getClientByAddress(userProd.macAddress);
        // The handler is always made: unbinding posts on it, at once when there is no device.
        // With no known client for this address there is no poller, so onResume and onPause skip
        // polling.
        handler = new Handler(this.getMainLooper());
        if (device != null) {
            statusPoller = new ElectricityPoller(device, handler);
        }
    }

    private void initHelpers() {
        imageHelper = new PictureManager(this, this, 4);
        // The picture helper's save-photo button is wired to open the device info editor.
        imageHelper.setButtonListener(R.id.choose_save_photo, new OpenDeviceSetClickListener(this));
        messageDialog = new ConfirmDialog(this, false);
    }

    /**
     * 解除绑定
     */
    private void showConfirmDialog() {
        // The unbind dialog and its BindClickListener are made once and reused on later clicks.
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialog(this, false);
            loadingDialog.setOnClickListener2(new BindClickListener(this));
        }
        loadingDialog.setAllTexts(getString(R.string.dialog_tip), getString(R.string.setting_unbind), getString(R.string.confirm), getString(R.string.cancel));
    }

    /**
     * 打开升级窗口
     */
    final void openUpdateWindow() {
        Intent intent = new Intent(this, DeviceUpdateWindow.class);
        Bundle bundle = new Bundle();
        // The upgrade window gets both the version info and the current battery level; the zero
        // transition values turn off the switch animation.
        bundle.putSerializable("firmware_version", newVersionInfo);
        intent.putExtra("device_electricity", electricity);
        intent.putExtras(bundle);
        this.startActivityDirect(intent);
        this.overridePendingTransition(0, 0);
    }

    /**
     * 设置View的可见性
     */
    void setViewVisibility(final int id, final int visibility) {
        // runOnUiThread runs the change at once on the UI thread and posts it otherwise, so these
        // helpers can be called from Bluetooth or network callbacks.
        runOnUiThread(new VisibilityRunnable(this, id, visibility));
    }

    void showFirmwareVersion(final String version) {
        runOnUiThread(new VersionTextUpdater(this, version));
    }

    final void showElectricity(final int value) {
        runOnUiThread(new ElectricityUpdater(this, value));
    }

    @Override
    public void onResult2(Uri uri, Intent intent) {
        // The chosen picture is uploaded as this device's icon, with this activity passed as the
        // callback.
        imageHelper.uploadUserProfile(uri, userProd, this);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean status) {
        // Any Throwable result ends here with its message shown, whatever the task type.
        if (result instanceof Throwable) {
            showTextAndDismiss(((Throwable)result).getMessage());
            return;
        }
        switch (taskType) {
            case TASK_TYPE_DealUserProd:
                JSONObject json = (JSONObject) result;
                PicInfo pic = GsonUtils.fromJson(json.optString("deviceIcon"), PicInfo.class);
                // Without a parsed deviceIcon the reply is handled as an unbind: local record,
                // connection and step address are cleared and the screen closes.
                if (pic != null) {
                    if (userProd.icon == null) {
                        userProd.icon = pic;
                    }
                    // The path and id are copied onto the existing icon object, so a device that
                    // already had an icon keeps that object with new values.
                    userProd.icon.storePath = pic.storePath;
                    // A device with no stored icon takes the uploaded icon as its own.
                    userProd.icon.format = 5;
                    userProd.icon.picId = pic.picId;
                    AppDataCache.saveUserProd(this, userProd);
                    refreshHeader();
                    dismissProgress();
                } else {
                    AppDataCache.removeUserProd(this, userProd);
                    deviceManager.disconnect(userProd.macAddress);
                    // The stored step address is cleared only when it matches this device's MAC
                    // ignoring case, so another device's setting is kept.
                    if (AppDataCache.getStepAddress(this).equalsIgnoreCase(userProd.macAddress)) {
                        AppDataCache.saveStepAddress(this, "");
                    }
                    dismissProgress();
                    // Other screens learn of the removal through this event before this one
                    // closes.
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_DELETE_PROD));
                    this.onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStatus(int type, String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture helper sees every result first, whatever the request code, so camera and
        // gallery replies reach it.
        imageHelper.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10086) {
            // Reloaded by serial because the sub-screen may have saved changes to the cached
            // record.
            userProd = AppDataCache.findUserProd(this, userProd.evvitixSn);
            setTitleText(userProd.name);
            this.refreshControls();
            this.refreshHeader();
        }
    }

    @Override
    public void onBackPressed() {
        switchOne.stop();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The flash-light button drives switchTwo and the lift-on button switchOne, the runners
        // made with 2 and 1.
        if (v.getId() == R.id.iv_setting_flash_light) {
            switchTwo.start();
        } else if (v.getId() == R.id.iv_setting_lift_on) {
            switchOne.start();
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLayout(R.layout.activity_setting_device, R.string.device_settings);
        // The intent copy is used only for its serial and then replaced by the cached record;
        // initDevice must precede initViews, which reads device for the runners and the controls.
        userProd = (UserProd) getIntent().getSerializableExtra("userProd");
        userProd = AppDataCache.findUserProd(this, userProd.evvitixSn);
        initDevice();
        initViews();
        initHelpers();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_JEWELRY_WAS_STOLEN));
        super.onDestroy();
    }

    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        // A finished update clears the pending version info, so a later tap on the upgrade control
        // shows the latest-version toast until new info is set.
        if (msg.type == EventType.EVENT_TYPE_FIRMWARE_UPDATE_SUCCESS) {
            newVersionInfo = null;
            updating = false;
            this.setViewVisibility(R.id.dds_warn, View.GONE);
            this.showFirmwareVersion(null);
        } else {
            LogUtils.a("SettingsDeviceActivity.java onEventMainThread");
            // Every other event is passed to the Bluetooth callback through the transmit helper.
            BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(msg, bluetoothCallback);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With the listener removed on pause, a firmware result found while the screen is hidden
        // does not reach it.
        this.firmwareManager.removeListener(this.firmwareListener);
        if (this.statusPoller != null) {
            this.statusPoller.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.firmwareManager.addListener(this.firmwareListener);
        // No poller exists when initDevice found no client, so polling is skipped for that device.
        if (this.statusPoller != null) {
            this.statusPoller.start(1500L, -1);
        }
    }

    @Override
    protected void onSingleClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_posical:
                // Mode 1 opens SettingsDeviceSosPositionActivity; any other mode opens the Google
                // variant.
                if (LocationManager.getInstance().getMode() == 1) {
                    intent = new Intent(this, SettingsDeviceSosPositionActivity.class);
                } else {
                    intent = new Intent(this, SettingsDeviceSosPositionGoogleActivity.class);
                }
                break;
            case R.id.iv_setting_set_function:
                intent = new Intent(this, SettinngsDeviceFuntionActivity.class);
                if (pendingVersion != null) {
                    intent.putExtra("version", pendingVersion);
                }
                break;
            case R.id.iv_setting_friendinfo:
                // The friend-info screen opens only with a connected device; otherwise the tap
                // does nothing.
                if (device == null || !device.isConnected()) {
                    return;
                }
                intent = new Intent(this, DeviceInfoSetActivity.class);
                intent.putExtra("device_set_type", 1);
                break;
            case R.id.lay_delete_device:
                this.showConfirmDialog();
                return;
            case R.id.iv_setting_sos_location:
                // No version info, or ifUpgrade 0, shows the latest-version toast; anything else
                // goes on to the battery check.
                if (newVersionInfo == null || newVersionInfo.ifUpgrade == 0) {
                    this.showToastRes(R.string.congratulation_the_latest_version);
                    return;
                }
                // Threshold example: a level of 19 shows the warning, a level of 20 opens the
                // upgrade window.
                if (electricity < 20) {
                    messageDialog.showToast(getString(R.string.firmware_warn_electricity));
                } else {
                    openUpdateWindow();
                }
                return;
            case R.id.dihv_head:
                requestPhotoPermissions();
                return;
            default:
                break;
        }

        // Cases that return early never get here; the rest get the product record and request code
        // 10086, so onActivityResult can reload it.
        if (intent != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userProd", userProd);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10086);
        }
    }
}
