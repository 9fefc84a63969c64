package com.evvitix.android.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * No-op page listener, so subclasses override only the callbacks they need.
 */
public class EmptyPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
