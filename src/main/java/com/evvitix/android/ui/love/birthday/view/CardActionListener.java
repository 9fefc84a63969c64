/*
 * Callbacks a card raises through BaseCardView: onClose from dismiss and onEdit from notifyEdit.
 */
package com.evvitix.android.ui.love.birthday.view;

import com.evvitix.android.model.MemorialModel;

public interface CardActionListener {
  void onClose();

  void onEdit(MemorialModel model);
}
