/*
 * Keeps AlbumItemActivity in step with the page the ViewPager selects. On each selection the
 * current path becomes the sole entry of MyApp.instance.queuedIds, and video_play_iv is toggled.
 * The counter is then set, and the toolbars are shown again if hidden. With no adapter set, the
 * counter reads 0/0.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;

class AlbumPageChangeListener implements ViewPager.OnPageChangeListener {

    final AlbumItemActivity activity;

    AlbumPageChangeListener(AlbumItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (activity.albumPager.getAdapter() != null) {
            String currentImagePath = activity.albumPager.getCurrentPath();
            // Clearing first keeps queuedIds at exactly one entry: the page now shown.
            MyApp.instance.queuedIds.clear();
            MyApp.instance.queuedIds.add(currentImagePath);
            if (currentImagePath.contains("video")) {
                activity.findViewById(R.id.video_play_iv).setVisibility(View.GONE);
            } else {
                activity.findViewById(R.id.video_play_iv).setVisibility(View.VISIBLE);
            }
            // The position is 0-based, so the third of five pages reads 3/5.
            final String counterText = (position + 1) + "/" + activity.albumPager.getAdapter().getCount();
            activity.countText.setText(counterText);

            // The flag is set before animateToolbars so the call receives true and later
            // selections skip this step.
            if (!activity.toolbarVisible) {
                activity.toolbarVisible = true;
                activity.animateToolbars(activity.toolbarVisible);
            }
        } else {
            activity.countText.setText("0/0");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
