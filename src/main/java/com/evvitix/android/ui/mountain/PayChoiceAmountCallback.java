/*
 * Shows the user's jewel balance on the pay choice screen. A non-null success payload is converted
 * with toString and inserted into the you_have_jewel string.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

class PayChoiceAmountCallback extends BaseCallback<Object> {
    final PayChoiceActivity payChoiceActivity;

    PayChoiceAmountCallback(PayChoiceActivity payChoiceActivity) {
        this.payChoiceActivity = payChoiceActivity;
    }

    @Override
    public void onApiError(BaseBean<Object> bean) {
        super.onApiError(bean);
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        if (t != null) {
            this.payChoiceActivity.binding.valueOne.setText(this.payChoiceActivity.getString(R.string.you_have_jewel, new Object[]{t.toString()}));
        }
    }
}
