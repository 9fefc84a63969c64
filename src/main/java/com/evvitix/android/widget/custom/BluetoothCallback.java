/*
 * A full-screen dialog that inflates the home-window layout and closes when its close control is
 * tapped.
 */
package com.evvitix.android.widget.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.evvitix.android.R;

/**
 * Home-page window that presents what is new in this version. ServiceHelperImpl shows it once and
 * records on dismiss that it has been seen.
 */
public class BluetoothCallback extends Dialog {

    public BluetoothCallback(Context context) {
        super(context, R.style.FullDialog);
        setContentView(R.layout.layout_home_window);
        findViewById(R.id.home_window_close).setOnClickListener(new DismissClick(this));
    }

    /**
     * A static nested listener that holds only the dialog it was given, so a click dismisses that
     * dialog without an implicit outer reference.
     */
    private static final class DismissClick implements View.OnClickListener {
        private final Dialog dialog;

        DismissClick(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
