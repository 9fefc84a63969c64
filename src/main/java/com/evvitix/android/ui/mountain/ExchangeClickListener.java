/*
 * Debounced click handler on the exchange screen that opens MyExchangeActivity through its
 * launcher, with the exchange activity as the starting context.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class ExchangeClickListener extends DebouncedClickListener {
   final ExchangeActivity activity;

   ExchangeClickListener(ExchangeActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View v) {
      MyExchangeActivity.launcher.launch(this.activity);
   }
}
