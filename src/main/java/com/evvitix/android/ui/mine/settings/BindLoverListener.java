/*
 * Relays the outcome of the bind-lover dialog: a failure shows its error text as a short toast,
 * while success toasts the message and then starts MyStartUpActivity from the fragment's activity.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.ui.startup.MyStartUpActivity;
import com.evvitix.android.widget.custom.view.DialogBindLover;

class BindLoverListener implements DialogBindLover.BindLoverListener {
    final LoverSearchCallback owner;

    BindLoverListener(LoverSearchCallback owner) {
       this.owner = owner;
    }

    @Override
    public void onFail(String error) {
        this.owner.host.fragment.showShortToastText(error);
    }

    @Override
    public void success(String message) {
        this.owner.host.fragment.showShortToastText(message);
        MyStartUpActivity.companion.start(this.owner.host.fragment.getActivity());
    }
}
