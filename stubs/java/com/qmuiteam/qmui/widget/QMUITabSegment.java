// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUITabSegment (the served qmui 2.0.1 only has widget.tab.QMUITabSegment
// with another API): a row of text tabs with an indicator under the selected one, kept in step with a ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private static final long DOUBLE_TAP_MS = 300;

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    public interface TypefaceProvider {
        default boolean isNormalTabBold() {
            return false;
        }

        default boolean isSelectedTabBold() {
            return false;
        }

        Typeface getTypeface();
    }

    public static class Tab {
        private CharSequence text;
        private int textSize = -1;

        public Tab(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        /** Text size in px for this tab; -1 keeps the segment's size. */
        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public int getTextSize() {
            return textSize;
        }
    }

    private final LinearLayout container;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int mode = MODE_FIXED;
    private int selectedIndex = -1;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.parseColor("#FF5469");
    private boolean hasIndicator = true;
    private boolean indicatorTop;
    private boolean indicatorWidthAdjustContent = true;
    private Drawable indicatorDrawable;
    private TypefaceProvider typefaceProvider;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private long lastTapTime;
    private int lastTapIndex = -1;
    private boolean inSelectTab;
    private final int defaultTextSize;
    private final int indicatorHeight;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = context.getResources().getDisplayMetrics().density;
        defaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        indicatorHeight = (int) (2 * density);
        setWillNotDraw(false);
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        rebuild();
        return this;
    }

    public Tab getTab(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void reset() {
        tabs.clear();
        selectedIndex = -1;
        rebuild();
    }

    public void notifyDataChanged() {
        rebuild();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** As the library's, a selectTab called from a listener while a selection is dispatched is ignored. */
    public void selectTab(int index) {
        if (inSelectTab || index < 0 || index >= tabs.size()) return;
        inSelectTab = true;
        int previous = selectedIndex;
        if (previous == index) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(index);
            inSelectTab = false;
            return;
        }
        selectedIndex = index;
        applyStyles();
        if (previous >= 0) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(previous);
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(index);
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        inSelectTab = false;
    }

    /** Sign counts (badges) are not drawn by this stand-in, so there is nothing to hide. */
    public void hideSignCountView(int index) {
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public void setMode(int mode) {
        this.mode = mode;
        rebuild();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    /** true draws the indicator above the text, false below it. */
    public void setIndicatorPosition(boolean top) {
        this.indicatorTop = top;
        invalidate();
    }

    public void setIndicatorWidthAdjustContent(boolean adjust) {
        this.indicatorWidthAdjustContent = adjust;
        invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        this.indicatorDrawable = drawable;
        invalidate();
    }

    public void setDefaultNormalColor(int color) {
        this.normalColor = color;
        applyStyles();
    }

    public void setDefaultSelectedColor(int color) {
        this.selectedColor = color;
        applyStyles();
    }

    public void setTypefaceProvider(TypefaceProvider provider) {
        this.typefaceProvider = provider;
        applyStyles();
    }

    /**
     * Follows the pager: a page change selects its tab and a tab selection shows its page. With
     * useAdapterTitle the tabs are rebuilt from the adapter's page titles.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        if (viewPager != null && pageListener != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        if (pager == null) return;
        PagerAdapter adapter = pager.getAdapter();
        // Titles are read once, with no observer on the adapter, so later adapter changes need a
        // new setupWithViewPager call; QMUI's two-argument form also rebuilds the tabs when the
        // adapter changes.
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                tabs.add(new Tab(title == null ? "" : title));
            }
            rebuild();
        }
        // The indicator jumps only when a page is selected; QMUI's listener also slides it with
        // the pager's scroll offset.
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        pager.addOnPageChangeListener(pageListener);
        if (!tabs.isEmpty()) selectTab(Math.min(pager.getCurrentItem(), tabs.size() - 1));
    }

    private void rebuild() {
        container.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(tabs.get(i).getText());
            view.setPadding(indicatorHeight * 8, 0, indicatorHeight * 8, 0);
            view.setOnClickListener(v -> onTabClick(index));
            LinearLayout.LayoutParams lp = mode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            container.addView(view, lp);
        }
        if (selectedIndex >= tabs.size()) selectedIndex = -1;
        applyStyles();
    }

    private void onTabClick(int index) {
        long now = System.currentTimeMillis();
        if (index == lastTapIndex && now - lastTapTime < DOUBLE_TAP_MS) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onDoubleTap(index);
        }
        lastTapIndex = index;
        lastTapTime = now;
        selectTab(index);
    }

    private void applyStyles() {
        Typeface typeface = typefaceProvider == null ? null : typefaceProvider.getTypeface();
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView view = (TextView) container.getChildAt(i);
            boolean selected = i == selectedIndex;
            Tab tab = tabs.get(i);
            view.setTextColor(selected ? selectedColor : normalColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, tab.getTextSize() > 0 ? tab.getTextSize() : defaultTextSize);
            boolean bold = typefaceProvider != null
                    && (selected ? typefaceProvider.isSelectedTabBold() : typefaceProvider.isNormalTabBold());
            view.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasIndicator || selectedIndex < 0 || selectedIndex >= container.getChildCount()) return;
        TextView view = (TextView) container.getChildAt(selectedIndex);
        int left = view.getLeft();
        int right = view.getRight();
        if (indicatorWidthAdjustContent) {
            int textWidth = (int) view.getPaint().measureText(String.valueOf(view.getText()).trim());
            int center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        int top = indicatorTop ? 0 : getHeight() - indicatorHeight;
        if (indicatorDrawable != null) {
            indicatorDrawable.setBounds(left, top, right, top + indicatorHeight);
            indicatorDrawable.draw(canvas);
        } else {
            indicatorPaint.setColor(selectedColor);
            canvas.drawRect(left, top, right, top + indicatorHeight, indicatorPaint);
        }
    }
}
