/*
 * Debounced click listener bound to the cancel button that forwards the click to
 * LunarSelectorWindow.onClick, which dismisses the window and skips the confirm callback for this
 * id.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final LunarSelectorWindow_ViewBinding binding;
    final LunarSelectorWindow window;
    CancelClickListener(LunarSelectorWindow_ViewBinding binding, LunarSelectorWindow window) {
        this.binding = binding;
        this.window = window;
    }

    @Override
    public void doClick(View view) {
        window.onClick(view);
    }
}
