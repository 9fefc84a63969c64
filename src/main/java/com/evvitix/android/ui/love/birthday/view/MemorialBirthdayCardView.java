/*
 * Detailed card for a birthday (type 0) or another memorial day. It shows the content, the
 * gregorian date, a lunar date row only for a non-zero dateType, the days left with a styled
 * number, an importance star, and type-specific texts and button colors. The edit button hands the
 * bound model to the listener's onEdit, and the OK button calls onClose.
 */
package com.evvitix.android.ui.love.birthday.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.HtmlUtils;

public class MemorialBirthdayCardView extends BaseCardView {
  TextView btnEdit;
  TextView btnOk;

  /**
   * Set in bind rather than in the constructor, because BaseCardView calls bind before this
   * class's constructor body runs; onClick reads it for notifyEdit.
   */
  private MemorialModel model;

  public void onClick(View v) {
    // Only the two button ids are handled; clicks from any other view are ignored.
    switch (v.getId()) {
      case R.id.card_btn_edit:
        notifyEdit(model);
        break;
      case R.id.card_btn_ok:
        dismiss();
        break;
    }
  }

  public MemorialBirthdayCardView(Context context, MemorialModel model, CardActionListener listener) {
    super(context, model, listener);
  }

  @Override
  public void bind(MemorialModel model) {
    this.model = model;
    ((TextView) findViewById(R.id.tv_title)).setText(model.getContent());
    // The gregorian row is filled for every dateType, using getDayGongliDesc.
    String dateDesc = getResources().getString(R.string.memorial_gregorian);
    ((TextView) findViewById(R.id.tv_time)).setText(String.format("%s %s", dateDesc, model.getDayGongliDesc(getContext())));
    // Both branches set visibility explicitly, so binding a gregorian model after a lunar one
    // hides the lunar row again.
    if (model.getDateType() == 0) {
      findViewById(R.id.iv_lunar).setVisibility(View.GONE);
      findViewById(R.id.tv_lunar_time).setVisibility(View.GONE);
    } else {
      findViewById(R.id.iv_lunar).setVisibility(View.VISIBLE);
      findViewById(R.id.tv_lunar_time).setVisibility(View.VISIBLE);
      dateDesc = getResources().getString(R.string.memorial_lunar);
      ((TextView) findViewById(R.id.tv_lunar_time)).setText(String.format("%s %s", dateDesc, model.getDayNongliDesc(getContext())));
    }
    ((ImageView) findViewById(R.id.iv_type)).setImageResource(model.getType() == 0 ? R.drawable.birthdaypic_b : R.drawable.memorialday_b);
    dateDesc = getResources().getString(model.getType() == 0 ? R.string.memorial_card_birthday_days_left : R.string.memorial_card_days_left, "<font size=\"" + AppUtils.dpToPx(getContext(), 24.0F) + "\" color=\"#FF5469\">" + model.getDay() + "</font>");
    ((TextView) findViewById(R.id.tv_day)).setText(HtmlUtils.toSpanned(dateDesc));
    ((ImageView) findViewById(R.id.iv_important)).setImageResource(model.getIfImportant() == 1 ? R.drawable.icon_star : R.drawable.graystar);
    ((TextView) findViewById(R.id.tv_date_desc)).setText(model.getType() == 0 ? R.string.memorial_card_birthday_desc : R.string.memorial_card_day_desc);
    btnEdit.setTextColor(Color.parseColor(model.getType() == 0 ? "#FFFFA558" : "#FF9013FE"));
    btnEdit.setBackgroundResource(model.getType() == 0 ? R.drawable.cardview_membirth_btn_orange_space_ripple : R.drawable.cardview_membirth_btn_violet_space_ripple);
    btnOk.setBackgroundResource(model.getType() == 0 ? R.drawable.cardview_membirth_btn_orange_ripple : R.drawable.cardview_membirth_btn_violet_ripple);
  }

  @Override
  public int getViewResId() {
    return R.layout.card_memorial_birthday;
  }
}
