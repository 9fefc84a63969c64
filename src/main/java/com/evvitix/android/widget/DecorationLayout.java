/*
 * Overlay for the image viewer that keeps a white "page/total" label at its bottom centre. When
 * registered as the pager's page-change listener, it rewrites the label on each selected page. The
 * total comes from the adapter of the first ViewPager found among the layout's own siblings.
 * Tapping the label calls the helper's handleBackPressed.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.ielse.imagewatcher.ImageWatcherHelper;

/**
 * Layer laid over the picture viewer: it shows "page/total" at the bottom and follows the pager.
 * A tap on the layer closes the viewer through its helper.
 */
public class DecorationLayout extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final TextView pageText;
    private ImageWatcherHelper helper;

    public DecorationLayout(Context context) {
        super(context);
        pageText = new TextView(context);
        pageText.setTextColor(Color.WHITE);
        addView(pageText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setImageWatcherHelper(ImageWatcherHelper helper) {
        this.helper = helper;
        // The listener uses the helper passed here, so calling this again replaces both the field
        // and the listener.
        pageText.setOnClickListener(v -> helper.handleBackPressed());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ViewPager pager = findPager();
        // With no sibling pager or no adapter the total is 0, so the label reads e.g. "1/0".
        int total = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // Positions are zero-based: position 2 of 5 pages shows "3/5".
        pageText.setText((position + 1) + "/" + total);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private ViewPager findPager() {
        // Searches only the direct children of the parent, and the first ViewPager wins. The
        // result is null when the parent is not a ViewGroup.
        if (getParent() instanceof android.view.ViewGroup) {
            android.view.ViewGroup parent = (android.view.ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof ViewPager) return (ViewPager) parent.getChildAt(i);
            }
        }
        return null;
    }
}
