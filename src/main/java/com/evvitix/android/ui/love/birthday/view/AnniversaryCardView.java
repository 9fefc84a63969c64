/*
 * Card for an anniversary: the title embeds the memorial content, and the body shows the year
 * count, plus the day count when the model has one. No action listener is passed, so dismiss and
 * notifyEdit do nothing.
 */
package com.evvitix.android.ui.love.birthday.view;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.utils.DateUtils;

public class AnniversaryCardView extends BaseCardView {
  public AnniversaryCardView(Context context, MemorialModel model,String star) {
    super(context, model, null);
    // bind already ran inside the super constructor, so the subtitle is set afterwards on the
    // inflated view.
    this.setSubtitle(star);
  }

  private void setSubtitle(String star){
    ((TextView)this.findViewById(R.id.tv_subtitle)).setText("- - "+star);
  }

  @Override
  public void bind(MemorialModel model) {
    ((TextView) this.findViewById(R.id.tv_card_title)).setText(this.getContext().getString(R.string.memorial_card_anniversary_title,new Object[]{model.getContent()}));
    int memorialYear = Integer.parseInt(DateUtils.formatDate(model.getMemorialDate(), "yyyy"));
    int currentYear = Integer.parseInt(DateUtils.formatDate(System.currentTimeMillis(), "yyyy"));
    // Only the year numbers are compared and one is added, so a memorial from nine calendar years
    // ago gives 10 whatever its month and day.
    int years = currentYear - memorialYear + 1;
    if (model.getDay() == 0) {
      ((TextView)this.findViewById(R.id.contentTv)).setText(this.getContext().getString(R.string.memorial_card_years, new Object[]{years}));
    } else {
      TextView daysView = (TextView)this.findViewById(R.id.contentTv);
      Context context = this.getContext();
      daysView.setText(context.getString(R.string.memorial_card_days_years, new Object[]{model.getDay(), years}));
    }

  }

  @Override
  public int getViewResId() {
    return R.layout.layout_card_anniversary;
  }
}
