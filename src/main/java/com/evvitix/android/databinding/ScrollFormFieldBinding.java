/*
 * Concrete binding for a scrolling form-field layout. It maps the root and five id-marked views
 * into a six-slot array and passes the five views to FormFieldBinding. It keeps the root
 * ScrollView privately and tracks only a dirty flag, because no expressions are bound.
 * Construction ends with invalidateAll, and the scheduled executeBindings pass clears the flag.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class ScrollFormFieldBinding extends FormFieldBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 5 belong to the listed ids; slot 0 is the root, so 6 entries are mapped.
   */
  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.field_label, 1);
    sViewsWithIds.put(R.id.field_input, 2);
    sViewsWithIds.put(R.id.field_check, 3);
    sViewsWithIds.put(R.id.field_error, 4);
    sViewsWithIds.put(R.id.progress_holder, 5);
  }

  @NonNull
  private final ScrollView rootScrollView;

  private long mDirtyFlags = -1L;

  public ScrollFormFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ScrollFormFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Mapped by parameter position: containerLayout gets slot 5 (R.id.progress_holder), labelText
    // slot 1, inputField slot 2, hintText slot 4 (R.id.field_error) and checkBox slot 3
    // (R.id.field_check).
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (TextView) bindings[1]
        , (EditText) bindings[2]
        , (TextView) bindings[4]
        , (CheckBox) bindings[3]
    );

    // Set after super returns, because a subclass field cannot be assigned before the parent
    // constructor finishes.
    rootScrollView = (ScrollView) bindings[0];
    rootScrollView.setTag(null);

    setRootTag(root);

    // Runs last so the first pass is scheduled only once every reference is in place.
    invalidateAll();
  }

  /**
   * True from construction until the first executeBindings pass, and again after each
   * invalidateAll.
   */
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
   * Clears the flag under the lock shared with invalidateAll; no view is written.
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
