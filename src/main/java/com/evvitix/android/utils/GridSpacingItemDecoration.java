/*
 * Spaces a grid RecyclerView. Every item gets spacing pixels below it. With more than one column,
 * items whose layout position divides evenly by spanCount get half the spacing on the right, and
 * all others get half on the left.
 */
package com.evvitix.android.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * grid专用item分割线
 * 间隔一个加间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {


    //间隔
    private int spacing;

    //span Count
    private int spanCount;


    /**
     *
     * 专用
     * 间隔一个加间距
     * @param spacing  设置间隔
     * @param spanCount 列数
     */
    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = this.spacing;

        //如果是同一行的第一个
        if (spanCount > 1 && (parent.getChildLayoutPosition(view) % spanCount) == 0) {
            outRect.right = spacing/2;
        } else if (spanCount > 1) {
            outRect.left = spacing/2;
        }
    }


}
