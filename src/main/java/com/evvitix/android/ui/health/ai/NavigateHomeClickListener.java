/*
 * A shared tap handler that calls openSmellPage(2) on the main activity's static instance.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

import com.evvitix.android.ui.MainActivity;

final class NavigateHomeClickListener implements View.OnClickListener {
    public static final NavigateHomeClickListener INSTANCE = new NavigateHomeClickListener();

    @Override
    public final void onClick(View view) {
        MainActivity.instance.openSmellPage(2);
    }
}
