package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.view.View;

class ButtonClickListener
    implements android.view.View.OnClickListener
{

    final ThrowKissGameActivity activity;

    ButtonClickListener(ThrowKissGameActivity throwkissgameactivity)
    {
        activity = throwkissgameactivity;
    }

    @Override
    public void onClick(View view)
    {
        // Ids that are not one of the three menu buttons are ignored.
        switch (view.getId())
        {
        default:
            return;

        case 2131299062: 
            activity.kissController.start();
            return;

        case 2131299063: 
            activity.startGame();
            return;

        case 2131299061: 
            activity.returnToMenu();
            return;
        }
    }
}
