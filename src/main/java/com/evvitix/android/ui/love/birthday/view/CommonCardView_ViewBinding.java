package com.evvitix.android.ui.love.birthday.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the three text fields and routes clicks on the card view through a debounced listener.
 */
public class CommonCardView_ViewBinding implements Unbinder {
  private CommonCardView target;

  private View clickableView;

  public CommonCardView_ViewBinding(CommonCardView target, View source) {
    this.target = target;
    target.tvTitle = Utils
        .findRequiredViewAsType(source, 2131296822,
            "field 'tvTitle'", TextView.class);
    target.tvTime = Utils
        .findRequiredViewAsType(source, 2131296821,
            "field 'tvTime'", TextView.class);
    target.tvDay = Utils
        .findRequiredViewAsType(source, 2131296820,
            "field 'tvDay'", TextView.class);
    // The clickable view is looked up by ID and must exist in the card layout.
    View view = Utils.findRequiredView(source, 2131296818, "method 'onClick'");
    this.clickableView = view;
    view.setOnClickListener(new CommonCardClickListener(this, target));
  }
}
