/*
 * Confirm-button handler that copies the grid's selected paths into the shared
 * ImageEncoder.selectedPhotos list, reports RESULT_OK and finishes the activity.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 确定按钮监听
 */
class ConfirmClickListener implements View.OnClickListener {

    final PhotoAlbumChildActivity activity;

    ConfirmClickListener(PhotoAlbumChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Values come out of a HashMap, so their order follows its iteration order, not the order
        // of taps.
        List<String> res = new ArrayList<>();
        Collection<String> selectedPaths = activity.photoAdapter.selectedPaths.values();
        Iterator<String> it = selectedPaths.iterator();
        for (; it.hasNext(); ) {
            res.add(it.next());
        }
        if (ImageEncoder.firstSelect) {
            ImageEncoder.firstSelect = false;
        }
        // Paths are appended only while the shared list holds fewer than 9. For example, with 7
        // stored and 4 selected, two are added and two are dropped.
        for (int i = 0; i < res.size(); i++) {
            if (ImageEncoder.selectedPhotos.size() < 9) {
                ImageEncoder.selectedPhotos.add(res.get(i));
            }
        }

        Intent data = new Intent();
        // The returned Intent carries no data, since results go through ImageEncoder.selectedPhotos.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

}
