/*
 * Concrete DetailBinding that finds twenty-one views by walking the inflated tree, keeps the root
 * scroll view privately and tracks a dirty mask. The private constructor casts each array slot
 * into a base field, clears the root tag, registers the binding on the root and schedules a first
 * bind. The layout has no variables or observed fields, so a bind only clears the mask.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.evvitix.android.R;

public class DetailPageBinding extends DetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id gets a fixed array slot from 1 to 20; slot 0 is left for the root scroll view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.page_indicator, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.header_text, 4);
    sViewsWithIds.put(R.id.photo_one, 5);
    sViewsWithIds.put(R.id.owner_text, 6);
    sViewsWithIds.put(R.id.item_name_text, 7);
    sViewsWithIds.put(R.id.current_text, 8);
    sViewsWithIds.put(R.id.origin_text, 9);
    sViewsWithIds.put(R.id.rating_layout, 10);
    sViewsWithIds.put(R.id.discount_text, 11);
    sViewsWithIds.put(R.id.review_text, 12);
    sViewsWithIds.put(R.id.recommend_text, 13);
    sViewsWithIds.put(R.id.photo_two, 14);
    sViewsWithIds.put(R.id.info_label_text, 15);
    sViewsWithIds.put(R.id.address_layout, 16);
    sViewsWithIds.put(R.id.address_text, 17);
    sViewsWithIds.put(R.id.phone_layout, 18);
    sViewsWithIds.put(R.id.phone_text, 19);
    sViewsWithIds.put(R.id.map_layout, 20);
  }

  private final ScrollView rootScrollView;

  private long mDirtyFlags = -1L;

  public DetailPageBinding(DataBindingComponent bindingComponent, View root) {
    // 21 slots: the root plus the twenty ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private DetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order the base constructor wants, not in slot order. For example,
    // titleText receives slot 4, the view with id header_text, and headerLayout receives slot 10,
    // rating_layout.
    super(bindingComponent, root, 0,
        (TextView) bindings[4],
        (RelativeLayout) bindings[10],
        (RelativeLayout) bindings[14],
        (TextView) bindings[9],
        (RelativeLayout) bindings[18],
        (ViewPagerIndicator) bindings[2],
        (TextView) bindings[15],
        (TextView) bindings[17],
        (TextView) bindings[19],
        (TextView) bindings[6],
        (TextView) bindings[3],
        (TextView) bindings[5],
        (TextView) bindings[20],
        (RelativeLayout) bindings[12],
        (TextView) bindings[7],
        (ImageView) bindings[11],
        (ImageView) bindings[13],
        (TextView) bindings[8],
        (RelativeLayout) bindings[16],
        (ViewPager) bindings[1]);
    // The root is stored here because the base class has no field for it.
    rootScrollView = (ScrollView) bindings[0];
    rootScrollView.setTag(null);
    setRootTag(root);
    // Sets the flags to 1 and asks the framework to run executeBindings on a later frame.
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
        // Reads and clears the mask under the lock. An invalidateAll on another thread then lands
        // either before the clear or after it, and in the second case it leaves a pending bind.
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
