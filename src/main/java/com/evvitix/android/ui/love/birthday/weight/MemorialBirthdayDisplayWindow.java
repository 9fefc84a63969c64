/*
 * Full-screen dialog that shows one memorial record as a card inside a container layout. bindModel
 * picks the heading text and card type from the model, hides the edit icon for some records, and
 * then shows the dialog, so it needs containerLayout already bound.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.ui.love.birthday.view.CardActionListener;
import com.evvitix.android.ui.love.birthday.view.CardContainerLayout;
import com.evvitix.android.ui.love.birthday.view.CommonCardView;
import com.evvitix.android.ui.love.birthday.view.MemorialBirthdayCardView;

public class MemorialBirthdayDisplayWindow extends BaseDialog {
    CardContainerLayout containerLayout;

    private CardActionListener cardListener;

    public MemorialBirthdayDisplayWindow(Context context, CardActionListener listener) {
        super(context, false, true);
        this.cardListener = listener;
        applyLayout(true, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * The share heading is the default; only userType 0 with type 0 switches it to the birthday
     * heading.
     */
    public void bindModel(MemorialModel model) {
        ((TextView) findViewById2(R.id.background)).setText(R.string.memorial_display_share);
        // userType 0 gets the birthday card and any other user type gets the common card; both
        // receive the same listener.
        if (model.getUserType() == 0) {
            if (model.getType() == 0) {
                ((TextView) findViewById2(R.id.background)).setText(R.string.memorial_display_birthday);
            }
            containerLayout.setCard(new MemorialBirthdayCardView(context, model, cardListener));
        } else {
            containerLayout.setCard(new CommonCardView(context, model, cardListener));
        }
        // The edit icon is hidden only for userType 0 with negative totalDays: userType 0 with -3
        // days hides it, while userType 1 with -3 days shows it.
        findViewById2(R.id.iv_edit_memorial_birthday).setVisibility(model.getUserType() == 0 && model.getTotalDays() < 0 ? View.GONE : View.VISIBLE);
        show2();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_memorial_card_display, null);
    }
}
