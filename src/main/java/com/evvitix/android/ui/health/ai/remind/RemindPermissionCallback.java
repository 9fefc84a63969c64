package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;

class RemindPermissionCallback implements com.yxp.permission.util.lib.callback.PermissionResultCallBack
{
  final RemindActivity activity;
  
  RemindPermissionCallback(RemindActivity paramRemindActivity)
  {
    activity = paramRemindActivity;
  }
  
  @Override
  public void onPermissionGranted()
  {
    // Request code 1001 tells this result apart from the message screen, which uses 1002.
    activity.startActivityForResult(new Intent(activity, RemindOnCallActivity.class), 1001);
  }
  
  /**
   * Both denial callbacks show the same message. The callback c does nothing.
   */
  @Override
  public void onPermissionGranted(String... paramVarArgs)
  {
    AppCompatActivity localAppCompatActivity = activity;
    ToastHelper.showToast(localAppCompatActivity, localAppCompatActivity.getResources().getString(R.string.remind_call_permission));
  }
  
  @Override
  public void onPermissionDenied(String... paramVarArgs)
  {
    AppCompatActivity localAppCompatActivity = activity;
    ToastHelper.showToast(localAppCompatActivity, localAppCompatActivity.getResources().getString(R.string.remind_call_permission));
  }
  
  @Override
  public void onRationalShow(String... paramVarArgs) {}
}
