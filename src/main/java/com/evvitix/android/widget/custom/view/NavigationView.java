/*
 * Row of page indicator dots that is rebuilt from scratch whenever its count, spacing or selection
 * changes. Each setter stores its value and calls refresh. refresh clears the children and adds
 * one DotView per dot. Each DotView is a square cell sized to the larger of the two dot sizes, so
 * selected and plain dots take equal room. Only the dot at currentPosition gets the selected size
 * and drawable.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

public class NavigationView extends LinearLayout {

    private int dotSpacing = 10;
    private int dotCount = 4;
    private int normalSize = 8;
    private int normalColor = R.drawable.nav_shape_noselect;
    private int selectedSize = 12;
    private int selectedColor = R.drawable.nav_shape_select;
    private int currentPosition = 0;

    public NavigationView(Context context) {
        // Field initializers have already run at this point, so refresh sees the default count,
        // spacing and sizes.
        super(context);
        refresh();
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    private class DotView extends FrameLayout {
        private int viewHeight;
        private int viewWidth;
        private View dotView;

        public DotView(Context context, int width, int height) {
            super(context);
            this.viewWidth = width;
            this.viewHeight = height;
            setupView();
        }

        private void setupView() {

            // Fixed square cell in the parent LinearLayout. setMargins later casts back to
            // LinearLayout.LayoutParams and relies on these params being set here.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(getContext(), viewWidth), AppUtils.dpToPx(getContext(), viewHeight));
            setLayoutParams(params);

            dotView = new View(getContext());
            params.gravity = Gravity.CENTER;
            addView(dotView);
        }

        public void applyStyle(int size, int color) {
            // Here LayoutParams resolves to FrameLayout's own type, because the inner dot is a
            // child of this FrameLayout. Centring keeps a smaller dot in the middle of the larger
            // cell.
            LayoutParams params = new LayoutParams(AppUtils.dpToPx(getContext(), (float)size), AppUtils.dpToPx(getContext(), (float)size));
            params.gravity = Gravity.CENTER;
            dotView.setLayoutParams(params);
            dotView.setBackgroundResource(color);
        }

        public void setMargins(int left, int top, int right, int bottom) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            params.setMargins(
                    AppUtils.dpToPx(getContext(), left),
                    AppUtils.dpToPx(getContext(), top),
                    AppUtils.dpToPx(getContext(), right),
                    AppUtils.dpToPx(getContext(), bottom)
            );
            setLayoutParams(params);
        }
    }

    private void refresh() {
        removeAllViews();

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setOrientation(HORIZONTAL);
        // Wrap_content, centred params replace this view's own params only when it has none or
        // they are already LinearLayout.LayoutParams. Params of any other kind are left as they
        // are.
        if (getLayoutParams() == null || getLayoutParams() instanceof LayoutParams) {
            setLayoutParams(params);
        }

        int largest = selectedSize > normalSize ? selectedSize : normalSize;

        for (int i = 0; i < dotCount; i++) {
            DotView dotView;
            dotView = new DotView(getContext(), largest, largest);
            // The first dot gets no left margin, so n dots have n-1 gaps.
            if (i != 0) {
                dotView.setMargins(dotSpacing, 0, 0, 0);
            }
            dotView.applyStyle(i == currentPosition ? selectedSize : normalSize, i == currentPosition ? selectedColor : normalColor);
            addView(dotView);
        }
    }

    public void setCountPosition(int mountPosition) {
        // Visible only for two or more dots. Zero or a negative count adds no dots. The selection
        // is kept unchanged, so an index at or past the new count leaves no dot selected.
        setVisibility(mountPosition > 1 ? VISIBLE : GONE);
        dotCount = mountPosition;
        refresh();
    }

    public void setMargin(int margin) {
        dotSpacing = margin;
        refresh();
    }

    public void setSelection(int position) {
        // Wraps by the count: with 4 dots, position 5 selects dot 1. Java's % keeps the sign, so
        // -1 matches no dot.
        currentPosition = dotCount > 0 ? position % dotCount : 0;
        refresh();
    }
}
