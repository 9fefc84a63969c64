/*
 * Fills DialogSeekBarBinding from an inflated tree. Six text views and a SeekBar are found by id
 * in slots 1 to 7 and passed to the parent, while the RelativeLayout in slot 0 is kept here. No
 * data is bound, so the dirty flag only tracks the rebind requested at construction.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class SeekBarPanelBinding extends DialogSeekBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  /**
   * Shares its name with the constructor parameter root, which shadows it inside the constructor.
   */
  private final RelativeLayout root;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancleTv, 1);
    sViewsWithIds.put(R.id.tipsTv, 2);
    sViewsWithIds.put(R.id.yesTv, 3);
    sViewsWithIds.put(R.id.minuteTv, 4);
    sViewsWithIds.put(R.id.minTv, 5);
    sViewsWithIds.put(R.id.subtitle_text_6, 6);
    sViewsWithIds.put(R.id.seek_bar, 7);
  }

  public SeekBarPanelBinding(DataBindingComponent bindingComponent, View root) {
    // The count 8 sizes the array for slots 0 through 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  /**
   * The SeekBar with id seek_bar sits in slot 7 and is passed fifth; subtitle_text_6 in slot 6 is
   * passed second.
   */
  private SeekBarPanelBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (SeekBar) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    // Here root is the View parameter, not the field, because the parameter shadows it; only the
    // explicit this.root lines touch the field.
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
