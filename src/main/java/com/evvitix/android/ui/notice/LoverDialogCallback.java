/*
 * Listener for DialogAcceptLover that answers the current notice's partner request through
 * respondRequest. It reaches AllNoticeFragment2 through the owning LoverCheckCallback's listener.
 * onAccept sends code 2 and routes the reply to RejectLoverResultCallback, while onRefuse sends
 * code 1 and routes it to AcceptLoverResultCallback.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.widget.custom.view.DialogAcceptLover;

import kotlin.jvm.internal.Intrinsics;

public final class LoverDialogCallback implements DialogAcceptLover.AcceptLoverListener {


    final LoverCheckCallback owner;

    LoverDialogCallback(LoverCheckCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onAccept(String string) {
        Intrinsics.checkParameterIsNotNull(string, "string");
        ApiRequests.instance.respondRequest(AllNoticeFragment2.getUserInfo(this.owner.listener.fragment).evvitixId, Integer.parseInt(AllNoticeFragment2.getLoverEvvitixId(this.owner.listener.fragment)), 2).enqueue(new RejectLoverResultCallback(this));
    }

    @Override
    public void onRefuse(String string) {
        Intrinsics.checkParameterIsNotNull(string, "string");
        ApiRequests.instance.respondRequest(AllNoticeFragment2.getUserInfo(this.owner.listener.fragment).evvitixId, Integer.parseInt(AllNoticeFragment2.getLoverEvvitixId(this.owner.listener.fragment)), 1).enqueue(new AcceptLoverResultCallback(this));
    }
}
