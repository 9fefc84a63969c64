/*
 * Concrete binding for a scrolling form layout. It maps the root and 12 id-marked views into a
 * 13-slot array, passes the 12 views to SearchBarBinding, and keeps the root ScrollView privately.
 * No expressions are bound, so state is only a dirty flag. invalidateAll at the end of
 * construction sets it, and each executeBindings pass clears it under the same lock.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ScrollFormBinding extends SearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 12 are assigned here; slot 0 holds the root, so the array needs 13 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wechatBtn, 1);
        sViewsWithIds.put(R.id.phoneLoginBtn, 2);
        sViewsWithIds.put(R.id.title_view_2, 3);
        sViewsWithIds.put(R.id.phoneEd, 4);
        sViewsWithIds.put(R.id.progress_holder, 5);
        sViewsWithIds.put(R.id.qqImg, 6);
        sViewsWithIds.put(R.id.wechatImg, 7);
        sViewsWithIds.put(R.id.clear_icon, 8);
        sViewsWithIds.put(R.id.twitterImg, 9);
        sViewsWithIds.put(R.id.agreementLy, 10);
        sViewsWithIds.put(R.id.hint_view_2, 11);
        sViewsWithIds.put(R.id.count_view, 12);
    }

    /**
     * The root from slot 0, kept here because the parent constructor does not take it.
     */
    @NonNull
    private final ScrollView rootScrollView;

    /**
     * Starts with all bits set and becomes 1 after the constructor's invalidateAll; a nonzero
     * value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public ScrollFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 13-slot array from the root's view tree, using sViewsWithIds to
        // place each id-marked view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ScrollFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 views follow the parent constructor's parameter order, not slot order; for
        // example slot 10 comes first and slot 7 last. Each slot from 1 to 12 appears once, and a
        // cast fails with ClassCastException if the layout's view at that id has a different type.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (ImageView) bindings[8]
                , (FrameLayout) bindings[5]
                , (EditText) bindings[4]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[7]
        );

        // Assigned after super returns, since a subclass field cannot be set before the parent
        // constructor finishes.
        rootScrollView = (ScrollView) bindings[0];
        // Removes the mapping tag from the root before setRootTag stores the binding on it.
        rootScrollView.setTag(null);

        setRootTag(root);

        // Called last so the first scheduled pass sees every field set.
        invalidateAll();
    }

    /**
     * Reads the flag under the lock shared with the other flag methods; true from construction
     * until the first pass.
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

    /**
     * Sets the flag before requestRebind so the scheduled pass finds work pending.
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
     * Zeroes the flag atomically with respect to invalidateAll; no view changes, so this only ends
     * the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports success for any id and value without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
