package com.evvitix.android.ui.love.birthday.weight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds a single view to onClick, which dismisses the dialog.
 */
public class NameInputWindow_ViewBinding implements Unbinder {
    private NameInputWindow target;
    private View dismissView;

    public NameInputWindow_ViewBinding(NameInputWindow target, View rootView) {
        this.target = target;
        dismissView = Utils.findRequiredView(rootView, 2131296400, "method 'onClick'");
        dismissView.setOnClickListener(new NameInputClickListener(this, target));
    }
}
