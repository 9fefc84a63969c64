/*
 * Click handler for the partner-request buttons in AllNoticeFragment2, dispatching on the clicked
 * view's ID from the imported R class. Agree and refuse send respondRequest with the current
 * user's evvitixId, the requester's ID parsed as an int, and code 1 or 2. The replies go to
 * AcceptLoverCallback or RejectLoverCallback. Disagree only fills the fragment's alert window
 * texts.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.api.ApiRequests;

import kotlin.jvm.internal.Intrinsics;

final class LoverButtonClickListener implements View.OnClickListener {


    final AllNoticeFragment2 fragment;

    LoverButtonClickListener(AllNoticeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        switch (v.getId()) {
            case R.id.text_agree:
                // Integer.parseInt throws NumberFormatException when the stored lover ID is not a
                // decimal integer, and then no request is sent.
                ApiRequests.instance.respondRequest(AllNoticeFragment2.getUserInfo(this.fragment).evvitixId, Integer.parseInt(AllNoticeFragment2.getLoverEvvitixId(this.fragment)), 1).enqueue(new AcceptLoverCallback(this));
                return;
            case R.id.text_disagree:
                // The empty title leaves only the message, which carries the lover's phone ID,
                // plus cancel and ok buttons.
                AllNoticeFragment2.getAlertWindow(this.fragment).setAllTexts("", this.fragment.getString(R.string.whether_call_wenwenid, new Object[]{AllNoticeFragment2.getLoverPhoneId(this.fragment)}), this.fragment.getString(R.string.cancel), this.fragment.getString(R.string.ok));
                return;
            case R.id.text_refuse:
                ApiRequests.instance.respondRequest(AllNoticeFragment2.getUserInfo(this.fragment).evvitixId, Integer.parseInt(AllNoticeFragment2.getLoverEvvitixId(this.fragment)), 2).enqueue(new RejectLoverCallback(this));
                return;
            default:
                return;
        }
    }
}
