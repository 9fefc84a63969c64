/*
 * Keeps the adapter and reads its listener field at click time, so a listener set or cleared later
 * still applies; the clicked view is passed on unchanged.
 */
package com.evvitix.android.adapter;

import android.view.View;

/**
 * Hands a click on a gallery page to the adapter's item click listener, if one is set.
 */
class ForwardClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;

    ForwardClickListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onClick(view);
        }
    }
}
