/*
 * Concrete binding for the detail layout. It maps the root and 11 id-marked views into a 12-slot
 * array and passes all of them, by parameter position, into the OrderDetailBinding fields. It
 * binds no expressions, so its only state is a dirty flag: the constructor's invalidateAll sets
 * it, and the scheduled executeBindings pass clears it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class OrderDetailItemBinding extends OrderDetailBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers run 1 to 11 here; slot 0 is kept for the root, giving the 12 entries requested by
   * the public constructor.
   */
  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.left_layout, 1);
    sViewsWithIds.put(R.id.right_layout, 2);
    sViewsWithIds.put(R.id.detail_number, 3);
    sViewsWithIds.put(R.id.detail_counter, 4);
    sViewsWithIds.put(R.id.detail_time, 5);
    sViewsWithIds.put(R.id.detail_status, 6);
    sViewsWithIds.put(R.id.detail_price, 7);
    sViewsWithIds.put(R.id.detail_content, 8);
    sViewsWithIds.put(R.id.detail_title, 9);
    sViewsWithIds.put(R.id.detail_subtitle, 10);
    sViewsWithIds.put(R.id.option_text, 11);
  }

  /**
   * Initially all bits set, then reset to 1 by invalidateAll at the end of construction; nonzero
   * means a pass is pending.
   */
  private long mDirtyFlags = -1L;

  public OrderDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private OrderDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Fields follow constructor position, not the id names. priceText receives slot 5
    // (R.id.detail_time), timeText slot 3 (R.id.detail_number) and iconView slot 11
    // (R.id.option_text). The root in slot 0 becomes detailLayout.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[8]
        , (RelativeLayout) bindings[7]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[11]
    );

    // detailLayout is the root here, so this clears the root's mapping tag before setRootTag gives
    // the root its binding tag.
    detailLayout.setTag(null);

    setRootTag(root);

    // Called last so the first scheduled pass runs only after all fields are assigned.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears the flag inside the same lock used by invalidateAll; no view is written, so the pass
   * only ends the pending state.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Accepts any id and value and reports success without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
