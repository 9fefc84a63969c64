/*
 * Base for the memorial cards. The constructor inflates the subclass layout, binds ButterKnife
 * views, then calls bind(model), so a subclass's bind runs before its own constructor body and
 * field initializers. dismiss and notifyEdit forward only when a listener was given.
 */
package com.evvitix.android.ui.love.birthday.view;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evvitix.android.model.MemorialModel;

public abstract class BaseCardView extends LinearLayout {
  private CardActionListener listener;

  public abstract int getViewResId();

  public abstract void bind(MemorialModel model);

  public void dismiss() {
    if (this.listener != null) {
      this.listener.onClose();
    }
  }

  public void notifyEdit(MemorialModel model) {
    if (this.listener != null) {
      this.listener.onEdit(model);
    }
  }

  public BaseCardView(Context context, MemorialModel model, CardActionListener cardActionListener) {
    super(context);
    this.listener = cardActionListener;
    inflate(getContext(), getViewResId(), this);
    ButterKnife.bind(this, this);
    bind(model);
  }
}
