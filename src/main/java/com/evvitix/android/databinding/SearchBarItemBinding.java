/*
 * Concrete binding for a search-bar layout. It maps the root and five id-marked views into a
 * six-slot array, passes the five views to SearchBarBinding2, and keeps the root RelativeLayout
 * privately. No expressions are bound, so state is a dirty flag that invalidateAll sets at the end
 * of construction and executeBindings clears.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class SearchBarItemBinding extends SearchBarBinding2 {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 5 are the listed ids and slot 0 is the root, which gives the 6 entries mapped.
   */
  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.search_bar, 1);
    sViewsWithIds.put(R.id.search_title, 2);
    sViewsWithIds.put(R.id.search_content, 3);
    sViewsWithIds.put(R.id.search_hint, 4);
    sViewsWithIds.put(R.id.search_button, 5);
  }

  /**
   * The root from slot 0; the parent has no field for it.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SearchBarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SearchBarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // By parameter position: sectionLayout gets slot 5 (R.id.search_button), inputField slot 3,
    // iconView slot 1 (R.id.search_bar), labelText slot 4 and containerLayout slot 2
    // (R.id.search_title).
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (EditText) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[2]
    );

    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);

    // Stores this binding on the root view so it can be looked up from the view.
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

  /**
   * The flag is set under the lock before requestRebind schedules the pass.
   */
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
   * Zeroes the flag inside the lock shared with invalidateAll; no view is updated.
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
