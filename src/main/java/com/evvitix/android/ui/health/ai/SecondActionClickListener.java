/*
 * Click listener that starts the shake manager of the given JewelryFragment, fetched through its
 * static getShakeManager accessor on each tap.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

final class SecondActionClickListener implements View.OnClickListener {
    final JewelryFragment fragment;

    SecondActionClickListener(JewelryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        JewelryFragment.getShakeManager(fragment).start();
    }
}
