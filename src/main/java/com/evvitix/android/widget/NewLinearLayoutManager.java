/*
 * LinearLayoutManager that answers child scroll-into-view requests from a PageIndicator's scroll
 * state instead of the default behaviour.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.widget.indicator.PageIndicator;

public class NewLinearLayoutManager   extends LinearLayoutManager {
    /**
     * Must be set before any child requests a rectangle, since requestChildRectangleOnScreen reads
     * it unconditionally.
     */
    private PageIndicator scrollLock;


    public NewLinearLayoutManager(Context context) {
        super(context);
    }

    public NewLinearLayoutManager(Context context, AttributeSet attr, int defStyle, int defStyleRes) {
        super(context,  attr,  defStyle,  defStyleRes);
    }

    public void setScrollLock(PageIndicator scrollLock){
        this.scrollLock = scrollLock;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent,
                                                 View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // super is never called, so this manager never scrolls for the request itself; it only
        // reports whether getScrollState() is 0.
        return scrollLock.getScrollState() == 0;
    }
}
