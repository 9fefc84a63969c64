/*
 * On a debounced submit click it shows a waiting dialog, maps the checked payment option to a pay
 * mode and sends the order payment request. The response goes to PayResultCallback together with
 * that mode.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.DebouncedClickListener;

class PayChoiceSubmitListener extends DebouncedClickListener {
    final PayChoiceActivity payChoiceActivity;

    PayChoiceSubmitListener(PayChoiceActivity payChoiceActivity) {
        this.payChoiceActivity = payChoiceActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        int payMode;
        this.payChoiceActivity.showWaitDialog(R.string.submitting);
        // optionTwo gives 2, optionThree 3 and optionOne 0. When nothing is checked the id is -1,
        // and the mode also falls back to 0.
        if (this.payChoiceActivity.binding.optionGroup.getCheckedRadioButtonId() == this.payChoiceActivity.binding.optionTwo.getId()) {
            payMode = 2;
        } else if (this.payChoiceActivity.binding.optionGroup.getCheckedRadioButtonId() == this.payChoiceActivity.binding.optionThree.getId()) {
            payMode = 3;
        } else if (this.payChoiceActivity.binding.optionGroup.getCheckedRadioButtonId() == this.payChoiceActivity.binding.optionOne.getId()) {
            payMode = 0;
        } else {
            payMode = 0;
        }
        // PayResultCallback dismisses the dialog in its error, success and failure handlers.
        ApiRequests.instance.payOrder(payMode, this.payChoiceActivity.orderNumber, this.payChoiceActivity.addressId, this.payChoiceActivity.remark).enqueue(new PayResultCallback(this, payMode));
    }
}
