/*
 * A PagerSnapHelper that attaches to a list and adds a scroll listener. Each scroll step rescales
 * the visible children. Each return to idle looks up the snapped view and reports its position to
 * the listeners if it changed. attachTo must come first, since notifySelected and applyScale read
 * the stored list.
 */
package com.evvitix.android.widget.indicator;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a horizontal RecyclerView into a pager: it snaps one page at a time, tells the listeners
 * which page settled, and shrinks the pages beside the current one to the given scale.
 */
public class PageIndicator extends PagerSnapHelper {

    public interface OnStepSelectedListener {
        void onStepSelected(int selectedIndex);
    }

    private final List<OnStepSelectedListener> listeners = new ArrayList<>();
    private RecyclerView recyclerView;
    private float scale = 1f;
    /**
     * Starts at NO_POSITION, so the first settled page is always reported, even page 0.
     */
    private int current = RecyclerView.NO_POSITION;

    public void attachTo(RecyclerView view) {
        // Stored before the listener is added, so the callbacks never see it as null.
        this.recyclerView = view;
        attachToRecyclerView(view);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifySelected();
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                applyScale();
            }
        });
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Replaces every registered listener; a null argument leaves none.
     */
    public void setOnStepSelectedListener(OnStepSelectedListener listener) {
        listeners.clear();
        addListener(listener);
    }

    public void addListener(OnStepSelectedListener listener) {
        if (listener != null) listeners.add(listener);
    }

    /** The list's scroll state; 0 (idle) when no page is moving. */
    public int getScrollState() {
        return recyclerView == null ? RecyclerView.SCROLL_STATE_IDLE : recyclerView.getScrollState();
    }

    public int getCurrentIndex() {
        return current;
    }

    private void notifySelected() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View snap = manager == null ? null : findSnapView(manager);
        if (snap == null) return;
        int position = manager.getPosition(snap);
        // Repeated idles on the same page report nothing.
        if (position != current) {
            current = position;
            for (OnStepSelectedListener l : listeners) l.onStepSelected(position);
        }
    }

    private void applyScale() {
        // A scale of 1 skips the work, and only lists with a LinearLayoutManager are scaled.
        if (scale == 1f || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // The distance from the list centre is measured in child widths and capped at 1. With
            // scale 0.8, a child half a width off centre gets 1 - 0.2 x 0.5 = 0.9, and only its
            // height shrinks.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / Math.max(1f, child.getWidth()));
            child.setScaleY(1f - (1f - scale) * fraction);
        }
    }
}
