/*
 * Debounced click listener for the name input dialog's cancel button; it forwards the click to
 * NameInputWindow.onClick, which dismisses the dialog.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameInputClickListener extends DebouncingOnClickListener {
    final NameInputWindow_ViewBinding binding;
    final NameInputWindow window;

    NameInputClickListener(NameInputWindow_ViewBinding binding, NameInputWindow window) {
        this.binding = binding;
        this.window = window;
    }

    @Override
    public void doClick(View view) {
        window.onClick(view);
    }
}
