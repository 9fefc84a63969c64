/*
 * Click handler for the colorful-lights option image; it passes the view to onViewClicked, which
 * sets selectedOption to 1002 and asks for camera and storage permissions before the picker opens.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ColorImgClickListener extends DebouncingOnClickListener {

    final AmuseActivity_ViewBinding binding;
    final AmuseActivity activity;

    ColorImgClickListener(AmuseActivity_ViewBinding binding, AmuseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
