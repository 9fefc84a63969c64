/*
 * Manages app notification reminders. onCreate reads three cached switches (icon, shake,
 * screen-off), wires the toggles, color picker and device row, and offers to open
 * notification-access settings when this app is not an enabled listener. onResume rebuilds the
 * grid of chosen apps from the cached JSON each time, so returning from RemindAddAppActivity shows
 * the new list. onActivityResult stores that list, then sends it to the server. In edit mode, each
 * icon opens a delete confirmation through RemindAppDeleteClickListener, which carries the item's
 * index.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.app.NotificationManagerCompat;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserAppRmd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ColorPickerDialog;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RemindAppActivity extends BaseRemindActivity {
   
   /**
    * Request code compared in onActivityResult; the field is read as this.requestCode because the
    * method parameter has the same name.
    */
   private final int requestCode = 1000;
   
   @Override
   public void onTaskResult(TaskType taskType, Object result, boolean successFlag) {
      // Only errors are acted on; successful results need no screen update.
      if (result instanceof Throwable) {
         Throwable throwable = (Throwable) result;
         showTextAndDismiss(throwable.getMessage());
      }
   }
   
   List<UserAppRmd> appList;
   private LinearLayout appContainer;
   
   /**
    * When true, initAppState draws a delete badge on each icon and makes it clickable.
    */
   boolean editMode = false;
   
   /**
    * Rebuilds appContainer from scratch: six icons per row, then a final add button. For example,
    * with 3 apps the button lands in the same row as the 4th item. With 5 apps it fills the sixth
    * slot. With 6 apps the full row is added and the button starts a new row. With no apps there
    * is a single row holding only the button.
    */
   final void initAppState() {
      
      String localApps = AppDataCache.getAppInfo(this);
      if (TextUtils.isEmpty(localApps)) {
         appList = new ArrayList<>();
      } else {
         try {
            appList = GsonUtils.fromJsonType(localApps, new AppRmdListToken(this).getType());
         } catch(Exception e) {
            appList = new ArrayList<>();
         }
      }
      
      // Clears previous rows so repeated onResume calls do not stack duplicate grids.
      appContainer.removeAllViews();
      LinearLayout linearLayout = new LinearLayout(this);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                   LinearLayout.LayoutParams.WRAP_CONTENT);
      LinearLayout.LayoutParams appLayParams = new LinearLayout.LayoutParams(
              AppUtils.dpToPx(this, 40),
              AppUtils.dpToPx(this, 40));
      appLayParams.setMargins(0, AppUtils.dpToPx(this,
              10), AppUtils.dpToPx(this, 15),
              AppUtils.dpToPx(this, 10));
      
      // Counts icons placed in the current row and is reset whenever column is 0. It reaches 6
      // when a row fills, and that full row is then attached to appContainer.
      int line = 0;
      if (appList.size() > 0) {
         // six icons per row
         for (int i = 0; i < appList.size(); i++) {
            
            // Every sixth item starts a new row; for example item 6 has column 0 and opens row two.
            int column = i % 6;
            if (column == 0) {
               line = 0;
               linearLayout = new LinearLayout(this);
               linearLayout.setLayoutParams(layoutParams);
            }
            
            FrameLayout frame = new FrameLayout(this);
            frame.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dpToPx(this, 40),
                    AppUtils.dpToPx(this, 40)));
            
            RoundedImageView image = new RoundedImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A plain tile shows the chosen app until (or when no) picture loads.
            image.setBackgroundResource(R.color.device_s5_app_tile);
            PictureManager.displayImageWithDefault(appList.get(i).image, image);
            frame.addView(image);
            
            if (editMode) {
               ImageView imageButton = new ImageView(this);
               LinearLayout.LayoutParams imgBtnParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(this,
                       13), AppUtils.dpToPx(this, 13));
               imgBtnParams.setMargins(0, 0, 0, 0);
               imageButton.setLayoutParams(imgBtnParams);
               imageButton.setImageResource(R.drawable.remind_headdelete);
               frame.addView(imageButton);
               
               // The index captured here matches appList because the grid is rebuilt from appList
               // on every call.
               frame.setOnClickListener(new RemindAppDeleteClickListener(this, i));
            }
            
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(this, 40),
                    AppUtils.dpToPx(this, 40));
            itemParams.setMargins(0, AppUtils.dpToPx(this,
                    10), AppUtils.dpToPx(this, 15), 0);
            linearLayout.addView(frame, itemParams);
            
            line++;
            
            if (line == 6) {
               appContainer.addView(linearLayout);
            }
            
            // After the last icon, the add button is placed in the current row if it has room, or
            // in a new row if the current row is full.
            if (i == (appList.size() - 1)) {
               if (line == 5) {
                  addAddButton(linearLayout, itemParams);
                  appContainer.addView(linearLayout);
                  
                  linearLayout = new LinearLayout(this);
                  linearLayout.setLayoutParams(layoutParams);
               } else {
                  if (line == 6) {
                     linearLayout = new LinearLayout(this);
                     linearLayout.setLayoutParams(layoutParams);
                  }
                  addAddButton(linearLayout, appLayParams);
               }
               
               appContainer.addView(linearLayout);
            }
         }
      } else {
         linearLayout = new LinearLayout(this);
         linearLayout.setLayoutParams(layoutParams);
         addAddButton(linearLayout, appLayParams);
         appContainer.addView(linearLayout);
      }
   }
   
   /**
    * Loaded by backWithAnimation from cached switches 7, 8 and 9, and read by setupViews, so that
    * method must run first.
    */
   SwitchInfo iconSwitch, toggleSwitchOne, toggleSwitchTwo;
   ColorPickerDialog colorPickerDialog;
   ToggleButton toggleButton1, toggleButton2;
   
   private void backWithAnimation() {
      iconSwitch = AppDataCache.findSwitchInfo(7);
      toggleSwitchOne = AppDataCache.findSwitchInfo(8);
      toggleSwitchTwo = AppDataCache.findSwitchInfo(9);
   }
   
   private void setupViews() {
      // Prepares a dialog offering to open notification-access settings when this package is not
      // an enabled notification listener.
      if (!isNotificationListenerEnabled(this)) {
         loadingDialog = new ConfirmDialog(this, true);
         loadingDialog.setAllTexts(getString(R.string.remind_notice_access),
                                 getString(R.string.remind_notice_access_msg),
                                 getString(R.string.remind_not_now),
                                 getString(R.string.remind_go_settings));
         loadingDialog.setOnClickListener2(new NotificationSettingsIdClickListener(this));
      }
   
      colorPickerDialog = new ColorPickerDialog(this);
      toggleButton1 = (ToggleButton) findViewById(R.id.app_tb_shake);
      // The toggles are not clickable themselves, so taps reach the surrounding buttons'
      // listeners, which own the switch logic.
      toggleButton1.setClickable(false);
      findViewById(R.id.app_btn_shake).setOnClickListener(new AppSwitchClickListener
              (this));
      toggleButton1.setChecked(toggleSwitchOne.switchValue == 1);
      
      toggleButton2 = (ToggleButton) findViewById(R.id.app_tb_closescreen);
      toggleButton2.setClickable(false);
      findViewById(R.id.app_btn_closescreen).setOnClickListener(new AppOtherSwitchClickListener
              (this));
      toggleButton2.setChecked(toggleSwitchTwo.switchValue == 1);
   
      colorPickerDialog.setListener(new AppSwitchCallback(this));
   
      ((ImageView)findViewById(R.id.app_btn_color_icon)).setImageResource(IconResources
                                                                       .gridIconsPrimary[iconSwitch.switchValue]);
      findViewById(R.id.app_btn_color).setOnClickListener(new AppNotifyClickListener
              (this));
      
      findViewById(R.id.lin_device).setOnClickListener(new AppDeviceClickListener(this));
      // Assigned here in onCreate, before onResume calls initAppState, which uses it.
      appContainer = (LinearLayout) findViewById(R.id.lin_app_list);
   }
   
   private static boolean isNotificationListenerEnabled(Context context) {
      // True only when this app's package name appears in the set of enabled notification listener
      // packages.
      return NotificationManagerCompat.getEnabledListenerPackages(context)
                                         .contains(context.getPackageName());
   }
   
   public void addAddButton(LinearLayout linearLayout, LinearLayout.LayoutParams params) {
      TextView textView = new TextView(this);
      // Width and height are in pixels, while the params passed in set the size within the row.
      textView.setWidth(126);
      textView.setHeight(126);
      textView.setGravity(Gravity.CENTER);
      textView.setTextSize(12);
      textView.setTextColor(getResources().getColor(R.color.common_text_color));
      textView.setText(R.string.remind_app_add);
      textView.setBackgroundResource(R.drawable.dot_circle);
      textView.setOnClickListener(new AddAppClickListener(this));
      
      linearLayout.addView(textView, params);
   }
   
   final void showDeleteDialog(int position) {
      loadingDialog = new ConfirmDialog(RemindAppActivity.this, false);
      loadingDialog.setOnClickListener2(new AppRmdDeleteClickListener(this,
                                                               position));
      // The message names the app at this position, so position must be valid in appList.
      loadingDialog.setAllTexts(getString(R.string.dialog_tip),
              getString(R.string.remind_app_delete,
                      appList.get(position).appName),
              getString(R.string.cancel),
              getString(R.string.ok));
   }
   
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      
      if (resultCode != RESULT_OK)
         return;
   
      // Reads the list RemindAddAppActivity returned under "data" and caches it before onResume
      // redraws the grid from that cache. It then sends the same list to the server with operType
      // 1.
      if (requestCode == this.requestCode) {
         Bundle bundle = data.getExtras();
         appList = (ArrayList<UserAppRmd>) bundle.getSerializable("data");
         AppDataCache.saveAppInfo(this, GsonUtils.toJson(appList));
         
         CommonParams params = new CommonParams();
         params.put("operType", 1);
         params.put("appRmdInfoList", appList);
         sendRequest(TaskType.TASK_TYPE_DealUserAppRmd, params, this);
      }
   }
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      loginRequired = true;
      super.onCreate(savedInstanceState);
      setLayout(R.layout.activity_remind_app, R.string.remind_app_title);
      
      ((TextView) findViewById(R.id.base_right_name)).setText(R.string.remind_notice_access);
      // The header's right button is hidden, but it already has a listener that opens notification
      // settings.
      findViewById(R.id.base_fm_btn_right).setVisibility(View.GONE);
      findViewById(R.id.base_fm_btn_right).setOnClickListener(new NotificationSettingsClickListener(this));
      
      backWithAnimation();
      setupViews();
      onBluetoothStatusChanged();
   }
   
   @Override
   protected void onResume() {
      super.onResume();
      initAppState();
   }
}
