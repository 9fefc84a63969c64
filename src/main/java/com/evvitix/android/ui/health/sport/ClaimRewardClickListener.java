/*
 * Submits a record for the challenge shown by a GameProcessActivity, using the id of the bean that
 * ChallengeDetailCallback stored. RewardCallback handles the reply.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.DebouncedClickListener;

public final class ClaimRewardClickListener extends DebouncedClickListener {
   final ChallengeDetailCallback parent;

   ClaimRewardClickListener(ChallengeDetailCallback parent) {
      this.parent = parent;
   }

   @Override
   protected final void onSafeClick(View view) {
      ApiRequests.instance.submitRecord(GameProcessActivity.getBean(this.parent.activity).getId()).enqueue(new RewardCallback(this));
   }
}
