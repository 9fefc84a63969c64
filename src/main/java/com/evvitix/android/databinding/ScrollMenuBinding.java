/*
 * Fills LayoutSleepStatusBinding from an inflated tree with a ScrollView at slot 0, which is kept
 * here. Three text views and a LinearLayout are found by id in slots 1 to 4 and go to the parent.
 * With no variables or observed fields, its state is a single dirty flag for the rebind requested
 * at construction.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ScrollMenuBinding extends LayoutSleepStatusBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final ScrollView scrollRoot;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.count_text_2, 1);
    sViewsWithIds.put(R.id.introTv, 2);
    sViewsWithIds.put(R.id.signTv, 3);
    sViewsWithIds.put(R.id.toolLayout, 4);
  }

  public ScrollMenuBinding(DataBindingComponent bindingComponent, View root) {
    // The count 5 sizes the array for slots 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 1 to 4 are passed in ascending order, so count_text_2 becomes the parent's first view
   * and toolLayout its last.
   */
  private ScrollMenuBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        );
    this.scrollRoot = (ScrollView) bindings[0];
    // Clears the binding tag through which slot 0 was found.
    this.scrollRoot.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields, passing a count of 0, so there is nothing to
    // react to and false is returned.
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
