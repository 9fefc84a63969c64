/*
 * Receives the result of a jewelry connection check made before an alarm is saved, and keeps the
 * alarm type it was built with. onSuccess, onEmpty and onNoneConnected each dismiss the loading
 * indicator and show a toast. onError instead sends the alarm bean to the server with that type,
 * and SaveResultCallback handles the reply.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.ProdBluetoothHelper;

public final class NordicConnectCallback
  implements ProdBluetoothHelper.ConnectListener
{
  final EditAlarmActivity activity;
  final int type;
  
  NordicConnectCallback(EditAlarmActivity activity, int type)
  {
    this.activity = activity;
    this.type = type;
  }
  
  @Override
  public void onSuccess()
  {
    LogUtils.d(new Object[] { "rogue", "noNordic" });
    activity.dismissLoading();
    activity.showToastMessage(activity.getString(R.string.tip_set_failed));
  }
  
  @Override
  public void onEmpty()
  {
    LogUtils.d(new Object[] { "rogue", "noNordic" });
    activity.dismissLoading();
    activity.showToastMessage(activity.getString(R.string.tip_device_prod_not_found));
  }
  
  @Override
  public void onError()
  {
    LogUtils.d(new Object[] { "rogue", "haveNordic" });
    // Loading stays visible on this path; SaveResultCallback dismisses it when the save returns.
    ApiRequests.instance.saveAlarm(type, activity.getBean()).enqueue(new SaveResultCallback(this));
  }
  
  @Override
  public void onNoneConnected()
  {
    LogUtils.d(new Object[] { "rogue", "jewelryNotConnect" });
    activity.dismissLoading();
    activity.showToastMessage(activity.getString(R.string.tip_device_prod_not_found));
  }
}
