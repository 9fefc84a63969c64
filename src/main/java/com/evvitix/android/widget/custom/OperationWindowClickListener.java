/*
 * Click listener for OperationWindow's view binding that forwards each click to
 * OperationWindow.onClick; the ButterKnife debouncing base drops clicks that follow each other too
 * quickly.
 */
package com.evvitix.android.widget.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OperationWindowClickListener extends DebouncingOnClickListener {
    final OperationWindow_ViewBinding binding;
    final OperationWindow window;

    OperationWindowClickListener(OperationWindow_ViewBinding binding, OperationWindow window) {
        super();
        this.binding = binding;
        this.window = window;
    }

    @Override
    public void doClick(View view) {
        window.onClick(view);
    }
}
