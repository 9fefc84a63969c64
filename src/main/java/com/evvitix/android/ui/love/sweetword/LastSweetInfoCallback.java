/*
 * After the base success handling, schedules a RestartTask on the activity's handler when the
 * partner has no device.
 */
package com.evvitix.android.ui.love.sweetword;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.LastSweetInfoBean;

public final class LastSweetInfoCallback extends BaseCallback<LastSweetInfoBean> {
   final LoverTalkShakeActivity activity;

   LastSweetInfoCallback(LoverTalkShakeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(LastSweetInfoBean bean) {
      super.onSuccess(bean);
      // A null bean, or a partner who has a device, posts nothing. Otherwise the restart runs
      // after 5000 ms, which is five seconds.
      if (bean != null && !bean.isLoverHasDevice()) {
         LoverTalkShakeActivity.getHandler(this.activity).postDelayed(new RestartTask(this), 5000L);
      }

   }
}
