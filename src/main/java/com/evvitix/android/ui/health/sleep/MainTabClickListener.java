/*
 * Tap handler that asks the static MainActivity.instance to open the smell page with argument 1.
 * That instance must be set before the tap.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.ui.MainActivity;

final class MainTabClickListener implements View.OnClickListener {
    public static final MainTabClickListener instance = new MainTabClickListener();

    public final void onClick(View view) {
        MainActivity.instance.openSmellPage(1);
    }
}
