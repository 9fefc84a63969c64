/*
 * Sends a memorial to the server for saving. saveMemorial calls the view's onComplete first, then
 * posts the model and operType under TASK_TYPE_DEAL_MEMORIAL_BIRTHDAY. The shared
 * MemorialSaveCallback later reports the outcome through the same view.
 */
package com.evvitix.android.ui.love.birthday.presenter;

import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.smell.presenter.BasePresenter;
import com.evvitix.android.ui.love.birthday.view.MemorialListView;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

import java.util.HashMap;

public class MemorialSavePresenter implements BasePresenter {
  private TaskCallback callback = new MemorialSaveCallback(this);

  /**
   * Package-private so MemorialSaveCallback can reach it; it is fixed at construction.
   */
  MemorialListView view;

  public MemorialSavePresenter(MemorialListView view) {
    this.view = view;
  }

  public void saveMemorial(MemorialModel model,int operType) {
    this.view.onComplete();
    HashMap<String, Object> params = new CommonParams();
    params.put("record", model);
    params.put("operType",operType);
    HttpUtils.execute3(TaskType.TASK_TYPE_DEAL_MEMORIAL_BIRTHDAY, params, this.callback);
  }
}
