/*
 * ButterKnife binding for MemorialBirthdayCardView. It finds the edit and OK views, casts them
 * into the card's TextView fields and gives each its own debounced listener. Both listeners call
 * the same onClick, which tells them apart by id. unbind clears the stored views and returns early
 * on later calls.
 */
package com.evvitix.android.ui.love.birthday.view;

import com.evvitix.android.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemorialBirthdayCardView_ViewBinding implements Unbinder {
  private MemorialBirthdayCardView target;

  private View editView;

  private View okView;

  public MemorialBirthdayCardView_ViewBinding(final MemorialBirthdayCardView target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.card_btn_edit, "field 'btnEdit' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.btnEdit=Utils.castView(view,R.id.card_btn_edit,"field 'btnEdit'",TextView.class);
    this.editView = view;
    view.setOnClickListener(new MemorialCardEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.card_btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk=Utils.castView(view,R.id.card_btn_ok,"field 'btnOk'",TextView.class);
    this.okView = view;
    view.setOnClickListener(new MemorialCardOkClickListener(this, target));
  }

    @Override
    public void unbind() {
        MemorialBirthdayCardView target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;


        editView = null;
        okView = null;
    }
}
