/*
 * Routes clicks from the three game-menu buttons to the activity. Keep calls start() on the kiss
 * controller, restart calls startGame(), and interrupt calls returnToMenu(). Clicks on any other
 * view id fall to the default case and do nothing.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.view.View;
import com.evvitix.android.R;

class ButtonClickListener
    implements android.view.View.OnClickListener
{

    final ThrowKissGameActivity activity;

    ButtonClickListener(ThrowKissGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        default:
            return;

        case R.id.throwkiss_window_btn_keep: 
            activity.kissController.start();
            return;

        case R.id.throwkiss_window_btn_restart: 
            activity.startGame();
            return;

        case R.id.throwkiss_window_btn_interrupt: 
            activity.returnToMenu();
            return;
        }
    }
}
