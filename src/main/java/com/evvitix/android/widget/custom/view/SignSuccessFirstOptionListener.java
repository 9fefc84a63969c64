/*
 * Handles the first option of the success dialog: reports option 1, together with the captured
 * result bean, to the dialog and then dismisses its window.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.model.SignResultBean;

final class SignSuccessFirstOptionListener implements View.OnClickListener {
    final DialogSignSuccessIntro intro;
    final SignResultBean bean;

    SignSuccessFirstOptionListener(DialogSignSuccessIntro dialogSignSuccessIntro, SignResultBean signResultBean) {
        this.intro = dialogSignSuccessIntro;
        this.bean = signResultBean;
    }

    @Override
    public final void onClick(View view) {
        DialogSignSuccessIntro.onOptionSelected(this.intro, 1, this.bean);
        DialogSignSuccessIntro.getDialog(this.intro).dismiss();
    }
}
