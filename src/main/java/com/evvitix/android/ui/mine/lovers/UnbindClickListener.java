/*
 * Sends the commitDataReset request when the ended-partnership text is tapped. enqueue runs it
 * asynchronously, and UnbindRequestCallback, which keeps this listener to reach the activity,
 * handles the reply.
 */
package com.evvitix.android.ui.mine.lovers;

import android.view.View;

import com.evvitix.android.api.ApiRequests;

final class UnbindClickListener implements View.OnClickListener {
   final AnotherActivity activity;

   UnbindClickListener(AnotherActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ApiRequests.instance.commitDataReset().enqueue(new UnbindRequestCallback(this));
   }
}
