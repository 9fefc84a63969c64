/*
 * Confirm handler for a device picker. It closes the dialog, then reads the position the adapter
 * marks as selected, looks up that entry in the list and hands it to the chooser callback.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.adapter.UserProdAdapter3;
import com.evvitix.android.model.UserProd;

import java.util.ArrayList;

final class DeviceChooseClickListener implements View.OnClickListener {

    final UserProdAdapter3 adapter;

    final androidx.appcompat.app.AlertDialog dialog;

    final Dialog365DeviceChoose.DeviceChooseListener listener;

    final ArrayList userProds;

    DeviceChooseClickListener(final androidx.appcompat.app.AlertDialog dialog, final Dialog365DeviceChoose.DeviceChooseListener listener, final ArrayList userProds, final UserProdAdapter3 adapter) {
        this.dialog = dialog;
        this.listener = listener;
        this.userProds = userProds;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        // The dialog is dismissed even when no listener is set.
        this.dialog.dismiss();
        final Dialog365DeviceChoose.DeviceChooseListener listener = this.listener;
        if (listener != null) {
            // The adapter's selected position indexes userProds directly. A position outside the
            // list makes get throw IndexOutOfBoundsException.
            final Object value = this.userProds.get(this.adapter.getSelectedPosition());
            // The raw list yields Object, so the entry is cast. Any other element type throws
            // ClassCastException.
            listener.onDeviceChosen((UserProd) value);
        }
    }

}
