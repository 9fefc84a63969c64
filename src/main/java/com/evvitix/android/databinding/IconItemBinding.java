/*
 * Concrete IconHeaderBinding. mapBindings fills a four-slot array, and the private constructor
 * casts the slots into the base fields and a private root field, clears the root tag and schedules
 * a first bind. No variables are declared, so binding only resets the dirty mask.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class IconItemBinding extends IconHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The id named rootLayout takes slot 1 and ends up in containerLayout. The private field
    // rootLayout holds slot 0, the actual root, so the two names refer to different views.
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.itemText, 2);
    sViewsWithIds.put(R.id.iconImage, 3);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public IconItemBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[3],
        (TextView) bindings[2],
        (RelativeLayout) bindings[1]);
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public boolean hasPendingBindings() {
    // Read under the same lock that invalidateAll and executeBindings use for the mask.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
