// Stand-in for the layout helper of me.leefeng:lfrecyclerview (not served): gives the list a grid of the given span count.
package me.leefeng.lfrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

public final class RecyclerLayoutHelper {

    private RecyclerLayoutHelper() {
    }

    /** 1 makes a plain vertical list, n > 1 a grid of n columns. */
    public static void setLayoutType(LFRecyclerView view, int spanCount) {
        view.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount));
    }
}
