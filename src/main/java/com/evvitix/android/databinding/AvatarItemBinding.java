/*
 * Concrete AvatarBinding. The public constructor has mapBindings collect the views into an array,
 * and the private one casts them into the base fields, clears the root tag and schedules a first
 * bind. The layout declares no variables, so a bind only resets the dirty mask.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.library.YLCircleImageView;
import com.evvitix.android.R;

public class AvatarItemBinding extends AvatarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are array indexes and slot 0 holds the root, so the four ids take slots 1 to 4;
    // circleImage lands in avatarImage.
    sViewsWithIds.put(R.id.circleImage, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.nameText, 3);
    sViewsWithIds.put(R.id.infoText, 4);
  }

  /**
   * Starts with all bits set, so hasPendingBindings is true until the first executeBindings clears
   * the mask.
   */
  private long mDirtyFlags = -1L;

  public AvatarItemBinding(DataBindingComponent bindingComponent, View root) {
    // The array size of 5 is the root plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (YLCircleImageView) bindings[1],
        (RelativeLayout) bindings[0],
        (View) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4]);
    avatarContainer.setTag(null);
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
