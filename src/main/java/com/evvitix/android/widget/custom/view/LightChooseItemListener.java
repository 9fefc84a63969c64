/*
 * Selection callback for a list of lights in a chooser dialog. The picked position is passed to
 * the choose listener, and then the dialog is closed.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;

import com.evvitix.android.adapter.LightAdapter;

public final class LightChooseItemListener implements LightAdapter.SelectListener {

    final DialogLightChoose.OnChooseListener listener;

    final Dialog dialog;

    LightChooseItemListener(final DialogLightChoose.OnChooseListener listener, final Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onSelect(final int pos) {
        // The listener runs before dismiss is called.
        this.listener.onChoose(pos);
        this.dialog.dismiss();
    }

}
