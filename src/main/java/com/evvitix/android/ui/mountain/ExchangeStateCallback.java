package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;

/**
 * Receives the user's balance as a string and enables exchange only when it covers the item price.
 */
public final class ExchangeStateCallback extends BaseCallback<Object> {

    final GoodDetailActivity activity;

    ExchangeStateCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        // Non-string results are ignored, so the price, the button and its label keep their
        // previous values.
        if (t instanceof String) {
            // parseDouble throws on a malformed or empty string before any UI update.
            GoodDetailActivity.access$setPrice$p(activity, Double.parseDouble((String) t));
            LogUtils.a(new Object[]{"rogue", "钻石数" + GoodDetailActivity.access$getPrice$p(activity)});
            TextView textView = activity.dataBinding.exchangeTv;
            // Enabled when balance >= price. For example, a balance of 100 against a price of 100
            // enables it, and 99.5 does not. The label below uses the same boundary.
            textView.setEnabled(GoodDetailActivity.access$getPrice$p(activity) >= GoodDetailActivity.access$getCjPrice$p(activity));
            if (GoodDetailActivity.access$getCjPrice$p(activity) > GoodDetailActivity.access$getPrice$p(activity)) {
                TextView textView1 = activity.dataBinding.exchangeTv;
                textView1.setText(activity.getString(R.string.no_enough_exchange));
            } else {
                TextView textView2 = activity.dataBinding.exchangeTv;
                textView2.setText(activity.getString(R.string.can_exchange));
            }
        }
    }

}
