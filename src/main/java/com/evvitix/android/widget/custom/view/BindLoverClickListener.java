/*
 * On click, sends a bind request with the current user's id, the found user's id and action code
 * 1, hands the response to a BindLoverCallback built on this listener, and closes the alert
 * dialog. The fields are kept so the callback can later reach the dialog and the result listener.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.model.SearchLoverBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.api.ApiRequests;

final class BindLoverClickListener implements View.OnClickListener {
    final DialogBindLover dialog;
    final UserInfo userInfo;
    final SearchLoverBean.UserInfoBean loverInfo;
    final DialogBindLover.BindLoverListener listener;
    final androidx.appcompat.app.AlertDialog alertDialog;

    BindLoverClickListener(DialogBindLover dialogBindLover, UserInfo userInfo, SearchLoverBean.UserInfoBean userInfoBean,
            DialogBindLover.BindLoverListener bindLoverListener, androidx.appcompat.app.AlertDialog alertDialog) {
        this.dialog = dialogBindLover;
        this.userInfo = userInfo;
        this.loverInfo = userInfoBean;
        this.listener = bindLoverListener;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        ApiRequests.instance.reportReqAction(this.userInfo.evvitixId, this.loverInfo.getEvvitixId(), 1).enqueue(new BindLoverCallback(this));
        // The dialog is dismissed right after the request is enqueued, before any response
        // arrives, so the outcome reaches the user only through the listener.
        this.alertDialog.dismiss();
    }
}
