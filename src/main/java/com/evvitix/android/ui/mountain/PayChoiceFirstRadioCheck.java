/*
 * Debounced click that checks optionTwo. PayChoiceSubmitListener maps that option to pay mode 2,
 * which settles without a third-party payment step.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class PayChoiceFirstRadioCheck extends DebouncedClickListener {
    final PayChoiceActivity payChoiceActivity;

    PayChoiceFirstRadioCheck(PayChoiceActivity payChoiceActivity) {
        this.payChoiceActivity = payChoiceActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        this.payChoiceActivity.binding.optionTwo.setChecked(true);
    }
}
