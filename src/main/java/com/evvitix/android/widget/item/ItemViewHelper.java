/*
 * A layout helper for a card pager's adapter. onCreateViewHolder sets each item's width from the
 * parent, and onBindViewHolder sets its side margins from its position.
 */
package com.evvitix.android.widget.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sizes the pages of a horizontal card pager: each page is the list's width less the peek on both
 * sides, and the first and last pages get the extra margin that centres them.
 */
public class ItemViewHelper {

    /** dp of the neighbouring pages left visible, and of the gap between pages. */
    private static final int PEEK_DP = 15;
    private static final int GAP_DP = 5;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Uses the parent's current width; for example, 1080 px at density 3, minus 120, gives
        // 960.
        params.width = parent.getWidth() - dp(itemView, 2 * (PEEK_DP + GAP_DP));
        itemView.setLayoutParams(params);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int gap = dp(itemView, GAP_DP);
        // Example at density 3: gap is 15 and edge is 60 + 15 = 75. The first page gets 75 on the
        // left and 15 on the right, a middle page gets 15 on both sides, and a single page gets 75
        // on both.
        int edge = position == 0 || position == itemCount - 1 ? dp(itemView, PEEK_DP + GAP_DP) + gap : 0;
        int left = position == 0 ? edge : gap;
        int right = position == itemCount - 1 ? edge : gap;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.setMargins(left, 0, right, 0);
        itemView.setLayoutParams(params);
    }

    private static int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
