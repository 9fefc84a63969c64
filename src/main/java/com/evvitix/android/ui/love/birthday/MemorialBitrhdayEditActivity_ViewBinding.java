/*
 * Connects the edit screen's layout to its activity: the constructor writes ten required views
 * into the activity's fields, then attaches a debounced listener to each of eight clickable views.
 * unbind clears the fields, detaches each listener and drops every stored view. Each listener is
 * built with both this binding and the activity. Every lookup throws when its id is absent from
 * the source view, naming the field or method in the message. unbind relies on a completed
 * constructor and must run at most once, because a second call would dereference the stored views
 * after they were set to null.
 */
package com.evvitix.android.ui.love.birthday;

import com.evvitix.android.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.ui.love.birthday.weight.BirthChoiceView;

public class MemorialBitrhdayEditActivity_ViewBinding implements Unbinder {
  private MemorialBitrhdayEditActivity target;

  /**
   * These clickable views are stored only so unbind can remove their listeners.
   */
  private View view2131298615;

  private View view2131298619;

  private View view2131298618;

  private View view2131296507;

  private View view2131296553;

  private View view2131296551;

  private View view2131296554;

  private View view2131296552;

  public MemorialBitrhdayEditActivity_ViewBinding(MemorialBitrhdayEditActivity target,
                                                  View source) {
    this.target = target;
    // All field assignments come before any listener is attached, so the activity's view fields
    // are set before any click can be handled.
    target.tbRemind = Utils.findRequiredViewAsType(source, R.id.remind_tb_remind, "field 'tbRemind'", ToggleButton.class);
    target.tbShake = Utils.findRequiredViewAsType(source, R.id.remind_tb_shake, "field 'tbShake'", ToggleButton.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.remind_iv_light, "field 'ivLight'", ImageView.class);
    target.tbImportant = Utils.findRequiredViewAsType(source, R.id.birthedit_tb_important, "field 'tbImportant'", ToggleButton.class);
    // tvSubmit is read from the base_right_name id, outside the birthedit ids, so the source view
    // must contain it too.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.base_right_name, "field 'tvSubmit'", TextView.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.birthedit_tv_remindtime, "field 'tvRemindTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.birthedit_tv_date, "field 'tvDate'", TextView.class);
    target.birthChoiceView = Utils.findRequiredViewAsType(source, R.id.birthedit_birthchoiceView, "field 'birthChoiceView'", BirthChoiceView.class);
    target.birthedit_ed_name = Utils.findRequiredViewAsType(source, R.id.birthedit_ed_name, "field 'birthedit_ed_name'", EditText.class);
    // animView is looked up untyped; the activity still casts its layout params to LinearLayout's,
    // which holds only if its parent is a LinearLayout.
    target.animView = Utils.findRequiredView(source, R.id.remind_anim_layout, "field 'animView'");
    View view = Utils.findRequiredView(source, R.id.remind_btn_light, "method 'onClick'");
    this.view2131298615 = view;
    view.setOnClickListener(new MemorialEditBindingListener(this, target));
    view = Utils.findRequiredView(source, R.id.remind_btn_shake, "method 'onClick'");
    this.view2131298619 = view;
    view.setOnClickListener(new MemorialEditBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.remind_btn_remind, "method 'onClick'");
    this.view2131298618 = view;
    view.setOnClickListener(new MemorialEditClickFirst(this, target));
    // base_fm_btn_right is the header button that the activity makes visible and treats as save.
    view = Utils.findRequiredView(source, R.id.base_fm_btn_right, "method 'onClick'");
    this.view2131296507 = view;
    view.setOnClickListener(new MemorialEditClickSecond(this, target));
    view = Utils.findRequiredView(source, R.id.birthedit_btn_important, "method 'onClick'");
    this.view2131296553 = view;
    view.setOnClickListener(new MemorialEditClickThird(this, target));
    view = Utils.findRequiredView(source, R.id.birthedit_btn_date, "method 'onClick'");
    this.view2131296551 = view;
    view.setOnClickListener(new MemorialEditClickFourth(this, target));
    view = Utils.findRequiredView(source, R.id.birthedit_btn_remindtime, "method 'onClick'");
    this.view2131296554 = view;
    view.setOnClickListener(new MemorialEditClickFifth(this, target));
    // The delete button is always bound, even though the activity hides it for unsaved records.
    view = Utils.findRequiredView(source, R.id.birthedit_btn_delete, "method 'onClick'");
    this.view2131296552 = view;
    view.setOnClickListener(new MemorialEditClickSixth(this, target));
  }

  @Override
  public void unbind() {
    // After these fields are nulled, any activity code that touches them would throw.
    MemorialBitrhdayEditActivity target = this.target;
    target.tbRemind = null;
    target.tbShake = null;
    target.ivLight = null;
    target.tbImportant = null;
    target.tvSubmit = null;
    target.tvRemindTime = null;
    target.tvDate = null;
    target.birthChoiceView = null;
    target.birthedit_ed_name = null;
    target.animView = null;
    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    this.view2131298615.setOnClickListener(null);
    this.view2131298615 = null;
    this.view2131298619.setOnClickListener(null);
    this.view2131298619 = null;
    this.view2131298618.setOnClickListener(null);
    this.view2131298618 = null;
    this.view2131296507.setOnClickListener(null);
    this.view2131296507 = null;
    this.view2131296553.setOnClickListener(null);
    this.view2131296553 = null;
    this.view2131296551.setOnClickListener(null);
    this.view2131296551 = null;
    this.view2131296554.setOnClickListener(null);
    this.view2131296554 = null;
    this.view2131296552.setOnClickListener(null);
    this.view2131296552 = null;
  }
}
