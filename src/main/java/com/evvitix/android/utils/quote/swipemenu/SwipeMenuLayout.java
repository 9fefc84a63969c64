/*
 * Builds a list row as one ViewGroup: the adapter's view at child index 0, and one TextView per
 * menu item after it. Measuring gives the content the full width and each button its item width at
 * the content's height. Layout places the buttons past the right edge, so only scrolling the group
 * by up to the summed width shows them. Button clicks go back to SwipeMenuListView with the
 * button's index.
 */
package com.evvitix.android.utils.quote.swipemenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A list row: the adapter's view at full width with the menu buttons laid out after its right
 * edge; scrolling the row to the left brings the buttons in.
 */
class SwipeMenuLayout extends ViewGroup {
    final SwipeMenu menu;
    View contentView;
    int position;
    private int menuWidth;

    SwipeMenuLayout(Context context, SwipeMenu menu, final SwipeMenuListView listView) {
        super(context);
        this.menu = menu;
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(context);
            button.setText(item.title);
            button.setTextColor(item.titleColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.background);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            // Buttons are added before any content view, and setContentView later inserts the
            // content at index 0, so button i ends up as child i + 1.
            addView(button);
            // For example, items of 90 and 120 px give a menu width of 210.
            menuWidth += item.width;
        }
    }

    void setContentView(View view) {
        if (contentView != view) {
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = view;
            addView(view, 0);
        }
    }

    int getMenuWidth() {
        return menuWidth;
    }

    /** Moves the row to a scroll offset between closed (0) and open (the menu's width). */
    void swipeTo(int x) {
        // With a 210 px menu, 300 scrolls to 210 and -20 scrolls to 0.
        scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
    }

    boolean isOpen() {
        // Any offset above zero counts, so a half-swiped row is open too.
        return getScrollX() > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Needs setContentView to have run first, because the content is measured unconditionally;
        // the row takes whatever height the content asks for.
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = contentView.getMeasuredHeight();
        for (int i = 0; i < menu.items.size(); i++) {
            getChildAt(i + 1).measure(MeasureSpec.makeMeasureSpec(menu.items.get(i).width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        contentView.layout(0, 0, width, b - t);
        int x = width;
        // In a 1080 px row with buttons of 90 and 120 px, the buttons sit at 1080–1170 and
        // 1170–1290, all off screen until the row scrolls.
        for (int i = 1; i < getChildCount(); i++) {
            View button = getChildAt(i);
            button.layout(x, 0, x + button.getMeasuredWidth(), b - t);
            x += button.getMeasuredWidth();
        }
    }
}
