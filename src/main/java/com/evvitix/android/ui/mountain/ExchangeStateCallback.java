/*
 * Handles the reply to a balance query on the goods detail screen. A String result is parsed as
 * the user's amount and stored on the activity. The amount is then compared with the item's
 * required price to enable the subtitle text and choose its label.
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;

public final class ExchangeStateCallback extends BaseCallback<Object> {

    final GoodDetailActivity activity;

    ExchangeStateCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        if (t instanceof String) {
            // Any non-String result leaves the price and subtitle untouched. A string that is not
            // a number makes parseDouble throw NumberFormatException.
            GoodDetailActivity.setPrice(activity, Double.parseDouble((String) t));
            LogUtils.a(new Object[]{"rogue", "钻石数" + GoodDetailActivity.getPrice(activity)});
            TextView textView = activity.dataBinding.subtitleText;
            textView.setEnabled(GoodDetailActivity.getPrice(activity) >= GoodDetailActivity.getCjPrice(activity));
            // Example: an amount of 80 against a price of 100 disables the label and shows the
            // not-enough text. An amount of 100 against 100 enables it and shows the can-exchange
            // text.
            if (GoodDetailActivity.getCjPrice(activity) > GoodDetailActivity.getPrice(activity)) {
                TextView label = activity.dataBinding.subtitleText;
                label.setText(activity.getString(R.string.no_enough_exchange));
            } else {
                TextView label = activity.dataBinding.subtitleText;
                label.setText(activity.getString(R.string.can_exchange));
            }
        }
    }

}
