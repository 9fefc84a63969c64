/*
 * Keeps the exchange screen's tab segment in step with taps by passing the tapped index to the
 * segment's selectTab.
 */
package com.evvitix.android.ui.mountain;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public final class ExchangeTabListener implements QMUITabSegment.OnTabSelectedListener {
   /**
    * The activity whose binding holds the tab segment; each call reads the segment through it, so
    * the binding must exist before a tab is tapped.
    */
   final ExchangeActivity activity;

   ExchangeTabListener(ExchangeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabUnselected(int index) {
   }

   /**
    * onTabSelected and onTabReselected both select the given index; the other two do nothing.
    */
   @Override
   public void onTabSelected(int index) {
      this.activity.binding.tabSegment.selectTab(index);
   }

   @Override
   public void onTabReselected(int index) {
      this.activity.binding.tabSegment.selectTab(index);
   }

   @Override
   public void onDoubleTap(int index) {
   }
}
