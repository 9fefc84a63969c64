/*
 * Handles the server reply to the alarm save started by NordicConnectCallback, and reaches the
 * activity through that owner. On success it sends the saved bean to the device, hides loading and
 * closes the screen. On an API error or a network failure it hides loading and shows the
 * save-failed toast.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class SaveResultCallback
  extends BaseCallback<Object>
{
  final NordicConnectCallback owner;
  
  SaveResultCallback(NordicConnectCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onApiError(BaseBean<Object> response)
  {
    super.onApiError(response);
    owner.activity.dismissLoading();
    owner.activity.showToastMessage(owner.activity.getString(R.string.sleep_window_save_failed));
  }
  
  @Override
  public void onSuccess(Object data)
  {
    super.onSuccess(data);
    // The alarm is sent before finish() is called.
    owner.activity.sendAlarm(owner.activity.getBean());
    owner.activity.dismissLoading();
    owner.activity.finish();
  }
  
  @Override
  public void onFailure(retrofit2.Call<BaseBean<Object>> call, Throwable throwable)
  {
    super.onFailure(call, throwable);
    owner.activity.dismissLoading();
    owner.activity.showToastMessage(owner.activity.getString(R.string.sleep_window_save_failed));
  }
}
