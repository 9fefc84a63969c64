/*
 * Item click listener that passes parent, view, position and id unchanged to the list activity's
 * onItemClick; the binding reference is only stored.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;
import android.widget.AdapterView;

class MemorialItemClickListener implements AdapterView.OnItemClickListener {
  final MemorialBirthdayActivity_ViewBinding binding;
  final MemorialBirthdayActivity activity;

  MemorialItemClickListener(MemorialBirthdayActivity_ViewBinding viewActions, MemorialBirthdayActivity actionsActivity) {
    this.binding = viewActions;
    this.activity = actionsActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}
