/*
 * Delivers the save request's result to the presenter's view. onStart3 always comes first; then
 * onError3 is called with code -1 and the message for a Throwable, and onSuccess is called
 * otherwise.
 */
package com.evvitix.android.ui.love.birthday.presenter;

import com.evvitix.android.base.EmptyRequestListener;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;

import org.json.JSONObject;

class MemorialSaveCallback extends EmptyRequestListener {
  final MemorialSavePresenter presenter;

  MemorialSaveCallback(MemorialSavePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onTaskResult(TaskType taskType, Object result, boolean isSecond) {
    this.presenter.view.onStart3();
    if (result instanceof Throwable) {
      this.presenter.view.onError3(-1, ((Throwable) result).getMessage());
    } else {
      // Any non-Throwable result is cast to JSONObject, and the "record" text is parsed with null
      // as the fallback, so onSuccess may receive null.
      MemorialModel model = GsonUtils
          .fromJsonOrDefault(((JSONObject) result).optString("record"),
              MemorialModel.class, null);
      this.presenter.view.onSuccess(model);
    }
  }
}
