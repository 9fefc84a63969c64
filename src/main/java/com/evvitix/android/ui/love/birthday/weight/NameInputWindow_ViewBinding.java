/*
 * Wires the name input layout's cancel button to NameInputWindow.onClick through a debounced
 * listener, failing at binding if that id is absent; unbind clears the stored window and view, and
 * a repeated call returns early.
 */
package com.evvitix.android.ui.love.birthday.weight;

import com.evvitix.android.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NameInputWindow_ViewBinding implements Unbinder {
    private NameInputWindow target;
    private View dismissView;

    public NameInputWindow_ViewBinding(NameInputWindow target, View rootView) {
        this.target = target;
        dismissView = Utils.findRequiredView(rootView, R.id.alert_btn_cancel, "method 'onClick'");
        dismissView.setOnClickListener(new NameInputClickListener(this, target));
    }

    @Override
    public void unbind() {
        NameInputWindow target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;


        dismissView = null;
    }
}
