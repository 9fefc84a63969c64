/*
 * Fills ItemSleepRecordBinding from an inflated view tree. The id-to-slot table tells mapBindings
 * where each view goes, and the slots are handed to the parent in its parameter order. No
 * variables or observed fields exist, so the dirty flag only tracks the pending rebind requested
 * at construction.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ProfileCardBinding2 extends ItemSleepRecordBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Set to all bits at first, so a pending rebind is reported even before invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.price_layout, 1);
    sViewsWithIds.put(R.id.titleTv, 2);
    sViewsWithIds.put(R.id.top_container_2, 3);
    sViewsWithIds.put(R.id.rewardLy, 4);
    sViewsWithIds.put(R.id.arrow_2, 5);
    sViewsWithIds.put(R.id.action_row, 6);
    sViewsWithIds.put(R.id.relative_layout, 7);
    sViewsWithIds.put(R.id.divider_view, 8);
    sViewsWithIds.put(R.id.causeTv, 9);
  }

  public ProfileCardBinding2(DataBindingComponent bindingComponent, View root) {
    // The count 10 sizes the array for slots 0 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  /**
   * Slot order differs from parameter order: the view with id action_row, slot 6, is cast to
   * TextView and passed fourth, and causeTv in slot 9 is passed first.
   */
  private ProfileCardBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is passed to the parent as actionLayout, which the next line uses, so it must be set
    // before its tag is cleared.
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[6]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[7]
        , (View) bindings[8]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
        );
    // Relies on the parent having stored slot 0 in actionLayout; a null there would throw here.
    this.actionLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Taking and zeroing the flags under the lock keeps a concurrent invalidateAll from being lost
    // between the read and the clear.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so any id gets true without anything being stored.
    boolean variableSet = true;
    return variableSet;
  }
}
