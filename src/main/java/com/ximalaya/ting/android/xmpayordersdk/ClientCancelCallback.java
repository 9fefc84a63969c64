/*
 * Completes a client-side order cancel. On success it removes the activity's order number from the
 * saved list; on error it does nothing, so the number stays stored.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

final class ClientCancelCallback implements IDataCallBack<Object> {

    final CancelDialogListener owner;

    ClientCancelCallback(CancelDialogListener listener) {
        owner = listener;
    }

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onSuccess(Object result) {
        XmPayOrderActivity activity = owner.activity;
        SharedPayOrderStore.removeOrderNo(activity, activity.orderNo);
    }
}
