/*
 * Wires the close icon of the choice layout to MemorialChoiceWindow.onClick through a debounced
 * listener, failing at binding if that id is absent; unbind drops the stored window and view, and
 * returns early when called again.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;

public class MemorialChoiceWindow_ViewBinding implements Unbinder {
    private MemorialChoiceWindow target;
    private View dismissView;

    public MemorialChoiceWindow_ViewBinding(MemorialChoiceWindow target, View rootView) {
        this.target = target;
        dismissView = Utils.findRequiredView(rootView, R.id.iv_close, "method 'onClick'");
        dismissView.setOnClickListener(new MemorialChoiceClickListener(this, target));
    }

    @Override
    public void unbind() {
        MemorialChoiceWindow target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;


        dismissView = null;
    }
}
