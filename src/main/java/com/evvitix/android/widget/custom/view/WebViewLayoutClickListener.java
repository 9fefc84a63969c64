/*
 * Debounced click handler for the refresh button that forwards each accepted click to the layout's
 * onClick, which hides the error and reloads.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewLayoutClickListener extends DebouncingOnClickListener {

    final WebViewLayout_ViewBinding binding;

    final WebViewLayout layout;

    WebViewLayoutClickListener(WebViewLayout_ViewBinding binding, WebViewLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        layout.onClick(view);
    }

}
