/*
 * Wires the share screen's views: the constructor looks up the card container and five buttons in
 * the source view, and gives each button its own debounced listener built with this binding and
 * the activity. unbind reverses all of it. Each required lookup throws when its id is missing,
 * naming the field or method in the message, so the layout must contain every id used. unbind
 * needs a completed constructor and can run only once, since it dereferences the stored button
 * fields.
 */
package com.evvitix.android.ui.love.birthday;

import com.evvitix.android.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.ui.love.birthday.view.CardContainerLayout;

public class MemorialBirthdayShareActivity_ViewBinding implements Unbinder {
  private MemorialBirthdayShareActivity target;

  /**
   * Button references are kept only so unbind can detach their listeners later.
   */
  private View view2131298073;

  private View view2131298075;

  private View view2131298072;

  private View view2131298074;

  private View view2131298071;

  public MemorialBirthdayShareActivity_ViewBinding(MemorialBirthdayShareActivity target,
                                                   View source) {
    this.target = target;
    // The container is written straight into the activity's field, so the activity can use it as
    // soon as this constructor returns.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.membirthshare_mainlayout, "field 'containerLayout'", CardContainerLayout.class);
    View view = Utils.findRequiredView(source, R.id.membirthshare_btn_qq, "method 'onClick'");
    this.view2131298073 = view;
    view.setOnClickListener(new MemorialBirthdayShareClickFirst(this, target));
    view = Utils.findRequiredView(source, R.id.membirthshare_btn_wechat, "method 'onClick'");
    this.view2131298075 = view;
    view.setOnClickListener(new MemorialBirthdayShareClickSecond(this, target));
    view = Utils.findRequiredView(source, R.id.membirthshare_btn_facebook, "method 'onClick'");
    this.view2131298072 = view;
    view.setOnClickListener(new MemorialBirthdayShareClickThird(this, target));
    view = Utils.findRequiredView(source, R.id.membirthshare_btn_twitter, "method 'onClick'");
    this.view2131298074 = view;
    view.setOnClickListener(new MemorialBirthdayShareClickFourth(this, target));
    view = Utils.findRequiredView(source, R.id.membirthshare_btn_close, "method 'onClick'");
    this.view2131298071 = view;
    view.setOnClickListener(new MemorialBirthdayShareClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Reads the target once; the activity's container field is cleared before the buttons, so no
    // bound view stays reachable through either object.
    MemorialBirthdayShareActivity target = this.target;
    target.containerLayout = null;
    // Each listener is removed before its reference is dropped, so the buttons stop holding the
    // activity through them.
    this.view2131298073.setOnClickListener(null);
    this.view2131298073 = null;
    this.view2131298075.setOnClickListener(null);
    this.view2131298075 = null;
    this.view2131298072.setOnClickListener(null);
    this.view2131298072 = null;
    this.view2131298074.setOnClickListener(null);
    this.view2131298074 = null;
    this.view2131298071.setOnClickListener(null);
    this.view2131298071 = null;
  }
}
