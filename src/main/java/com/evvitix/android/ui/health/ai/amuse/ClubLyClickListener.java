/*
 * Click handler for the club card that passes the view to AmuseActivity.onViewClicked, which
 * starts BarturnActivity with request code 11; the debouncing base class drops taps that come in
 * quick succession.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClubLyClickListener extends DebouncingOnClickListener {

    final AmuseActivity_ViewBinding binding;
    final AmuseActivity activity;

    ClubLyClickListener(AmuseActivity_ViewBinding binding, AmuseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
