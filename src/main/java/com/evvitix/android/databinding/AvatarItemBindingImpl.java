/*
 * Connects an inflated layout holding a circular image and two text views to the view fields of
 * its parent binding class. No variables are bound. The public constructor has mapBindings collect
 * the tree into a four-slot array. The private constructor passes slots 1 to 3 to the parent and
 * keeps slot 0 as the root. After that, the dirty flag only records whether a rebind is still
 * pending.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.CircleImageView;

public class AvatarItemBindingImpl extends AbstractAvatarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Id-to-slot table read by mapBindings; slot 0 is kept for the root, so the ids start at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.nameTv, 2);
    sViewsWithIds.put(R.id.title_2, 3);
  }
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;

  public AvatarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AvatarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: slot 3 (title_2)
    // comes first, then slot 1 (img), then slot 2 (nameTv).
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (CircleImageView) bindings[1]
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
