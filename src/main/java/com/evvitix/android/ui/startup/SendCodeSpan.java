/*
 * Clickable span that requests a new SMS code. It builds CommonParams from the activity's phone
 * number, country code and code type, with smstype 1, shows a progress dialog and sends a
 * TASK_TYPE_SendSmsCode request that reports back to the activity.
 */
package com.evvitix.android.ui.startup;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.colors.TaskType;

class SendCodeSpan extends ClickableSpan {
    final UserVerifyPhoneActivity activity;

    SendCodeSpan(UserVerifyPhoneActivity userVerifyPhoneActivity) {
        this.activity = userVerifyPhoneActivity;
    }

    @Override
    public void onClick(View view) {
        // sendCount is set before applyTextColors, so the recolor sees the new value.
        this.activity.sendCount = 1;
        this.activity.applyTextColors();
        CommonParams commonParams = new CommonParams();
        commonParams.put("phoneId", this.activity.phoneNumber);
        commonParams.put("countryCode", this.activity.countryCode);
        commonParams.put("smstype", 1);
        commonParams.put("codeType", this.activity.codeType);
        this.activity.showProgressDialog(R.string.dialog_verify_code);
        UserVerifyPhoneActivity userVerifyPhoneActivity = this.activity;
        userVerifyPhoneActivity.sendRequest(TaskType.TASK_TYPE_SendSmsCode, commonParams, userVerifyPhoneActivity);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so the default link color is not applied either; the only change
        // made is turning the underline off.
        textPaint.setUnderlineText(false);
    }
}
