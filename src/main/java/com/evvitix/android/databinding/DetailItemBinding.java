/*
 * Concrete ItemRowBinding for a layout with no binding variables. The constructor maps the view
 * tree into four slots, index 0 for the root and 1 to 3 from sViewsWithIds, and hands them to the
 * parent. The dirty flag is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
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

public class DetailItemBinding extends ItemRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;

  static {
    // Each id maps to its slot in the bindings array; slot 0 is the root view.
    sViewsWithIds.put(R.id.value, 1);
    sViewsWithIds.put(R.id.label, 2);
    sViewsWithIds.put(R.id.icon, 3);
  }

  public DetailItemBinding(DataBindingComponent bindingComponent, View view) {
    // 4 slots: the root plus the three ids registered above.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  private DetailItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 3 (R.id.icon) becomes primaryText, slot 2 (R.id.label) secondaryText, slot 1
    // (R.id.value) icon, and slot 0 the container; each cast must match the layout's view type or
    // construction throws.
    super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[0]);
    this.container.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, a pass only clears the dirty flag.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, since invalidateAll sets the flag to
    // 1.
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and ignores the value.
    boolean variableSet = true;
    return variableSet;
  }
}
