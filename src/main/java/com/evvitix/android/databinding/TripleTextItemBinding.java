/*
 * Concrete ButtonRowBinding that finds a root and three views with ids using mapBindings. It
 * passes two TextViews and a RelativeLayout to the base constructor and keeps the root in a
 * private field. It then clears the root tag, registers on the root and schedules a first bind.
 * There are no variables, so a bind only clears the dirty mask.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class TripleTextItemBinding extends ButtonRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // rowLayout, rightText and leftText take slots 1 to 3. The base constructor gets them in
    // reverse order, leftText first.
    sViewsWithIds.put(R.id.rowLayout, 1);
    sViewsWithIds.put(R.id.rightText, 2);
    sViewsWithIds.put(R.id.leftText, 3);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public TripleTextItemBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TripleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[3],
        (TextView) bindings[2],
        (RelativeLayout) bindings[1]);
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public boolean hasPendingBindings() {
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
    // The framework runs the bind later, and hasPendingBindings stays true until then.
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
