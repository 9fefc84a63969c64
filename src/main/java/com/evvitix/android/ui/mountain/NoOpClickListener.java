/*
 * Debounced click listener whose onSafeClick does nothing, so clicks on the view it is set on have
 * no effect.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

/**
 * 无操作点击监听器
 */
public final class NoOpClickListener extends DebouncedClickListener {
    NoOpClickListener() {
    }

    @Override
    protected void onSafeClick(View v) {
        // 无操作
    }
}
