/*
 * Holds six SleepDurationView fields and an LFRecyclerView as final fields. A subclass that maps
 * the inflated views fills them through the protected constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.view.SleepDurationView;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class SleepDurationsBinding extends ViewDataBinding {
  public final SleepDurationView deepSleepView;

  public final SleepDurationView lightSleepView;

  public final SleepDurationView awakeView;

  public final SleepDurationView remSleepView;

  public final SleepDurationView napView;

  /**
   * The one field of another type; the binding holds it without setting an adapter.
   */
  public final LFRecyclerView sleepList;

  public final SleepDurationView sleepGoalView;

  /**
   * Six arguments share the SleepDurationView type, so a swapped pair still compiles; only their
   * position decides which field each view reaches.
   */
  protected SleepDurationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SleepDurationView deepSleepView, SleepDurationView lightSleepView,
      SleepDurationView awakeView, SleepDurationView remSleepView, SleepDurationView napView,
      LFRecyclerView sleepList, SleepDurationView sleepGoalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deepSleepView = deepSleepView;
    this.lightSleepView = lightSleepView;
    this.awakeView = awakeView;
    this.remSleepView = remSleepView;
    this.napView = napView;
    this.sleepList = sleepList;
    this.sleepGoalView = sleepGoalView;
  }
}
