/*
 * Click handler that calls GameProcessActivity.loadChallenge to load the challenge. It reacts
 * through DebouncedClickListener's onSafeClick instead of onClick.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class ChallengeActionClickListener extends DebouncedClickListener {
   final GameProcessActivity activity;

   ChallengeActionClickListener(GameProcessActivity activity) {
      this.activity = activity;
   }

   @Override
   protected final void onSafeClick(View view) {
      GameProcessActivity.loadChallenge(this.activity);
   }
}
