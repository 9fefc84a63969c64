/*
 * Concrete MainTabBinding that collects eight views with mapBindings and passes all of them, the
 * root included, to the base constructor. The root LinearLayout is therefore exposed as
 * contentLayout, and no private root field is kept. The constructor then clears that view's tag,
 * registers on the root and schedules a first bind. There are no variables, so a bind only resets
 * the dirty mask.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.evvitix.android.R;

public class TabSegmentBinding extends MainTabBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots are assigned by id, not by base field name. Slot 2 (leftIcon) becomes tabContainer and
    // slot 6 (cameraIconOne) becomes tabSegment, so each id must sit on a view of the type it is
    // cast to.
    sViewsWithIds.put(R.id.tabContainer, 1);
    sViewsWithIds.put(R.id.leftIcon, 2);
    sViewsWithIds.put(R.id.tabIconOne, 3);
    sViewsWithIds.put(R.id.cameraLayout, 4);
    sViewsWithIds.put(R.id.cameraOne, 5);
    sViewsWithIds.put(R.id.cameraIconOne, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
  }

  private long mDirtyFlags = -1L;

  public TabSegmentBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root plus seven ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TabSegmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[3],
        (RelativeLayout) bindings[2],
        (ViewPager) bindings[7],
        (RelativeLayout) bindings[1],
        (LinearLayout) bindings[0],
        (ImageView) bindings[5],
        (ImageView) bindings[4],
        (QMUITabSegment) bindings[6]);
    // contentLayout is slot 0, the root, so this clears the root's tag.
    contentLayout.setTag(null);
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
