package com.evvitix.android.ui.notice;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.widget.custom.view.DialogAcceptLover;

import f.c.b.Intrinsics;

/**
 * Answers the lover request from the DialogAcceptLover buttons; the string argument is checked for
 * null but otherwise unused.
 */
public final class LoverDialogCallback implements DialogAcceptLover.AcceptLoverListener {


    final LoverCheckCallback owner;

    LoverDialogCallback(LoverCheckCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onAccept(String string) {
        Intrinsics.b(string, "string");
        // Sends response code 2, with its result going to RejectLoverResultCallback; the lover id
        // must parse as an int.
        ApiRequests.INSTANCE.respondLover(AllNoticeFragment2.getUserInfo(this.owner.listener.activity).evvitixId, Integer.parseInt(AllNoticeFragment2.getLoverEvvitixId(this.owner.listener.activity)), 2).a(new RejectLoverResultCallback(this));
    }

    @Override
    public void onRefuse(String string) {
        Intrinsics.b(string, "string");
        // Sends response code 1, with its result going to AcceptLoverResultCallback.
        ApiRequests.INSTANCE.respondLover(AllNoticeFragment2.getUserInfo(this.owner.listener.activity).evvitixId, Integer.parseInt(AllNoticeFragment2.getLoverEvvitixId(this.owner.listener.activity)), 1).a(new AcceptLoverResultCallback(this));
    }
}
