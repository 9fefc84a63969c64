/*
 * Starts payment for a new group. It shows a progress dialog and stops unless the activity reports
 * WeChat as bound. Otherwise it maps the checked radio button to a pay type and sends the bean
 * with that type to payForBonusMatch, handing the reply to ApplyGameCallback2.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;
import android.widget.RadioGroup;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.CreateGameBean;
import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PayApplyClickListener extends DebouncedClickListener {
    final PayApplyActivity activity;
    final CreateGameBean bean;

    PayApplyClickListener(PayApplyActivity payApplyActivity, CreateGameBean createGameBean) {
        this.activity = payApplyActivity;
        this.bean = createGameBean;
    }

    @Override
    protected void onSafeClick(View view) {
        this.activity.showProgressDialog(R.string.create_group_ing);
        // The progress dialog is already showing at this check, so the unbound path has to close
        // it before returning.
        if (!PayApplyActivity.isWechatBound(this.activity)) {
            this.activity.dismissLoading();
            return;
        }
        RadioGroup radioGroup = this.activity.binding.radioGroup;
        Intrinsics.checkExpressionValueIsNotNull(radioGroup, "dataBinding.radioGroup");
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // Pay type is 2 for the wallet, 3 for WeChat, and 0 for any other choice (Alipay) or no
        // choice.
        int i = 0;
        if (checkedRadioButtonId == R.id.radioPack) {
            i = 2;
        } else {
            RadioGroup radioGroup2 = this.activity.binding.radioGroup;
            Intrinsics.checkExpressionValueIsNotNull(radioGroup2, "dataBinding.radioGroup");
            if (radioGroup2.getCheckedRadioButtonId() == R.id.radioWechat) {
                i = 3;
            } else {
                RadioGroup radioGroup3 = this.activity.binding.radioGroup;
                Intrinsics.checkExpressionValueIsNotNull(radioGroup3, "dataBinding.radioGroup");
                radioGroup3.getCheckedRadioButtonId();
            }
        }
        // The request is queued to run asynchronously, and ApplyGameCallback2 receives this
        // listener and the chosen pay type for handling the reply.
        ApiRequests.getInstance().payForBonusMatch(i, this.bean).enqueue(new ApplyGameCallback2(this, i));
    }
}
