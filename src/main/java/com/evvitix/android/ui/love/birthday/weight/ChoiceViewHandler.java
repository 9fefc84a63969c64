/*
 * Main-looper handler for BirthChoiceView slides: every message redraws the view, and message 0,
 * sent by ScrollRunnable when the indicator lands, also hands the selected value to the item
 * listener if one is set.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ChoiceViewHandler extends Handler {
    final BirthChoiceView choiceView;
    ChoiceViewHandler(BirthChoiceView view, Looper looper) {
        super(looper);
        choiceView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        choiceView.postInvalidate();
        if (msg.what == 0 && choiceView.onItemClickListener != null) {
            choiceView.onItemClickListener.onItemClick(choiceView.values[choiceView.selectedIndex]);
        }
    }
}
