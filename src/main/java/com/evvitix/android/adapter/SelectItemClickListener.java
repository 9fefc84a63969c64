/*
 * Click handler for a grid cell's check-box area in MediaGridAdapter. It either asks the selection
 * listener about the item or toggles the item's path in the shared selection.
 */
package com.evvitix.android.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.evvitix.android.utils.quote.photoalbum.MediaItem;

class SelectItemClickListener implements View.OnClickListener {
    final MediaGridAdapter adapter;
    final MediaItem item;
    final CheckBox checkBox;

    SelectItemClickListener(com.evvitix.android.adapter.MediaGridAdapter adapter, MediaItem item, CheckBox checkBox) {
        this.adapter = adapter;
        this.item = item;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // Type-1 items are not toggled when a SelectionListener exists; the box just shows whether
        // canSelectItem accepts the item. Without a listener, they fall through to toggleSelection
        // like any other item.
        if (this.item.mediaType == 1) {
            MediaGridAdapter.SelectionListener listener = this.adapter.selectionListener;
            if (listener != null) {
                this.checkBox.setChecked(listener.canSelectItem(this.item));
                return;
            }
        }

        this.adapter.toggleSelection(this.item.dataPath, this.checkBox);
    }


}
