package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.model.SignResultBean;

/**
 * Forwards a click to the intro dialog, which opens its share sheet for the bean captured at
 * construction.
 */
final class SignSuccessBeanListener implements View.OnClickListener {
    final DialogSignSuccessIntro intro;
    final SignResultBean bean;

    SignSuccessBeanListener(DialogSignSuccessIntro dialogSignSuccessIntro, SignResultBean signResultBean) {
        this.intro = dialogSignSuccessIntro;
        this.bean = signResultBean;
    }

    @Override
    public final void onClick(View view) {
        this.intro.showDialog(this.bean);
    }
}
