/*
 * Concrete ToolbarItemBinding that locates five views with mapBindings, passes four of them to the
 * base constructor and keeps the root in a private field. After clearing the root tag it registers
 * itself on the root and requests a first bind. There are no variables, so binding only clears the
 * dirty mask.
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

public class ItemCardBinding extends ToolbarItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 go to the listed ids. Slot 2, right_layout, is cast to ImageView, so that id
    // must be on an ImageView or the cast throws.
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.right_layout, 2);
    sViewsWithIds.put(R.id.itemText, 3);
    sViewsWithIds.put(R.id.iconImage, 4);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots: the root plus four ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[4],
        (TextView) bindings[3],
        (ImageView) bindings[2],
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
        // Clearing under the lock makes hasPendingBindings report false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
