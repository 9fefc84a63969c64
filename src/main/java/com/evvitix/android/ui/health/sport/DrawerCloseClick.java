package com.evvitix.android.ui.health.sport;

import android.view.View;
import android.widget.RelativeLayout;

import f.c.b.Intrinsics;

/**
 * Hides the drawer and marks the bounty as loaded so it is not shown again.
 */
final class DrawerCloseClick implements View.OnClickListener {
    final SportFragment fragment;

    DrawerCloseClick(SportFragment sportFragment) {
        this.fragment = sportFragment;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout relativeLayout = SportFragment.getBinding(this.fragment).drawLy;
        Intrinsics.a(relativeLayout, "binding.drawLy");
        // Eight is View.GONE, so the drawer also stops taking layout space.
        relativeLayout.setVisibility(8);
        SportFragment.setBountyLoaded(this.fragment, true);
    }
}
