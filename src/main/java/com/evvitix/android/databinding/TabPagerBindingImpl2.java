/*
 * Fills the tabbed-screen binding from an inflated tree rooted at a LinearLayout, with no
 * variables bound. mapBindings gathers six slots from the id table. The private constructor casts
 * slots 1 to 5 into the parent's fields, tags the root and requests a first rebind, which
 * executeBindings only acknowledges by clearing the dirty flag.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.stetho.R;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class TabPagerBindingImpl2 extends TabPagerBinding3  {

  private static final ViewDataBinding.IncludedLayouts sIncludes =
          null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids are read from the R class imported from the stetho package, so each id must exist
    // there for this table to compile.
    sViewsWithIds.put(R.id.coordinator_2, 1);
    sViewsWithIds.put(R.id.barlayout, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;

  public TabPagerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6
      , sIncludes, sViewsWithIds));
  }
  private TabPagerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot trace: 2 (barlayout) goes to appBar, 1 (coordinator_2) to coordinator, 4 (scrollView)
    // to scrollContent, 3 (tabLayout) to tabSegment and 5 (viewPager) to viewPager.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (CoordinatorLayout) bindings[1]
        , (NestedScrollView) bindings[4]
        , (QMUITabSegment) bindings[3]
        , (ViewPager) bindings[5]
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
    // No observable fields exist, which matches the local field count of 0 passed to the parent.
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
