package com.evvitix.android.ui.mountain;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.evvitix.android.databinding.TabPagerBinding;

/**
 * Keeps the tab segment's selection in step with the tab events it receives.
 */
public final class ExchangeTabListener implements QMUITabSegment.d_2 {
   final ExchangeActivity activity;

   ExchangeTabListener(ExchangeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(int index) {
   }

   /**
    * Callbacks b and c both select the given index; a and d do nothing.
    */
   @Override
   public void b(int index) {
      ((TabPagerBinding) this.activity.binding).tabSegment.b(index);
   }

   @Override
   public void c(int index) {
      ((TabPagerBinding) this.activity.binding).tabSegment.b(index);
   }

   @Override
   public void d(int index) {
   }
}
