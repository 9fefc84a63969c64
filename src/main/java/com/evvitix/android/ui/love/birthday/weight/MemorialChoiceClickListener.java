/*
 * Debounced click listener for the close icon of MemorialChoiceWindow; it forwards each accepted
 * click to the window's onClick, which dismisses the window.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemorialChoiceClickListener extends DebouncingOnClickListener {
    final MemorialChoiceWindow_ViewBinding binding;
    final MemorialChoiceWindow window;

    MemorialChoiceClickListener(MemorialChoiceWindow_ViewBinding binding, MemorialChoiceWindow window) {
        this.binding = binding;
        this.window = window;
    }

    @Override
    public void doClick(View view) {
        window.onClick(view);
    }
}
