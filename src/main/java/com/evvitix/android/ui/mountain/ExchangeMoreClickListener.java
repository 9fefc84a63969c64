/*
 * Debounced click handler that does the same as ExchangeClickListener: it opens MyExchangeActivity
 * through its launcher from the exchange screen.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class ExchangeMoreClickListener extends DebouncedClickListener {
   ExchangeMoreClickListener(ExchangeActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View v) {
      MyExchangeActivity.launcher.launch(this.activity);
   }

   final ExchangeActivity activity;
}
