/*
 * On every scroll, resizes the content wrapper to fill the space between the photo list's last
 * child and the bottom of the text wrapper, less a 25dp margin.
 */
package com.evvitix.android.ui.love.timealbum;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

class PhotoListScrollListener extends RecyclerView.OnScrollListener {

    final LoverTimePublishActivity activity;

    PhotoListScrollListener(LoverTimePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // getChildAt indexes the list's current children and returns null when that index is out
        // of range, and then the resize is skipped.
        View target = recyclerView.getChildAt(activity.adapter.getItemCount() - 1);
        if (target != null) {
            // Example: text wrapper 1600px tall, list top 200, child bottom 600, 25dp = 50px at
            // density 2: 1600 - 800 - 50 = 750.
            int newHeight = activity.findViewById(R.id.textWrapper).getHeight() -
                    (recyclerView.getTop() + target.getBottom()) -
                    AppUtils.dpToPx(recyclerView.getContext(), 25f);
            View view = activity.findViewById(R.id.contentWrapper);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.height = newHeight;
            view.setLayoutParams(params);
        }
    }

}
