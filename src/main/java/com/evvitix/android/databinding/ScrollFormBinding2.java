/*
 * Concrete FormBinding for a scrolling form layout with no binding variables. The constructor maps
 * the view tree into twenty-three slots, a FrameLayout root plus twenty-two ids, and passes the
 * twenty-two non-root views to the parent in a fixed order with a cast for each. The root is kept
 * privately, its tag is cleared and it is registered as the binding root. A single dirty flag is
 * the only binding state: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings returns true while it is non-zero.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.evvitix.android.R;

public class ScrollFormBinding2 extends FormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts as -1; the constructor's invalidateAll sets it to 1 and the first executeBindings sets
   * it to 0.
   */
  private long mDirtyFlags = -1L;
  /**
   * Root view from slot 0; the parent does not receive it.
   */
  private final FrameLayout mboundView0;

  static {
    // Each id maps to a slot from 1 to 22; slot 0 is the root.
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.itemName1, 2);
    sViewsWithIds.put(R.id.cbOnly, 3);
    sViewsWithIds.put(R.id.line1, 4);
    sViewsWithIds.put(R.id.checkbox1, 5);
    sViewsWithIds.put(R.id.item1, 6);
    sViewsWithIds.put(R.id.line21, 7);
    sViewsWithIds.put(R.id.item1Group, 8);
    sViewsWithIds.put(R.id.item1B, 9);
    sViewsWithIds.put(R.id.item1C, 10);
    sViewsWithIds.put(R.id.line3, 11);
    sViewsWithIds.put(R.id.itemName2, 12);
    sViewsWithIds.put(R.id.cbOnly2, 13);
    sViewsWithIds.put(R.id.checkbox2, 14);
    sViewsWithIds.put(R.id.item2, 15);
    sViewsWithIds.put(R.id.line22, 16);
    sViewsWithIds.put(R.id.itemB, 17);
    sViewsWithIds.put(R.id.line23, 18);
    sViewsWithIds.put(R.id.itemC, 19);
    sViewsWithIds.put(R.id.items, 20);
    sViewsWithIds.put(R.id.money, 21);
    sViewsWithIds.put(R.id.etMoney, 22);
  }

  public ScrollFormBinding2(DataBindingComponent bindingComponent, View view) {
    // 23 slots: the root plus the 22 registered ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
  }

  private ScrollFormBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots are passed in the order 22, 18, 13, 9, 21, 14, 17, 6, 3, 4, 7, 11, 16, 20, 5, 19, 1,
    // 8, 10, 12, 15, 2; several are cast to QMUI layouts, EditText or ScrollView, and any view
    // whose type does not match throws ClassCastException here.
    super(bindingComponent, view, 0, (QMUIRelativeLayout) bindings[22], (ImageView) bindings[18], (ImageView) bindings[13], (ImageView) bindings[9], (QMUIRelativeLayout) bindings[21], (TextView) bindings[14], (RelativeLayout) bindings[17], (ImageView) bindings[6], (EditText) bindings[3], (View) bindings[4], (View) bindings[7], (View) bindings[11], (View) bindings[16], (View) bindings[20], (EditText) bindings[5], (TextView) bindings[19], (ScrollView) bindings[1], (RelativeLayout) bindings[8], (TextView) bindings[10], (RelativeLayout) bindings[12], (TextView) bindings[15], (QMUILinearLayout) bindings[2]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clearing the tag lets setRootTag mark the root as belonging to this binding.
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes are ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions are evaluated; a pass only clears the flag.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // After construction this is true until the first executeBindings.
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting the flag before requestRebind makes the scheduled pass see pending work.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }
}
