/*
 * Forwards a tap on a photo's delete button to the strip adapter's item listener, if one is set,
 * with a null parent, the cell position and an id of -1.
 */
package com.evvitix.android.adapter;

import android.view.View;
import android.widget.AdapterView;

class StripItemClickListener implements View.OnClickListener {
    final PhotoStripAdapter adapter;
    final int position;

    StripItemClickListener(PhotoStripAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick((AdapterView<?>) null, v, this.position, -1L);
        }
    }
}
