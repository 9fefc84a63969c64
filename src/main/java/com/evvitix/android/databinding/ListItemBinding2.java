/*
 * Concrete ThreeImageBinding for a layout with no binding variables. The constructor maps the view
 * tree into seven slots, the root RelativeLayout plus six ids, passes six of them to the parent
 * and keeps the root privately. Binding state is one dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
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

public class ListItemBinding2 extends ThreeImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts as -1 (all bits set) until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;

  static {
    // Ids map to slots 1 to 6 of the bindings array.
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.pictures, 3);
    sViewsWithIds.put(R.id.thumb1, 4);
    sViewsWithIds.put(R.id.thumb2, 5);
    sViewsWithIds.put(R.id.thumb3, 6);
  }

  public ListItemBinding2(DataBindingComponent bindingComponent, View view) {
    // 7 slots: the root plus six ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  private ListItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots are passed in the order 6, 5, 3, 1, 2, 4 with the casts shown; if the layout's views
    // have other types, construction throws ClassCastException.
    super(bindingComponent, view, 0, (TextView) bindings[6], (TextView) bindings[5], (RelativeLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's tag is cleared before setRootTag marks it as this binding's root.
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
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
    // Returns true for every id without storing the variable.
    boolean variableSet = true;
    return variableSet;
  }
}
