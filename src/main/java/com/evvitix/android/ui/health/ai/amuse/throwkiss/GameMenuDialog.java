/*
 * Builds the game menu dialog from the throwkiss_menu_dialog layout and sizes it 270 by 270
 * through setSize. Clicks on its keep, restart and interrupt buttons go to the dialog itself as
 * their listener.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.content.Context;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

public class GameMenuDialog extends BaseDialog
{

    public GameMenuDialog(Context context)
    {
        super(context, false, false);
        setSize(270, 270);
        findViewById2(R.id.throwkiss_window_btn_keep).setOnClickListener(this);
        findViewById2(R.id.throwkiss_window_btn_restart).setOnClickListener(this);
        findViewById2(R.id.throwkiss_window_btn_interrupt).setOnClickListener(this);
    }

    @Override
    public View createContentView()
    {
        return View.inflate(context, R.layout.throwkiss_menu_dialog, null);
    }
}
