/*
 * Simple card showing an icon, the memorial content, the calendar kind with the day description,
 * and a days-left line whose number is styled through an HTML font tag. A click on the root
 * dismisses it through the listener.
 */
package com.evvitix.android.ui.love.birthday.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.HtmlUtils;
import com.evvitix.android.utils.PictureManager;

public class CommonCardView extends BaseCardView {
  /**
   * These fields are assigned by the ButterKnife binding inside the BaseCardView constructor,
   * before bind is called.
   */
  TextView tvTitle;
  TextView tvTime;
  TextView tvDay;

  public void onClick(View v) {
    dismiss();
  }

  public CommonCardView(Context context, MemorialModel model, CardActionListener listener) {
    super(context, model, listener);
  }

  @Override
  public void bind(MemorialModel model) {
    PictureManager.displayImageWithDefault(model.getIcon(), (ImageView)this.findViewById(R.id.iv_icon));
    this.tvTitle.setText(model.getContent());
    String text = this.getResources().getString(model.getDateType() == 0 ? R.string.memorial_gregorian : R.string.memorial_lunar);
    this.tvTime.setText(String.format("%s %s", text, model.getDayDesc(this.getContext())));
    // The font size is AppUtils.dpToPx of 24 in this context, and the formatted text is turned
    // into a Spanned by HtmlUtils before it is set.
    text = this.getResources().getString(R.string.memorial_card_days_left, "<font size=\"" + AppUtils.dpToPx(this.getContext(), 24.0F) + "\" color=\"#FF5469\">" + model.getDay() + "</font>");
    this.tvDay.setText(HtmlUtils.toSpanned(text));
  }

  @Override
  public int getViewResId() {
    return R.layout.card_common;
  }
}
