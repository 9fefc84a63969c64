/*
 * Concrete binding for a layout holding one web view under a ConstraintLayout root. It maps two
 * slots, passes the web view to WebViewBinding3 and keeps the root privately. No expressions are
 * bound, so a dirty flag is the only state: invalidateAll sets it at the end of construction, and
 * executeBindings clears it under the same lock.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.NestedScrollWebView;

public class WebViewCardBinding extends WebViewBinding3 {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // R.id.webview_card takes slot 1; slot 0 is the root, hence 2 mapped entries.
    sViewsWithIds.put(R.id.webview_card, 1);
  }

  /**
   * The root from slot 0, kept here because the parent constructor takes only the web view.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public WebViewCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's tree into a two-slot array using sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WebViewCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be a NestedScrollWebView in the layout, or this cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (NestedScrollWebView) bindings[1]
    );

    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);

    setRootTag(root);

    // Called last so the first scheduled pass runs after both references are set.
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes and zeroes the flag atomically with respect to invalidateAll; no view is changed, so
   * this only ends the pending state.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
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
