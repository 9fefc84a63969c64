/*
 * Concrete UserCardBinding that walks the inflated tree for a root LinearLayout and eight views
 * with ids. It passes the eight views to the base constructor and keeps the root privately. After
 * construction the root's tag is cleared, this binding is registered on the root and a first bind
 * is scheduled. There are no variables or observed fields, so binding only resets the dirty mask.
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
import com.evvitix.android.widget.custom.CircleImageView;

public class UserInfoBinding extends UserCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 to 8 in listing order. circleImage is slot 4 and must be a CircleImageView,
    // and divider_layout is slot 8 and must be a RelativeLayout, or the casts below throw.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_info_layout, 1);
    sViewsWithIds.put(R.id.label_text, 2);
    sViewsWithIds.put(R.id.user_model_layout, 3);
    sViewsWithIds.put(R.id.circleImage, 4);
    sViewsWithIds.put(R.id.nameText, 5);
    sViewsWithIds.put(R.id.user_check_text, 6);
    sViewsWithIds.put(R.id.left_text, 7);
    sViewsWithIds.put(R.id.divider_layout, 8);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
    // 9 slots: one for the root plus eight ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[2],
        (CircleImageView) bindings[4],
        (TextView) bindings[6],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[1],
        (TextView) bindings[5],
        (TextView) bindings[7],
        (RelativeLayout) bindings[8]);
    rootLayout = (LinearLayout) bindings[0];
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
    // Always false, because no observable fields are registered, so no field change triggers a
    // rebind.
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
