/*
 * Connects an inflated layout with a close image and seven text views to the parent binding's view
 * fields. No variables or observable fields are bound. mapBindings fills a nine-slot array from
 * the id table. The private constructor hands slots 1 to 8 to the parent, keeps slot 0 as the root
 * layout and requests a first rebind, which hasPendingBindings reports until executeBindings
 * clears the flag.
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

public class ItemInfoBindingImpl extends AbstractSimpleTextBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set; invalidateAll replaces it with bit 0 and executeBindings resets it
   * to zero.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;
  static {
    sViewsWithIds.put(R.id.closeImg, 1);
    sViewsWithIds.put(R.id.titleTv, 2);
    sViewsWithIds.put(R.id.namtTv1, 3);
    sViewsWithIds.put(R.id.priceTv1, 4);
    sViewsWithIds.put(R.id.buyTv1, 5);
    sViewsWithIds.put(R.id.namtTv2, 6);
    sViewsWithIds.put(R.id.priceTv2, 7);
    sViewsWithIds.put(R.id.buyTv2, 8);
  }

  public ItemInfoBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemInfoBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    // Arguments go in the parent's parameter order: slot 5 (buyTv1) first, then slots 8, 1, 3, 6,
    // 4 and 7, and slot 2 (titleTv) last.
    super(_bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field id, because the local field count passed to the parent is 0
    // and nothing is observed.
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
