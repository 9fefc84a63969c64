/*
 * Item long-click listener that forwards all four arguments to the list activity and returns its
 * boolean, which tells the list view whether the long press was consumed.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;
import android.widget.AdapterView;

class MemorialItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final MemorialBirthdayActivity_ViewBinding binding;
  final MemorialBirthdayActivity activity;

  MemorialItemLongClickListener(MemorialBirthdayActivity_ViewBinding viewActions, MemorialBirthdayActivity actionsActivity) {
    this.binding = viewActions;
    this.activity = actionsActivity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    return activity.onItemLongClick(parent, view, position, id);
  }
}
