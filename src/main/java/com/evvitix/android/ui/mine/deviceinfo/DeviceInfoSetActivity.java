/*
 * Edits one bound product, passed in the "userProd" extra: mode 1 of "device_set_type" edits its
 * name, and mode 2 edits its product type. Either edit changes userProd in place and sends it to
 * the server as a TASK_TYPE_DealUserProd request with operType 2, behind a progress dialog.
 * onTaskResult then stores the product in AppDataCache and sets RESULT_OK. A name edit is also
 * written to the matching Bluetooth device before the screen closes, while a type edit closes at
 * once.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

import bluetooth.command.Command;
import bluetooth.command.CommandPresets;
import bluetooth.command.StringCommand;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import java.util.HashMap;

public class DeviceInfoSetActivity extends BaseActivity implements TaskCallback {
    UserProd userProd;

    private BleDeviceClient device;

    /**
     * 1 for name editing, 2 for type editing; any other value builds no editing view in onCreate.
     */
    private int setType;

    /**
     * Runs only after the server accepted the new name. The device is found by
     * userProd.macAddress; when present it receives a StringCommand carrying the name, followed by
     * presetA and presetB, in that order. The screen closes whether or not the device was found,
     * with a message telling which case happened.
     */
    private void saveDeviceName() {

        // 更新设备
        device = WenBluetoothManager.getInstance().getClientByAddress(userProd.macAddress);
        if (device != null) {
        LogUtils.a("=========开始设置名称");
        StringCommand.Builder builder = new StringCommand.Builder();
        builder.setText(userProd.name);
        Command command = builder.build();
        DeviceCommandSender.send(device,command);
        DeviceCommandSender.send(device, CommandPresets.presetA);
        DeviceCommandSender.send(device, CommandPresets.presetB);
        }

        showErrorAndDismiss(device != null ? R.string.settings_saved : R.string.device_not_found);
        onBackPressed();
    }


    private void initProdTypeView() {
        setTitleRes(R.string.settings_prodType);
        findViewById(R.id.type_radios).setVisibility(View.VISIBLE);

        // Maps prodType 1 to 4 onto the watch, band, fitting and helmet buttons; other values
        // leave nothing checked. The change listener is attached only after this switch, so the
        // initial check does not start an update.
        switch (userProd.prodType) {
            case 1:
                ((RadioGroup) findViewById(R.id.type_radios)).check(R.id.prod_type_watch);
                break;
            case 2:
                ((RadioGroup) findViewById(R.id.type_radios)).check(R.id.prod_type_band);
                break;
            case 3:
                ((RadioGroup) findViewById(R.id.type_radios)).check(R.id.prod_type_fitting);
                break;
            case 4:
                ((RadioGroup) findViewById(R.id.type_radios)).check(R.id.prod_type_helmet);
                break;
            default:
                break;
        }
        ((RadioGroup) findViewById(R.id.type_radios)).setOnCheckedChangeListener(new ProdTypeRadioListener(this));
    }

    private void initNameView() {
        setTitleRes(R.string.settings_deviceNameTitle);
        findViewById(R.id.layout_deviceName).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.txt_save)).setText(R.string.settings_save);
        ((TextView)findViewById(R.id.txt_save)).setTextColor(getResources().getColor(R.color.green));
        // The text watcher below is attached before the current name is filled in, so filling it
        // in also triggers that watcher.
        findViewById(R.id.txt_right).setVisibility(View.VISIBLE);
        ((EditText)findViewById(R.id.message)).addTextChangedListener(new NameTextWatcher(this));
        findViewById(R.id.clearMsg).setOnClickListener(this);
        findViewById(R.id.txt_right).setOnClickListener(this);
        ((EditText)findViewById(R.id.message)).setText(userProd.name);
        ((EditText)findViewById(R.id.message)).setSelection(((EditText)findViewById(R.id.message)).length());
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.clearMsg:
                ((EditText)findViewById(R.id.message)).setText(null);
                break;
            case R.id.txt_right:
                // 更新手环名称
                String nameStr = ((EditText)findViewById(R.id.message)).getText().toString().trim();
                byte[] nameBytes = nameStr.getBytes();
                // The limit counts encoded bytes, not characters; Android's default charset is
                // UTF-8, so 17 ASCII letters pass while six CJK characters (18 bytes) are
                // rejected.
                if (nameBytes == null || nameBytes.length > 17) {
                    showToastRes(R.string.settings_name_invalid);
                } else {
                    //更新
                    HashMap<String, Object> param = new CommonParams();
                    param.put("operType", 2);
                    // The new name is stored in userProd before the request, so the request, the
                    // cache write and the device command in saveDeviceName all use it.
                    userProd.name = nameStr;
                    param.put("userProd", userProd);
                    showProgressDialog(R.string.progress_updating);
                    HttpUtils.execute3(TaskType.TASK_TYPE_DealUserProd, param, this);
                }
                break;
        }
    }

    //设备类型更新
    final void updateProdType(int newType) {
        // Same request as a name change, but carrying the new prodType and a cleared icon.
        HashMap<String, Object> param = new CommonParams();
        param.put("operType", 2);
        userProd.prodType = newType;
        userProd.icon = null;
        param.put("userProd", userProd);
        showProgressDialog(R.string.progress_updating);
        HttpUtils.execute3(TaskType.TASK_TYPE_DealUserProd, param, this);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object param, boolean success) {
        dismissProgress();
        // A Throwable param marks failure: its message is shown, and userProd keeps the changed
        // values but is not written to AppDataCache.
        if (param instanceof Throwable) {
            showTextAndDismiss(((Throwable) param).getMessage()); // 处理错误
        } else {
            switch (taskType) {
                case TASK_TYPE_DealUserProd:
                    AppDataCache.saveUserProd(this, userProd);
                    // 更新设备
                    setResult(RESULT_OK);

                    // Name edits leave through saveDeviceName, which shows its own message and
                    // calls onBackPressed itself.
                    if (setType==1){
                        //名称
                        saveDeviceName();
                    }else {
                        //类型
                        showErrorAndDismiss(R.string.settings_saved);
                        onBackPressed();
                    }

                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_deviceinfo_set);

        userProd = (UserProd) getIntent().getSerializableExtra("userProd");

        // If reading the mode throws, onCreate returns without building any view.
        try {
            setType = getIntent().getIntExtra("device_set_type", 1);
        } catch (Exception e) {
            return;
        }

        // The name view is built only when both userProd and its name are present.
        if (setType == 1) {
            //名称
            if (userProd != null) {
                if (userProd.name != null) {
                    initNameView();
                }
            }
        } else if (setType == 2) {
            //类型
            initProdTypeView();
        }
    }
}
