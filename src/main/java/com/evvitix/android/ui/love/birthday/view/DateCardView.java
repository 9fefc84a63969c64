/*
 * Card showing the memorial's icon, a title embedding its content, and the memorial date formatted
 * with a pattern from string resources. No action listener is passed, so dismiss and notifyEdit do
 * nothing.
 */
package com.evvitix.android.ui.love.birthday.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.PictureManager;

public class DateCardView extends BaseCardView {
    public DateCardView(Context context, MemorialModel model, String star) {
        super(context, model, null);
        // Runs after bind, which BaseCardView already called, and writes the given text after "- -
        // " into tv_subtitle.
        setSubtitle(star);
    }

    private void setSubtitle(String star) {
        ((TextView) this.findViewById(R.id.tv_subtitle)).setText("- - "+star);
    }

    @Override
    public void bind(MemorialModel model) {
        PictureManager.displayImageWithDefault(model.getIcon(), (ImageView)findViewById(R.id.iv_card_icon));
        ((TextView) this.findViewById(R.id.tv_card_title)).setText(this.getContext().getString(R.string.memorial_card_date_title, new Object[]{model.getContent()}));
        String dateText = DateUtils.formatDate(model.getMemorialDate(), this.getResources().getString(R.string.memorial_card_date_format));
        ((TextView) this.findViewById(R.id.tv_date)).setText(dateText);
    }

    @Override
    public int getViewResId() {
        return R.layout.layout_card_date;
    }
}
