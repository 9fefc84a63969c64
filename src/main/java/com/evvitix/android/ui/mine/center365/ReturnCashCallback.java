/*
 * Handles the Center365Bean reply to the request sent by DeviceChosenHandler and reaches the
 * activity through that handler. On result code 0 it marks the cached user as a return-cash user,
 * saves that user through AppDataCache and shows Dialog365Activity. Any non-null reply has its
 * result message toasted.
 */
package com.evvitix.android.ui.mine.center365;

import android.content.Context;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.Center365Bean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.view.Dialog365Activity;

/**
 * Handles the result of the return cash request.
 */
public final class ReturnCashCallback extends BaseCallback<Center365Bean> {


    final DeviceChosenHandler handler;

    ReturnCashCallback(DeviceChosenHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onSuccess(Center365Bean data) {
        super.onSuccess(data);
        // A null reply does nothing at all, not even a toast.
        if (data != null) {
            if (data.getResultCode() == 0) {
                // The flag is set before updateLoginUserInfo, so the saved login info already
                // carries it.
                Center365Activity.getUserInfo(handler.activity).isReturnCashUser = true;
                AppDataCache.updateLoginUserInfo(handler.activity.context, Center365Activity.getUserInfo(handler.activity));
                Dialog365Activity.Companion companion = Dialog365Activity.companion;
                Context mContext = handler.activity.context;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
                companion.show(mContext, new Center365DialogCallback(this));
            }
            handler.activity.showToast(data.getResultMsg());
        }
    }
}
