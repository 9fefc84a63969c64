/*
 * Concrete InfoGridBinding for a menu layout with no binding variables. The constructor maps the
 * view tree into ten slots, the root LinearLayout plus nine ids, and passes nine of them to the
 * parent while keeping the root privately. A single dirty flag tracks pending work; invalidateAll
 * sets it and requests a rebind, executeBindings only clears it, and there are no observable
 * fields or variables.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class HomeMenuBinding extends InfoGridBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set (-1); the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;
  /**
   * Root view from slot 0, held here because the parent constructor does not receive it.
   */
  private final LinearLayout mboundView0;

  static {
    // Ids map to slots 1 to 9 of the bindings array.
    sViewsWithIds.put(R.id.rlGoods, 1);
    sViewsWithIds.put(R.id.rlOrder, 2);
    sViewsWithIds.put(R.id.rlSettings, 3);
    sViewsWithIds.put(R.id.customerCount, 4);
    sViewsWithIds.put(R.id.customerText, 5);
    sViewsWithIds.put(R.id.vContainer, 6);
    sViewsWithIds.put(R.id.marketingText, 7);
    sViewsWithIds.put(R.id.marketingCount, 8);
    sViewsWithIds.put(R.id.animationText, 9);
  }

  public HomeMenuBinding(DataBindingComponent bindingComponent, View view) {
    // 10 slots: the root plus the nine registered ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
  }

  private HomeMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots go to the parent in the order 5, 7, 9, 4, 8, 2, 1, 3, 6; slot 2 (R.id.rlOrder) is cast
    // to ImageView and slot 6 (R.id.vContainer) to LinearLayout, so the layout's views must have
    // these types.
    super(bindingComponent, view, 0, (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[8], (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (LinearLayout) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag lets setRootTag mark it as the binding root.
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change triggers a rebind.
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
      // Setting the single dirty bit before requestRebind() makes the next pass run even though nothing is
      // bound.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts every variable id without storing the value.
    return variableSet;
  }
}
