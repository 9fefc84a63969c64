/*
 * Fills SleepDurationsBinding from an inflated tree in which slots 0 to 2 are three LinearLayouts
 * kept here and slots 3 to 9 come from the id table. The id table starts at 3 because the first
 * three slots are found by binding tag, not id, and each of those tags is cleared after lookup. No
 * variables are bound, so the dirty flag only tracks the rebind requested at construction.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.view.SleepDurationView;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class SleepDurationsImplBinding extends SleepDurationsBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final LinearLayout rowOne;

  private final LinearLayout rowTwo;

  private final LinearLayout rowThree;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.allTimeView, 3);
    sViewsWithIds.put(R.id.awake_view, 4);
    sViewsWithIds.put(R.id.nap_view, 5);
    sViewsWithIds.put(R.id.rem_sleep_view, 6);
    sViewsWithIds.put(R.id.wakeTimeView, 7);
    sViewsWithIds.put(R.id.awakeTimeView, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
  }

  public SleepDurationsImplBinding(DataBindingComponent bindingComponent, View root) {
    // The count 10 sizes the array for slots 0 through 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  /**
   * Slot order does not follow field order: awakeTimeView in slot 8 becomes lightSleepView, and
   * wakeTimeView in slot 7 becomes sleepGoalView.
   */
  private SleepDurationsImplBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SleepDurationView) bindings[3]
        , (SleepDurationView) bindings[8]
        , (SleepDurationView) bindings[4]
        , (SleepDurationView) bindings[6]
        , (SleepDurationView) bindings[5]
        , (LFRecyclerView) bindings[9]
        , (SleepDurationView) bindings[7]
        );
    this.rowOne = (LinearLayout) bindings[0];
    this.rowOne.setTag(null);
    this.rowTwo = (LinearLayout) bindings[1];
    this.rowTwo.setTag(null);
    this.rowThree = (LinearLayout) bindings[2];
    this.rowThree.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Resets to the single bit 0x1 before scheduling, matching the one rebind this binding can
    // owe.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
