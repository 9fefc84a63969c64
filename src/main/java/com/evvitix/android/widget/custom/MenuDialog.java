/*
 * A bottom dialog whose reset, delete-all and cancel controls all route to this dialog's click
 * handling. onViewClick passes every id except cancel to a MenuPopup.CountMenuListener, then lets
 * the base class handle the click.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

/**
 * Bottom menu of the amuse games with "reset", "delete all" and cancel. A tapped item goes to the
 * menu listener and the click listener, then the menu closes.
 */
public class MenuDialog extends BaseDialog {
    /**
     * This is MenuPopup's interface, whose method is onMenuSelected, not CountMenu's interface
     * with onMenuClick.
     */
    private MenuPopup.CountMenuListener menuClickListener;

    public MenuDialog(Context context) {
        this(context, true);
    }

    public MenuDialog(Context context, boolean canceledOnTouchOutside) {
        super(context, true, canceledOnTouchOutside);
        findViewById2(R.id.reset).setOnClickListener(this);
        findViewById2(R.id.delete_all).setOnClickListener(this);
        findViewById2(R.id.cancelView).setOnClickListener(this);
    }

    public void setMenuClickListener(MenuPopup.CountMenuListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void showDialog() {
        show2();
    }

    @Override
    protected void onViewClick(View v) {
        // The listener is optional and cancel never reaches it. The base handling runs for every
        // click, after the listener.
        if (v.getId() != R.id.cancelView && menuClickListener != null) {
            menuClickListener.onMenuSelected(v.getId());
        }
        super.onViewClick(v);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_menu_dialog, null);
    }
}
