/*
 * Gives RecyclerView items extra space according to an orientation flag. With orientation 1, only
 * the last item gets a right-hand offset. With any other value, every item gets equal space on all
 * sides.
 */
package com.evvitix.android.ui.love.sweetword;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
   private int orientation;
   private int space;

   public SpaceItemDecoration(int space, int orientation) {
      this.orientation = 1;
      this.space = space;
      this.orientation = orientation;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      if (this.orientation == 1) {
         // Only the last adapter position is handled here, and earlier items get no offset set by
         // this branch.
         if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            if (this.space > 0) {
               // The right offset is space minus the view's width. For example, space 300 and
               // width 100 give 200, so the item plus its offset fill 300 px.
               outRect.set(0, 0, this.space - view.getWidth(), 0);
            } else {
               outRect.set(0, 0, 0, 0);
            }
         }
      } else {
         // Neighbouring items each contribute space, so the gap between two items is twice space.
         outRect.left = this.space;
         outRect.right = this.space;
         outRect.bottom = this.space;
         outRect.top = this.space;
      }

   }
}
