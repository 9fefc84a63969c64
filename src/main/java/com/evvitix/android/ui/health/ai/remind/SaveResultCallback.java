package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class SaveResultCallback
  extends BaseCallback<Object>
{
  /**
   * Both the owner's activity and its type are reached through this field.
   */
  final NordicConnectCallback owner;
  
  SaveResultCallback(NordicConnectCallback paramNordicConnectCallback)
  {
    owner = paramNordicConnectCallback;
  }
  
  @Override
  public void onApiError(BaseBean<Object> paramBaseBean)
  {
    // API errors and network failures both dismiss loading and show the same message.
    super.onApiError(paramBaseBean);
    owner.activity.dismissLoading();
    EditAlarmActivity localEditAlarmActivity = owner.activity;
    localEditAlarmActivity.showToastMessage(localEditAlarmActivity.getString(R.string.sleep_window_save_failed));
  }
  
  @Override
  public void onSuccess(Object paramObject)
  {
    // The alarm is pushed to the device only after the server accepts the save. Finish comes last
    // so the activity is still alive for sendAlarm.
    super.onSuccess(paramObject);
    EditAlarmActivity localEditAlarmActivity = owner.activity;
    localEditAlarmActivity.sendAlarm(localEditAlarmActivity.getBean());
    owner.activity.dismissLoading();
    owner.activity.finish();
  }
  
  @Override
  public void onFailure(retrofit2.Call<BaseBean<Object>> paramCall, Throwable paramThrowable)
  {
    super.onFailure(paramCall, paramThrowable);
    owner.activity.dismissLoading();
    EditAlarmActivity localEditAlarmActivity = owner.activity;
    localEditAlarmActivity.showToastMessage(localEditAlarmActivity.getString(R.string.sleep_window_save_failed));
  }
}
