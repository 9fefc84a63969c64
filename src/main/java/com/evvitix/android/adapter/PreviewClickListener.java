/*
 * Tap handler for a preview cell. It turns every URL of the adapter into a Uri, in list order, and
 * asks the adapter's ImageWatcherHelper to show them starting at the tapped position.
 */
package com.evvitix.android.adapter;

import android.net.Uri;
import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class PreviewClickListener extends DebouncedClickListener {
    final PhotoPreviewAdapter adapter;
    final int position;

    @Override
    protected void onSafeClick(View v) {
        ArrayList<Uri> list = new ArrayList<>();
        Iterator<String> iterator = this.adapter.getUrls().iterator();
        int index = 0;

        // The iterator only counts the entries; each URI comes from get at the running index. For
        // example, three URLs give indices 0, 1 and 2, and a tap on position 1 opens the viewer at
        // the second image.
        while(iterator.hasNext()) {
            iterator.next();
            list.add(Uri.parse(this.adapter.getUrls().get(index)));
            index++;
        }

        this.adapter.getIwHelper().show(list, position);
    }

    PreviewClickListener(PhotoPreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
