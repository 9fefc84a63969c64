/*
 * Receives the presenter's save callbacks for the list screen: progress is shown on onComplete and
 * dismissed on onStart3, errors become toasts, and a success updates the selected memorial's row.
 */
package com.evvitix.android.ui.love.birthday;

import com.evvitix.android.R;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.ui.love.birthday.view.MemorialListView;

class MemorialDataListener implements MemorialListView {
  final MemorialBirthdayActivity activity;

  MemorialDataListener(MemorialBirthdayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart3() {
    activity.dismissProgress();
  }

  @Override
  public void onError3(int code, String msg) {
    activity.showToast(msg);
  }

  @Override
  public void onSuccess(MemorialModel result) {
    // A null result keeps the selected memorial but sets its state to 3; otherwise the returned
    // model replaces it before the adapter update.
    if (result == null) {
      activity.selectedMemorial.setState(3);
    } else {
      activity.selectedMemorial = result;
    }
    activity.memorialAdapter.updateItem(activity.selectedMemorial);
  }

  @Override
  public void onComplete() {
    activity.showProgressDialog(R.string.waiting);
  }
}
