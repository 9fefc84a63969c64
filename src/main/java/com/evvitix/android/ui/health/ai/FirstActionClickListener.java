/*
 * Click listener that starts the light manager of the given JewelryFragment, fetched through its
 * static getLightManager accessor on each tap.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

final class FirstActionClickListener implements View.OnClickListener {
    final JewelryFragment fragment;

    FirstActionClickListener(JewelryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        JewelryFragment.getLightManager(fragment).start();
    }
}
