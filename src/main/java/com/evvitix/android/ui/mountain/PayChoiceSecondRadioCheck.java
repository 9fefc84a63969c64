/*
 * Debounced click that checks optionThree. PayChoiceSubmitListener maps that option to pay mode 3,
 * which makes PayResultCallback build a WeChat pay request.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class PayChoiceSecondRadioCheck extends DebouncedClickListener {
    final PayChoiceActivity payChoiceActivity;

    PayChoiceSecondRadioCheck(PayChoiceActivity payChoiceActivity) {
        this.payChoiceActivity = payChoiceActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        this.payChoiceActivity.binding.optionThree.setChecked(true);
    }
}
