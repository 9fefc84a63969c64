/*
 * Handles the permission result for call reminders. The no-argument grant opens
 * RemindOnCallActivity for a result, and both varargs callbacks show the call permission toast.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;

class RemindPermissionCallback implements com.yxp.permission.util.lib.callback.PermissionResultCallBack
{
  final RemindActivity activity;
  
  RemindPermissionCallback(RemindActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPermissionGranted()
  {
    // Request code 1001 differs from the 1002 used for message reminders, so RemindActivity can
    // match the result to this screen.
    activity.startActivityForResult(new Intent(activity, RemindOnCallActivity.class), 1001);
  }
  
  /**
   * Both denial callbacks show the same message. onRationalShow does nothing.
   */
  @Override
  public void onPermissionGranted(String... permissions)
  {
    ToastHelper.showToast(activity, activity.getResources().getString(R.string.remind_call_permission));
  }
  
  @Override
  public void onPermissionDenied(String... permissions)
  {
    ToastHelper.showToast(activity, activity.getResources().getString(R.string.remind_call_permission));
  }
  
  @Override
  public void onRationalShow(String... permissions) {}
}
