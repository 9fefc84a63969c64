/*
 * Carries one total step count onto the UI thread for StepsCallback, updates SportFragment's step
 * views and then caches the count.
 */
package com.evvitix.android.ui.health.sport;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.AppDataCache;

final class TotalStepsRunnable implements Runnable {
  final StepsCallback owner;

  final int steps;

  TotalStepsRunnable(StepsCallback owner, int totalStep) {
    this.owner = owner;
    this.steps = totalStep;
  }

  @Override public final void run() {
    LogUtils.a("returnTotalSteps totalStep = " + steps);
    SportFragment.access$updateStepViews(owner.fragment, steps);
    // The count is saved under the step address that AppDataCache returns for the fragment's
    // context.
    AppDataCache.saveStepNum(SportFragment.access$getMContext$p(owner.fragment), AppDataCache.getStepAddress(SportFragment.access$getMContext$p(owner.fragment)), steps);
  }
}
