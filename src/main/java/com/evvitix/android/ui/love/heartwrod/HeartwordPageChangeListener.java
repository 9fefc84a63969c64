package com.evvitix.android.ui.love.heartwrod;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evvitix.android.R;

/**
 * Keeps the heartword screen in step with the pager: title, cover image, navigation highlight and
 * the adapter's playback follow the selected page.
 */
class HeartwordPageChangeListener implements ViewPager.OnPageChangeListener {

    final HeartwordActivity activity;

    HeartwordPageChangeListener(HeartwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position indexes displayList directly, so the adapter must show exactly that list in the
        // same order.
        activity.currentWord = activity.displayList.get(position);
        activity.titleView.setText(activity.tabTitles[activity.currentWord.getType()]);
        com.evvitix.android.utils.PictureManager.displayImage(activity.currentWord.getFirstImgUrl(), activity.findViewById(R.id.photo_canvas_imageview));
        activity.navigationView.setSelection(position);
        activity.pagerAdapter.stopPlayback();
        // Type 2 pages hide the heartword layout; every other type shows it.
        setLayoutVisible(activity.currentWord.getType() != 2);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Playback pauses as soon as a drag begins and resumes only when a page is selected. The
        // players are kept: pauseVideos releases them for good, when the screen closes.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            activity.pagerAdapter.togglePlayback();
        }
    }

    private void setLayoutVisible(boolean visible){
        activity.findViewById(R.id.heartword_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
