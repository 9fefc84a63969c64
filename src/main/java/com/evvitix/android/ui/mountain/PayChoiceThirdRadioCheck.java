/*
 * Debounced click that checks optionOne. PayChoiceSubmitListener maps that option to pay mode 0,
 * which makes PayResultCallback run the Alipay task.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class PayChoiceThirdRadioCheck extends DebouncedClickListener {
    final PayChoiceActivity payChoiceActivity;

    PayChoiceThirdRadioCheck(PayChoiceActivity payChoiceActivity) {
        this.payChoiceActivity = payChoiceActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        this.payChoiceActivity.binding.optionOne.setChecked(true);
    }
}
