/*
 * Sends schedule operations to the server on behalf of a ScheduleView. One DealScheduleCallback,
 * created along with the presenter, handles every reply.
 */
package com.evvitix.android.ui.love.schedule.presenter;

import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.ScheduleModel;
import com.evvitix.android.smell.presenter.BasePresenter;
import com.evvitix.android.ui.love.schedule.view.ScheduleView;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

import java.util.HashMap;

public class SchedulePresenter implements BasePresenter {
   /**
    * This callback is a single instance that every dealSchedule call reuses, and it reads the view
    * field.
    */
   private TaskCallback callback = new DealScheduleCallback(this);
   ScheduleView view;

   public SchedulePresenter(ScheduleView view) {
      this.view = view;
   }

   public void dealSchedule(ScheduleModel model, int operType) {
      // The view is notified before the request is queued, and the reply comes back later through
      // the callback.
      this.view.onComplete();
      HashMap<String, Object> params = new CommonParams();
      params.put("record", model);
      // The operation type is passed through unchanged. The edit screen's listeners send 3 for
      // delete and 4 for done.
      params.put("operType", operType);
      HttpUtils.execute3(TaskType.TASK_TYPE_DEAL_SCHEDULE, params, this.callback);
   }
}
