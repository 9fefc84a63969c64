/*
 * Handles the lover search started from a scan, reporting through the MyPartnerActivity held by
 * the ScanResultCallback2 that created it. A missing body or missing user info toasts not-found, a
 * loverSts of 2 toasts that a partner already exists, and any other status opens DialogBindLover
 * with a BindLoverDialogCallback.
 */
package com.evvitix.android.ui.mine.settings;

import android.app.Activity;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.SearchLoverBean;
import com.evvitix.android.widget.custom.view.DialogBindLover;
import kotlin.jvm.internal.Intrinsics;

public final class ScanLoverSearchCallback extends BaseCallback<SearchLoverBean> {
    final ScanResultCallback2 scanCallback;

    ScanLoverSearchCallback(ScanResultCallback2 callback) {
        this.scanCallback = callback;
    }

    @Override
    public void onSuccess(SearchLoverBean t) {
        super.onSuccess(t);
        if (t != null && t.getUserInfo() != null) {
            if (t.getLoverSts() == 2) {
                this.scanCallback.activity.showToastRes(R.string.lover_search_has_partner);
            } else {
                DialogBindLover.Companion companion = DialogBindLover.Companion;
                Activity activity = this.scanCallback.activity.getActivity2();
                // The dialog needs a live activity; if getActivity2 returns null, the Kotlin
                // helper throws a NullPointerException instead of showing anything.
                if (activity == null) {
                    Intrinsics.throwNpe();
                }

                SearchLoverBean.UserInfoBean userInfo = t.getUserInfo();
                Intrinsics.checkExpressionValueIsNotNull(userInfo, "t.userInfo");
                companion.show(activity, userInfo, new BindLoverDialogCallback(this));
            }
        } else {
            this.scanCallback.activity.showToastRes(R.string.lover_search_not_found);
        }

    }
}
