/*
 * Card stating a memorial's total days. With a positive total, the title embeds the content and
 * getTotalDays; otherwise a title from memorial_card_total_since uses the content alone. The
 * memorial date appears below in the resource-defined format, and the subtitle follows "- - ".
 */
package com.evvitix.android.ui.love.birthday.view;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.utils.DateUtils;

public class TotalDaysCardView extends BaseCardView {
  public TotalDaysCardView(Context context, MemorialModel model,String star) {
    super(context, model, null);
    // Set after bind has already run from the BaseCardView constructor.
    this.setSubtitle(star);
  }

  private void setSubtitle(String star){
    ((TextView)this.findViewById(R.id.tv_subtitle)).setText("- - "+star);
  }


  @Override
  public void bind(MemorialModel model) {
    LogUtils.a("memorialModel.getTotalDays() = " + model.getTotalDays());
    String text;
    // A total of zero or below takes the memorial_card_total_since string, which receives only the
    // content.
    if (model.getTotalDays() > 0) {
      TextView titleView = (TextView) this.findViewById(R.id.tv_card_title);
      Resources resources = this.getResources();
      text = model.getContent();
      titleView.setText(resources.getString(R.string.memorial_card_total_title, new Object[]{text, model.getTotalDays()}));
    } else {
      ((TextView) this.findViewById(R.id.tv_card_title))
          .setText(this.getResources().getString(R.string.memorial_card_total_since, new Object[]{model.getContent()}));
    }

    text = DateUtils.formatDate(model.getMemorialDate(), this.getResources().getString(R.string.memorial_card_date_format));
    ((TextView) this.findViewById(R.id.tv_date)).setText(text);
  }

  @Override
  public int getViewResId() {
    return R.layout.layout_card_total_days;
  }
}
