/*
 * Handles the reply to an order-creation request made from the goods detail screen. Result code 1
 * opens the order center with the returned value. Code -1 with a stock figure asks the user to
 * confirm in a dialog whose OK button gets an OrderConfirmListener holding this callback and the
 * reply. Code 0 without a stock figure shows the server message and closes the detail screen's
 * bottom sheet. API errors and network failures only show a toast.
 */
package com.evvitix.android.ui.mountain;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.CreatOrderBean;

import retrofit2.Call;

public final class CreateOrderCallback extends BaseCallback<CreatOrderBean> {

    final GoodDetailActivity activity;

    final int specId;

    final int valueId;

    @Override
    public void onApiError(BaseBean<CreatOrderBean> bean) {
        super.onApiError(bean);
        // Shows a fixed failure text rather than any message carried in the reply.
        activity.showToast(activity.getString(com.evvitix.android.R.string.create_order_fail));
    }

    CreateOrderCallback(GoodDetailActivity activity, int specId, int valueId) {
        this.activity = activity;
        this.specId = specId;
        this.valueId = valueId;
    }


    @Override
    public void onSuccess(CreatOrderBean t) {
        super.onSuccess(t);
        // Loading is dismissed before the result code is examined, so it closes for every code,
        // including ones no branch matches, such as 2.
        activity.dismissLoading();
        if (t != null && t.getResultCode() == 1) {
            OrderCenterActivity.start(activity, t.getResultValue());
        } else if (t != null && t.getResultCode() == -1) {
            //库存不足
            if (t.getCurrStock() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(com.evvitix.android.R.string.exchange_tips_1);
                // The current stock figure is passed twice as format arguments to the confirmation
                // text.
                builder.setMessage(activity.getString(com.evvitix.android.R.string.exchange_gold_confirm_1, t.getCurrStock(), t.getCurrStock()));
                builder.setPositiveButton(com.evvitix.android.R.string.ok, new OrderConfirmListener(this, t));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        } else if (t != null && t.getResultCode() == 0) {
            if (t.getCurrStock() == null) {
                activity.showToast(t.getResultMsg());
                // The sheet comes from a static accessor and can be null, hence the check before
                // dismissing.
                QMUIBottomSheet dialog = GoodDetailActivity.getDialog(activity);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<BaseBean<CreatOrderBean>> call, Throwable t) {
        super.onFailure(call, t);
        // Shows the throwable's own message, which Java allows to be null.
        activity.showToast(t.getMessage());
    }

}
