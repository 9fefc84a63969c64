/*
 * Handles the reply to a user-info update on the withdrawal screen. On a non-null reply it stores
 * the activity's user info both as login info and as auth model data, and shows a success toast.
 * It then switches the views into the withdrawing state.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;

import kotlin.jvm.internal.Intrinsics;

public final class WithDrawResultCallback extends BaseCallback<UserInfo> {
    final WithDrawActivity activity;
    final String name;

    WithDrawResultCallback(WithDrawActivity withDrawActivity, String str) {
        this.activity = withDrawActivity;
        this.name = str;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        super.onSuccess(userInfo);
        this.activity.dismissLoading();
        // A null reply only closes the loading dialog, and the views keep their earlier state.
        if (userInfo != null) {
            AppDataCache.updateLoginUserInfo(this.activity.context, WithDrawActivity.getUserInfo(this.activity));
            AppDataCache.saveAuthModelData(this.activity.context, WithDrawActivity.getUserInfo(this.activity));
            this.activity.showToastRes(R.string.update_ok);
            TextView textView = this.activity.binding.subtitleText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.bgImg");
            // The two text views are enabled and the hint view is disabled. The hint then shows
            // the is_withdrawing text with the name given to the constructor filled in.
            textView.setEnabled(true);
            TextView textView2 = this.activity.binding.footerText;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "dataBinding.withDrawBtn");
            textView2.setEnabled(true);
            TextView textView3 = this.activity.binding.hintText;
            Intrinsics.checkExpressionValueIsNotNull(textView3, "dataBinding.statusTv");
            textView3.setEnabled(false);
            TextView textView4 = this.activity.binding.hintText;
            Intrinsics.checkExpressionValueIsNotNull(textView4, "dataBinding.statusTv");
            textView4.setText(this.activity.getString(R.string.is_withdrawing, new Object[]{this.name}));
        }
    }
}
