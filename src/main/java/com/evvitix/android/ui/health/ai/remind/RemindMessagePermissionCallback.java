package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;

class RemindMessagePermissionCallback implements com.yxp.permission.util.lib.callback.PermissionResultCallBack
{
  final RemindActivity activity;
  
  RemindMessagePermissionCallback(RemindActivity paramRemindActivity)
  {
    activity = paramRemindActivity;
  }
  
  @Override
  public void onPermissionGranted()
  {
    // Request code 1002 tells this result apart from the call screen, which uses 1001.
    activity.startActivityForResult(new Intent(activity, RemindMessageActivity.class), 1002);
  }
  
  /**
   * Both denial callbacks show the same message. The callback c does nothing.
   */
  @Override
  public void onPermissionGranted(String... paramVarArgs)
  {
    AppCompatActivity localAppCompatActivity = activity;
    ToastHelper.showToast(localAppCompatActivity, localAppCompatActivity.getResources().getString(R.string.remind_msg_permission));
  }
  
  @Override
  public void onPermissionDenied(String... paramVarArgs)
  {
    AppCompatActivity localAppCompatActivity = activity;
    ToastHelper.showToast(localAppCompatActivity, localAppCompatActivity.getResources().getString(R.string.remind_msg_permission));
  }
  
  @Override
  public void onRationalShow(String... paramVarArgs) {}
}
