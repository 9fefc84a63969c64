/*
 * Fills StatsSummaryBinding from an inflated view tree. A table from view id to slot drives
 * mapBindings, the slots are handed to the parent in its field order, and the root LinearLayout
 * from slot 0 is kept here. Nothing is bound to data, so the dirty flag only tracks whether a
 * rebind is still owed after construction.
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

public class ItemCardBinding2 extends StatsSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at start, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Kept here because StatsSummaryBinding has no field for the root view.
   */
  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeImg, 1);
    sViewsWithIds.put(R.id.readyLy, 2);
    sViewsWithIds.put(R.id.sendLy, 3);
    sViewsWithIds.put(R.id.sweetTv, 4);
    sViewsWithIds.put(R.id.lovershake_iv_shakebg, 5);
    sViewsWithIds.put(R.id.responeTv, 6);
    sViewsWithIds.put(R.id.stateTv, 7);
    sViewsWithIds.put(R.id.heartView, 8);
    sViewsWithIds.put(R.id.buyTv, 9);
  }

  public ItemCardBinding2(DataBindingComponent bindingComponent, View root) {
    // The count 10 sizes the array for slots 0 through 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemCardBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from field order: the view with id buyTv is slot 9 and becomes nameText,
    // and heartView in slot 8 becomes headerLayout.
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[8]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Slot 0 is not in the id table, so it was found through its binding tag, which this clears.
    this.rootLayout.setTag(null);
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
