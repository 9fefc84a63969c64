/*
 * Click handler for the photograph option image; it passes the view to onViewClicked, which sets
 * selectedOption to 1001 and asks for camera and storage permissions before the picker opens.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotographImgClickListener extends DebouncingOnClickListener {

    final AmuseActivity_ViewBinding binding;
    final AmuseActivity activity;

    PhotographImgClickListener(AmuseActivity_ViewBinding binding, AmuseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
