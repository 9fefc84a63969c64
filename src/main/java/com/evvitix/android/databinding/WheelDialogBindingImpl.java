/*
 * Fills a wheel-picker binding from an inflated tree rooted at a RelativeLayout. It passes three
 * text views, a linear layout and three WheelView instances to the parent. mapBindings gathers
 * eight slots from the id table, and the private constructor hands slots 1 to 7 to the parent and
 * tags the root. No variables are bound, so the dirty flag only reports whether the first rebind
 * has run.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.utils.quote.dropview.WheelView;

public class WheelDialogBindingImpl extends AbstractWheelPickerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.text1, 1);
    sViewsWithIds.put(R.id.ageTv, 2);
    sViewsWithIds.put(R.id.wheels, 3);
    sViewsWithIds.put(R.id.wheelview_year, 4);
    sViewsWithIds.put(R.id.wheelview_mouth, 5);
    sViewsWithIds.put(R.id.wheelview_day, 6);
    sViewsWithIds.put(R.id.nextTv, 7);
  }
  private long mDirtyFlags = -1L;
  private final RelativeLayout rootLayout;

  public WheelDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private WheelDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The wheel slots go in reverse: slot 6 (wheelview_day) is passed first, then 5
    // (wheelview_mouth) and 4 (wheelview_year). Slot 2 (ageTv) leads the text views.
    super(bindingComponent, root, 0,
        (TextView) bindings[2],
        (TextView) bindings[7],
        (TextView) bindings[1],
        (LinearLayout) bindings[3],
        (WheelView) bindings[6],
        (WheelView) bindings[5],
        (WheelView) bindings[4]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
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

  /**
   * Nothing is observed, so any field change is reported as not handled.
   */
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

  /**
   * Accepts every id without storing the value.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
