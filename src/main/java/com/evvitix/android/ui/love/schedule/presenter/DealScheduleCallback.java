/*
 * Receives the server's reply to a schedule operation and passes it to the presenter's view. It
 * always calls onStart3 first, then reports either an error or the parsed schedule record.
 */
package com.evvitix.android.ui.love.schedule.presenter;

import com.evvitix.android.base.EmptyRequestListener;
import com.evvitix.android.model.ScheduleModel;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;

import org.json.JSONObject;

class DealScheduleCallback extends EmptyRequestListener {
   final SchedulePresenter presenter;

   DealScheduleCallback(SchedulePresenter schedulePresenter) {
      this.presenter = schedulePresenter;
   }

   @Override
   public void onTaskResult(TaskType type, Object result, boolean flag) {
      this.presenter.view.onStart3();
      if (result instanceof Throwable) {
         // Errors are reported with code -1 and the throwable's message.
         this.presenter.view.onError3(-1, ((Throwable)result).getMessage());
      } else {
         // A non-error result is cast to JSONObject and its "record" string is parsed into a
         // ScheduleModel, with null as the fallback, so onSuccess may receive null.
         ScheduleModel model = GsonUtils.fromJsonOrDefault(((JSONObject)result).optString("record"), ScheduleModel.class, null);
         this.presenter.view.onSuccess(model);
      }
   }
}
