/*
 * Fills ContentPageBinding from an already inflated view tree. A table from view id to slot tells
 * mapBindings where each view goes, and the slots are then handed to the parent constructor in the
 * parent's field order. No variables or observable fields are bound, so the dirty flag only
 * records whether a rebind is owed: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class ContentPageSubBinding extends ContentPageBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so hasPendingBindings already returns true before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is absent from this table because mapBindings fills it from the view's binding tag
    // rather than its id.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.nav_line, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.footer_layout, 4);
    sViewsWithIds.put(R.id.content_layout, 5);
    sViewsWithIds.put(R.id.more_icon, 6);
    sViewsWithIds.put(R.id.subtitle_text_2, 7);
    sViewsWithIds.put(R.id.birthLy, 8);
    sViewsWithIds.put(R.id.birthImg, 9);
    sViewsWithIds.put(R.id.birthBtn, 10);
  }

  public ContentPageSubBinding(DataBindingComponent bindingComponent, View root) {
    // The count 11 sizes the array for slots 0 through 10, the highest slot in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ContentPageSubBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not passed in numeric order: for example the view with id title sits in slot 1 and
    // becomes emptyText, while slot 10 becomes titleText.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (ImageView) bindings[9]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[7]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (View) bindings[2]
        , (LFRecyclerView) bindings[3]
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // Clears the binding tag read for slot 0 once the view has been located.
    this.bottomBar.setTag(null);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step means hasPendingBindings returns false afterwards
    // until invalidateAll sets the bit again.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so true is returned for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }
}
