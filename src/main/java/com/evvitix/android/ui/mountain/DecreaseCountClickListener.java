/*
 * Handles the minus button of the quantity picker by lowering the counter it shares with the
 * increase and buy listeners. It then recomputes the total cost, the confirm button's state and
 * text, the shown number, and the dimming of both buttons.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.GoodDetailBean;

import kotlin.jvm.internal.Ref.IntRef;

final class DecreaseCountClickListener implements View.OnClickListener {
    final GoodDetailActivity activity;
    final IntRef counter;
    final TextView confirmView;
    final TextView numberView;
    final GoodDetailBean bean;
    final ImageView addView;
    final ImageView minusView;

    DecreaseCountClickListener(GoodDetailActivity activity, IntRef counter, TextView confirmView,
            TextView numberView, GoodDetailBean bean, ImageView addView, ImageView minusView) {
        this.activity = activity;
        this.counter = counter;
        this.confirmView = confirmView;
        this.numberView = numberView;
        this.bean = bean;
        this.addView = addView;
        this.minusView = minusView;
    }

    @Override
    public final void onClick(View view) {
        // The quantity never goes below 1; a click at 1 changes nothing.
        if (counter.element != 1) {
            counter.element--;
            // Total cost is getCjPrice times the new quantity, and the button is enabled only
            // while that stays strictly below getPrice. With unit 30 and getPrice 100, quantity 3
            // costs 90 and is enabled, while quantity 4 costs 120 and shows the not-enough text.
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
                // At the buy limit the add button is dimmed to 0.3 alpha; below it, full opacity
                // is restored.
                addView.setAlpha(0.3f);
            } else {
                addView.setAlpha(1.0f);
            }

            // At quantity 1 the minus button is dimmed in the same way.
            if (counter.element == 1) {
                minusView.setAlpha(0.3f);
            } else {
                minusView.setAlpha(1.0f);
            }
        }
    }
}
