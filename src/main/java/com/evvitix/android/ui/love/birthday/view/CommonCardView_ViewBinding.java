/*
 * ButterKnife binding for CommonCardView. The constructor looks up the title, description and date
 * views by id and stores them in the card's fields, then puts a CommonCardClickListener on the
 * root view. unbind drops those references; a second call returns at once because target is
 * already null.
 */
package com.evvitix.android.ui.love.birthday.view;

import com.evvitix.android.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommonCardView_ViewBinding implements Unbinder {
  private CommonCardView target;

  private View clickableView;

  public CommonCardView_ViewBinding(CommonCardView target, View source) {
    this.target = target;
    target.tvTitle = Utils
        .findRequiredViewAsType(source, R.id.card_common_title,
            "field 'tvTitle'", TextView.class);
    target.tvTime = Utils
        .findRequiredViewAsType(source, R.id.card_common_desc,
            "field 'tvTime'", TextView.class);
    target.tvDay = Utils
        .findRequiredViewAsType(source, R.id.card_common_date,
            "field 'tvDay'", TextView.class);
    // findRequiredView throws if the id is absent, so the card layout must contain
    // card_common_root as well as the three text views.
    View view = Utils.findRequiredView(source, R.id.card_common_root, "method 'onClick'");
    this.clickableView = view;
    view.setOnClickListener(new CommonCardClickListener(this, target));
  }

    @Override
    public void unbind() {
        CommonCardView target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvDay = null;

        clickableView = null;
    }
}
