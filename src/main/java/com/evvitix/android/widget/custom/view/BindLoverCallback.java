/*
 * Reports the result of a bind request back to the dialog's listener. An API error passes the
 * server's result description to onFail, and a success passes a localized waiting-for-confirmation
 * string to success. Both paths call the superclass handler first, and both read the listener from
 * the click listener that started the request.
 */
package com.evvitix.android.widget.custom.view;

import com.evvitix.android.R;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.api.BaseCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BindLoverCallback extends BaseCallback<Object> {
    final BindLoverClickListener clickListener;

    BindLoverCallback(BindLoverClickListener bindLoverClickListener) {
        this.clickListener = bindLoverClickListener;
    }

    @Override
    public final void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
        DialogBindLover.BindLoverListener listener = this.clickListener.listener;
        String message = null;
        BaseBean.rspInfoBean rspInfo;
        // A null bean and a null response info both leave message null, so either case ends up as
        // the empty string below.
        if (!(baseBean == null || (rspInfo = baseBean.getRspInfo()) == null)) {
            message = rspInfo.getResultDesc();
        }
        // A missing server description is not passed on as null; an empty message is sent instead.
        if (message == null) {
            message = "";
        }
        listener.onFail(message);
    }

    @Override
    public final void onSuccess(Object result) {
        BindLoverClickListener bindLoverClickListener;
        super.onSuccess(result);
        DialogBindLover.BindLoverListener listener = this.clickListener.listener;
        bindLoverClickListener = this.clickListener;
        // The text comes from a string resource, resolved with the context of the dialog stored in
        // the click listener.
        String message = DialogBindLover.contextOf(bindLoverClickListener.dialog).getString(R.string.text_wait_bind_confirm);
        listener.success(message);
    }
}
