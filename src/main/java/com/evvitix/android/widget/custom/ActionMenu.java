/*
 * A dialog whose content is inflated from the action-menu layout. The constructor wires the cancel
 * view to this listener, and onClick dismisses the dialog only when the clicked view has that id.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

public class ActionMenu extends BaseDialog implements View.OnClickListener {

    public ActionMenu(Context context) {
        super(context, false, false);
        applyLayout(true, 0, 0);
        findViewById2(R.id.cancelView).setOnClickListener(this);
    }


    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.view_menu_action, null);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelView) {
            dismiss();
        }
    }

}
