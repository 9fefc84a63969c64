package com.evvitix.android.ui.health.sleep;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import f.c.b.d_2;

/**
 * Same behaviour as SnapClickListener, wired to another view.
 */
final class SnapClickListener2 implements View.OnClickListener {
    final SleepFragment fragment;

    SnapClickListener2(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SnapActivity.Companion companion = SnapActivity.companion;
        FragmentActivity act = this.fragment.getActivity();
        // Throws if the fragment is detached when it is tapped.
        if (act == null) {
            d_2.a();
            throw null;
        }
        d_2.a((Object) act, "activity!!");
        companion.start(act);
    }
}
