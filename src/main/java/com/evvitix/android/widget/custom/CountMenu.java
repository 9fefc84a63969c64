/*
 * A bottom dialog whose logout and cancel controls both route to this dialog's own click handling.
 * onViewClick forwards every id except cancel to the listener, then lets the base class handle the
 * click.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

/** Bottom menu with a logout button and a cancel button; a tap on a menu item goes to the listener. */
public class CountMenu extends BaseDialog {
    private CountMenuListener listener;

    public interface CountMenuListener {
        void onMenuClick(int menuId);
    }

    public CountMenu(Context context) {
        super(context, true, true);
        findViewById2(R.id.logout_button).setOnClickListener(this);
        findViewById2(R.id.cancelView).setOnClickListener(this);
    }

    public void setListener(CountMenuListener listener) {
        this.listener = listener;
    }

    public void show() {
        show2();
    }

    @Override
    protected void onViewClick(View v) {
        // The listener runs first and may be unset; super.onViewClick runs for every click, cancel
        // included.
        if (v.getId() != R.id.cancelView && listener != null) {
            listener.onMenuClick(v.getId());
        }
        super.onViewClick(v);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_count_menu, null);
    }
}
