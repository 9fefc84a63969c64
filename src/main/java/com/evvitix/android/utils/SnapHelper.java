/*
 * Snaps a RecyclerView so the nearest item lines up with the list's start edge, not the center
 * that LinearSnapHelper uses. findSnapView picks the target starting from the first visible item.
 * calculateDistanceToFinalSnap then tells RecyclerView how far to scroll so that item's start
 * meets the padded start. OrientationHelper objects are created on first use and reused
 * afterwards.
 */
package com.evvitix.android.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapHelper extends LinearSnapHelper {
    private OrientationHelper verticalHelper;

    private OrientationHelper horizontalHelper;


    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];

        // Each axis the layout can scroll gets a distance and the other stays 0, so a vertical
        // list returns {0, dy}.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToSnap(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToSnap(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    private int distanceToSnap(View targetView, OrientationHelper helper) {

        int childStart = helper.getDecoratedStart(targetView);

        int containerStart = helper.getStartAfterPadding();

        // For example, a child whose decorated start is at 40 in a container with 16 of padding
        // needs a scroll of 24. A negative result scrolls backwards.
        return childStart - containerStart;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        return horizontalHelper;
    }

    /**
     * 寻找对齐View
     *
     * @param layoutManager Layout对齐位置
     * @return View对齐View
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Layout managers that are not linear fall back to LinearSnapHelper's own choice.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return findSnapViewWithHelper(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findSnapViewWithHelper(layoutManager, getVerticalHelper(layoutManager));
            }
        }
        return super.findSnapView(layoutManager);
    }

    /**
     * 使用helper设置对齐View
     *
     * @param layoutManager Layout
     * @param helper        helper对齐View
     * @return
     */
    private View findSnapViewWithHelper(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int startChild = linearLayoutManager.findFirstVisibleItemPosition();//获取第一个可见view位置

            boolean isLastItem = false;
            // When the last item is fully visible, no snap view is returned. The list then rests
            // at its end instead of pulling back to align an item.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                isLastItem = true;
            }

            if (startChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            // For example, with items 300 wide, a first item whose end sits at 160 is chosen
            // because 160 >= 150. An end at 120 falls short, so the next position is chosen
            // instead.
            View startView = layoutManager.findViewByPosition(startChild);
            //当前显示的第一个View超过一半
            if (helper.getDecoratedEnd(startView) >= helper.getDecoratedMeasurement(startView) / 2 && helper.getDecoratedEnd(startView) > 0) {
                return startView;
            }

            //最后一个可见View是最后一个数据，也就是显示最后一页
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                return null;
            }
            return layoutManager.findViewByPosition(startChild + 1);
        }
        return super.findSnapView(layoutManager);
    }
}
