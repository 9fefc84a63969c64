/*
 * Handles the permission result for message reminders. The no-argument grant opens
 * RemindMessageActivity for a result, and both varargs callbacks show the message permission
 * toast.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;

class RemindMessagePermissionCallback implements com.yxp.permission.util.lib.callback.PermissionResultCallBack
{
  final RemindActivity activity;
  
  RemindMessagePermissionCallback(RemindActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPermissionGranted()
  {
    // Request code 1002 lets RemindActivity tell this result apart from the 1001 that the call
    // reminder screen uses.
    activity.startActivityForResult(new Intent(activity, RemindMessageActivity.class), 1002);
  }
  
  /**
   * Both denial callbacks show the same message. onRationalShow does nothing.
   */
  @Override
  public void onPermissionGranted(String... permissions)
  {
    ToastHelper.showToast(activity, activity.getResources().getString(R.string.remind_msg_permission));
  }
  
  @Override
  public void onPermissionDenied(String... permissions)
  {
    ToastHelper.showToast(activity, activity.getResources().getString(R.string.remind_msg_permission));
  }
  
  @Override
  public void onRationalShow(String... permissions) {}
}
