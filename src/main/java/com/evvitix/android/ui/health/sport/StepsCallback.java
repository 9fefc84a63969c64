package com.evvitix.android.ui.health.sport;

import android.app.Activity;

import app.bluetooth.device.SleepDayStep;
import com.evvitix.android.base.EmptyPlaybackListener;
import com.evvitix.android.utils.DateUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives step data for SportFragment and sends totals and yesterday's steps back to it.
 */
public final class StepsCallback extends EmptyPlaybackListener {
  final SportFragment fragment;

  StepsCallback(SportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTotalSteps(int totalStep) {
    // Device callbacks may arrive off the main thread, so the update is posted to the activity; a
    // detached fragment has no activity and the update is dropped.
    Activity activity = this.fragment.getActivity();
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(new TotalStepsRunnable(this, totalStep));
  }

  @Override
  public void onStepListReceived(List<SleepDayStep> list) {
    // A null or empty list is ignored and nothing is posted.
    if (list != null && list.size() > 0) {
      Iterator<SleepDayStep> iterator = list.iterator();
      while (iterator.hasNext()) {
        SleepDayStep step = iterator.next();
        // Only the record dated yesterday is forwarded
        if (Intrinsics.areEqual(DateUtils.formatDate(System.currentTimeMillis() - 86400000, "yyyy-MM-dd"), step.formatDate())) {
          this.fragment.postYesterdayStep(step.getStep());
        }
      }
    }
  }
}
