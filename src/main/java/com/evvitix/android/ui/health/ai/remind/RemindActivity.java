/*
 * Runs the reminder hub screen. onCreate wires the five category rows to onSingleClick, draws each
 * row's state icons from cached switch settings, and shows an empty-state panel unless some saved
 * device is connected over Bluetooth. Tapping a row opens its settings screen, or for phone and
 * SMS first asks for a runtime permission through callback objects. When a settings screen returns
 * RESULT_OK, onActivityResult maps its request code to a switch type and redraws only that row
 * through updateSwitchIcon.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.IconResources;
import com.yxp.permission.util.lib.PermissionUtil;

import java.util.List;

public class RemindActivity extends BaseActivity {
   
   /**
    * Bluetooth client registry, read by updateEmptyState to see whether any saved device is
    * connected.
    */
   private WenBluetoothManager deviceManager;
   
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A cancelled screen changed nothing, so the icons keep their current state.
      if (resultCode != RESULT_OK)
         return;
      
      // Request codes 1001 to 1005 map in order onto switch types 4096 to 4100, the same codes
      // refreshSwitchIcons uses.
      switch (requestCode) {
         case 1001:
            updateSwitchIcon(4096);
            break;
         case 1002:
            updateSwitchIcon(4097);
            break;
         case 1003:
            updateSwitchIcon(4098);
            break;
         case 1004:
            updateSwitchIcon(4099);
            break;
         case 1005:
            updateSwitchIcon(4100);
            break;
      }
   }
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setLayout(R.layout.activity_remind, R.string.title_activity_ai_remind);
      
      // Must be set before updateEmptyState runs, since that method looks up clients through it.
      deviceManager = WenBluetoothManager.getInstance();
      bindClickListeners();
      refreshSwitchIcons();
      updateEmptyState();
   }
   
   @Override
   public void onSingleClick(View view) {
      super.onSingleClick(view);
      
      Intent intent;
      int requestCode;
      // The app and luck-money rows start a screen directly, the alarm row starts through
      // AlarmActivity's companion with code 1006, and phone and SMS go through a permission
      // request first.
      switch (view.getId()) {
         case R.id.lay_app:
            intent = new Intent(this, RemindAppActivity.class);
            requestCode = 1003;
            startActivityForResult(intent, requestCode);
            break;
         case R.id.lay_phone:
            requestPhoneStatePermission();
            break;
         case R.id.lay_msg:
            requestSmsPermission();
            break;
         case R.id.lay_alarm:
            AlarmActivity.companion.start(this, 1006);
            break;
         case R.id.lay_luck_money:
            intent = new Intent(this, LuckMoneyActivity.class);
            requestCode = 1007;
            startActivityForResult(intent, requestCode);
            break;
      }
   }
   
   private void requestPhoneStatePermission() {
      PermissionUtil.getInstance()
                    .request(this,
                            new String[]{"android.permission.READ_PHONE_STATE"},
                            new RemindPermissionCallback(this));
   }
   
   private void requestSmsPermission() {
      PermissionUtil.getInstance()
                    .request(this,
                            new String[]{"android.permission.RECEIVE_SMS"},
                            new RemindMessagePermissionCallback(this));
   }
   
   /**
    * Hides the empty-state panel once it finds any saved device whose client exists and is
    * connected. For example, with two saved devices where only the second is connected, the loop
    * returns on the second, leaving the panel hidden. With devices but none connected, it shows
    * the "not connected" text. With no saved devices, it shows the "no device" text.
    */
   private void updateEmptyState() {
      List<UserProd> prodList = AppDataCache.getUserProdList(context);
      
      if (prodList.size() != 0) {
         for (int i = 0; i < prodList.size(); i++) {
            UserProd userProd = prodList.get(i);
            BleDeviceClient deviceClient = deviceManager.getClientByAddress(userProd.macAddress);
            
            if (deviceClient != null && deviceClient.isConnected()) {
               findViewById(R.id.layout_empty).setVisibility(View.GONE);
               return;
            }
         }
         findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
         ((TextView) findViewById(R.id.title)).setText(R.string.device_no_connect);
      } else {
         findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
         ((TextView) findViewById(R.id.title)).setText(R.string.no_device);
      }
   }
   
   /**
    * Redraws all five rows, once at startup.
    */
   private void refreshSwitchIcons() {
      updateSwitchIcon(4096);
      updateSwitchIcon(4097);
      updateSwitchIcon(4098);
      updateSwitchIcon(4099);
      updateSwitchIcon(4100);
   }
   
   private void bindClickListeners() {
      findViewById(R.id.lay_phone).setOnClickListener(this);
      findViewById(R.id.lay_msg).setOnClickListener(this);
      findViewById(R.id.lay_app).setOnClickListener(this);
      findViewById(R.id.lay_alarm).setOnClickListener(this);
      findViewById(R.id.lay_luck_money).setOnClickListener(this);
   }
   
   /**
    * Each row type reads two cached switches: the first holds an icon index and the second holds
    * on/off. 4096 uses switches 1 and 2 (phone), 4097 uses 5 and 6 (message), and 4098 uses 7 and
    * 8 (app).
    */
   private void updateSwitchIcon(int switchType) {
      SwitchInfo firstSwitch = null, secondSwitch = null;
      ImageView firstIcon = null, secondIcon = null;
      
      switch (switchType) {
         case 4096:
            firstSwitch = AppDataCache.findSwitchInfo(1);
            secondSwitch = AppDataCache.findSwitchInfo(2);
            firstIcon = findViewById(R.id.icon_phone);
            secondIcon = findViewById(R.id.icon_phone_value);
            break;
         case 4097:
            firstSwitch = AppDataCache.findSwitchInfo(5);
            secondSwitch = AppDataCache.findSwitchInfo(6);
            firstIcon = findViewById(R.id.icon_msg);
            secondIcon = findViewById(R.id.icon_msg_value);
            break;
         case 4098:
            firstSwitch = AppDataCache.findSwitchInfo(7);
            secondSwitch = AppDataCache.findSwitchInfo(8);
            firstIcon = findViewById(R.id.icon_app);
            secondIcon = findViewById(R.id.icon_app_value);
            break;
         case 4099:
            firstSwitch = AppDataCache.findSwitchInfo(10);
            secondSwitch = AppDataCache.findSwitchInfo(11);
            break;
         case 4100:
            firstSwitch = AppDataCache.findSwitchInfo(12);
            break;
      }
      
      // Draws only when both icon views were found. For example, a first switch value of 3 shows
      // gridIconsSecondary[3], and a second switch value of 0 shows the "off" drawable while any
      // other value shows "on". The first value must be a valid index into that array.
      if (switchType != 4100 && firstIcon != null && secondIcon != null) {
         firstIcon.setVisibility(View.VISIBLE);
         firstIcon.setImageResource(IconResources.gridIconsSecondary[firstSwitch.switchValue]);
         secondIcon.setImageResource(secondSwitch.switchValue == 0
                 ? R.drawable.button_switch_off_light
                 : R.drawable.button_switch_on_light);
      }
   }
}
