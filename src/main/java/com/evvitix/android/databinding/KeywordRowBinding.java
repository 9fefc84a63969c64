/*
 * Binds a layout whose root LinearLayout holds a RelativeLayout, a SignKeyWordTextView and six
 * TextViews. They are found by id into a nine-slot array and passed to the SignBaseBinding
 * constructor. The root is kept in rootLayout2, with its tag cleared. With no variables and no
 * observable fields, the remaining methods only track a pending-rebind flag: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

import com.evvitix.android.widget.SignKeyWordTextView;

public class KeywordRowBinding extends SignBaseBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Eight ids take slots 1 to 8 and the root takes slot 0, so the length passed to
        // mapBindings is 9.
        viewsWithIds.put(R.id.titleTv, 1);
        viewsWithIds.put(R.id.text, 2);
        viewsWithIds.put(R.id.centerLy, 3);
        viewsWithIds.put(R.id.scoreTv, 4);
        viewsWithIds.put(R.id.targetTv, 5);
        viewsWithIds.put(R.id.todayScoreTv, 6);
        viewsWithIds.put(R.id.stateTv, 7);
        viewsWithIds.put(R.id.recvTv, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout2;
    // non-zero while bindings are pending
    private long  dirtyFlags = 0xffffffffffffffffL;

    public KeywordRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookup happens in the this(...) arguments because the superclass constructor must
        // run first and needs the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    /**
     * The superclass receives slots 3, 8, 4, 7, 5, 2, 1, 6 in that order. For example, centerLy's
     * RelativeLayout comes first and the text view with id text is cast to SignKeyWordTextView; if
     * it is another type, the cast throws ClassCastException.
     */
    private KeywordRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings are: 0: root

        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (SignKeyWordTextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
        );

        // initialize views
        this.rootLayout2 = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings put the root in slot 0.
        this.rootLayout2.setTag(null);

        // Attaches this binding to the root, so DataBindingUtil.getBinding can return it.
        this.setRootTag(root);
        // bind and invalidate
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int fieldId, @Nullable Object object, int fieldVariableId) {
        // Always false, since 0 local fields were passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // values cache
        long dirtyFlagsCache = 0;
        // Reset under the lock, so an invalidateAll racing with this pass either lands before the
        // reset or sets the flag again afterwards. No view is changed.
        synchronized(this) {
            dirtyFlagsCache = this.dirtyFlags;
            // reset all
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        // Outside the lock, this schedules executeBindings through ViewDataBinding. After that
        // pass the flag is 0.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, because the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }
}
