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

/**
 * The card's content and colors depend on the model type (0 or not) and whether dates are lunar.
 */
public class MemorialBirthdayCardView extends BaseCardView {
  TextView btnEdit;
  TextView btnOk;

  private MemorialModel model;

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_edit:
        // Sends the model stored by bind, so bind must run before any click.
        notifyEdit(model);
        break;
      case R.id.btn_ok:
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
    String dateDesc = getResources().getString(2131755761);
    ((TextView) findViewById(R.id.tv_time)).setText(String.format("%s %s", dateDesc, model.getDayGongliDesc(getContext())));
    // Date type 0 hides the lunar row; any other type shows it.
    if (model.getDateType() == 0) {
      findViewById(R.id.iv_lunar).setVisibility(View.GONE);
      findViewById(R.id.tv_lunar_time).setVisibility(View.GONE);
    } else {
      findViewById(R.id.iv_lunar).setVisibility(View.VISIBLE);
      findViewById(R.id.tv_lunar_time).setVisibility(View.VISIBLE);
      dateDesc = getResources().getString(2131756327);
      ((TextView) findViewById(R.id.tv_lunar_time)).setText(String.format("%s %s", dateDesc, model.getDayNongliDesc(getContext())));
    }
    ((ImageView) findViewById(R.id.iv_type)).setImageResource(model.getType() == 0 ? 2131230983 : 2131231937);
    // The string depends on the type, with the day count in a 24dp pink font tag.
    dateDesc = getResources().getString(model.getType() == 0 ? 2131755245 : 2131756810, "<font size=\"" + AppUtils.dpToPx(getContext(), 24.0F) + "\" color=\"#FF5469\">" + model.getDay() + "</font>");
    ((TextView) findViewById(R.id.tv_day)).setText(HtmlUtils.toSpanned(dateDesc));
    ((ImageView) findViewById(R.id.iv_important)).setImageResource(model.getIfImportant() == 1 ? 2131231676 : 2131231330);
    ((TextView) findViewById(R.id.tv_date_desc)).setText(model.getType() == 0 ? 2131755932 : 2131755933);
    // parseColor takes AARRGGBB strings, so both colors are fully opaque.
    btnEdit.setTextColor(Color.parseColor(model.getType() == 0 ? "#FFFFA558" : "#FF9013FE"));
    btnEdit.setBackgroundResource(model.getType() == 0 ? 2131231086 : 2131231088);
    btnOk.setBackgroundResource(model.getType() == 0 ? 2131231085 : 2131231087);
  }

  @Override
  public int getViewResId() {
    return 2131493129;
  }
}
