/*
 * Submit button of the order screen, debounced by its base class. It copies the remark text into
 * OrderCenterActivity. If an address has been chosen, it shows a confirmation dialog whose OK
 * button is OrderConfirmClickListener and whose Cancel button only dismisses the dialog.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.R;

import android.view.View;
import android.widget.EditText;

import com.evvitix.android.utils.DebouncedClickListener;

public final class RemarkSubmitClickListener extends DebouncedClickListener {
    final OrderCenterActivity activity;

    RemarkSubmitClickListener(OrderCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * 提交订单备注信息
     * @param view 被点击的控件
     */
    @Override
    protected void onSafeClick(View view) {
        OrderCenterActivity orderCenterActivity = this.activity;
        EditText remarkEditText = orderCenterActivity.binding.inputField;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(remarkEditText, "dataBinding.remarkEt");
        // The remark is saved before the address check, so it is kept even when the click ends
        // with the choose-address toast.
        orderCenterActivity.remark = remarkEditText.getText().toString();
        if (this.activity.addressId != null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
            builder.setTitle(R.string.tips);
            builder.setMessage(R.string.order_confirm_message);
            builder.setPositiveButton(R.string.ok, new OrderConfirmClickListener(this));
            builder.setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE);
            builder.show();
        } else {
            this.activity.showToastRes(R.string.order_choose_address);
        }
    }
}
