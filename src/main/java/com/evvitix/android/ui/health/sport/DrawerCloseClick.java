/*
 * Close button for the fragment's first panel. A click hides the panel and sets the fragment's
 * bounty-loaded flag to true.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

final class DrawerCloseClick implements View.OnClickListener {
    final SportFragment fragment;

    DrawerCloseClick(SportFragment sportFragment) {
        this.fragment = sportFragment;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout relativeLayout = SportFragment.access$getBinding$p(this.fragment).panelOne;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.drawLy");
        relativeLayout.setVisibility(View.GONE);
        // The flag is set even when the panel was already hidden, so repeated clicks leave the
        // same state.
        SportFragment.access$setBountyLoaded$p(this.fragment, true);
    }
}
