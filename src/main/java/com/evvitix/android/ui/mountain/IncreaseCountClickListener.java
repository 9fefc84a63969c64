/*
 * Handles the plus button of the quantity picker by raising the counter it shares with the
 * decrease and buy listeners. It then recomputes the total cost, the confirm button's state and
 * text, the shown number, and the dimming of both buttons.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.GoodDetailBean;

import kotlin.jvm.internal.Ref.IntRef;

final class IncreaseCountClickListener implements View.OnClickListener {
    final GoodDetailActivity activity;
    final IntRef counter;
    final GoodDetailBean bean;
    final TextView confirmView;
    final TextView numberView;
    final ImageView addView;
    final ImageView minusView;

    IncreaseCountClickListener(GoodDetailActivity activity, IntRef counter, GoodDetailBean bean,
            TextView confirmView, TextView numberView, ImageView addView, ImageView minusView) {
        this.activity = activity;
        this.counter = counter;
        this.bean = bean;
        this.confirmView = confirmView;
        this.numberView = numberView;
        this.addView = addView;
        this.minusView = minusView;
    }

    @Override
    public final void onClick(View view) {
        // A click when the counter equals getJewelBuyLimitNum does nothing.
        if (counter.element != bean.getJewelBuyLimitNum()) {
            counter.element++;
            // Cost is getCjPrice times the new quantity. With limit 5, unit 20 and getPrice 100,
            // going from 4 to 5 costs 100, which is not below 100, so the button is disabled with
            // the not-enough text.
            double need = GoodDetailActivity.getCjPrice(activity) * counter.element;
            // 设置可兑数量
            confirmView.setEnabled(need < GoodDetailActivity.getPrice(activity));
            if (need < GoodDetailActivity.getPrice(activity)) {
                confirmView.setText(activity.getString(R.string.confirm_exchange));
            } else {
                confirmView.setText(activity.getString(R.string.energy_not_enought));
            }
            numberView.setText(String.valueOf(counter.element));
            // 设置最大可选数量
            if (counter.element == bean.getJewelBuyLimitNum()) {
                // Reaching the limit dims the add button to 0.3 alpha.
                addView.setAlpha(0.3f);
            } else {
                addView.setAlpha(1.0f);
            }

            // Leaving 1 restores the minus button to full opacity.
            if (counter.element == 1) {
                minusView.setAlpha(0.3f);
            } else {
                minusView.setAlpha(1.0f);
            }
        }
    }
}
