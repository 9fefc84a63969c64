/*
 * Binds a layout whose root LinearLayout holds thirteen views found by id, and fills the fields of
 * TextInputBinding with them. The static table assigns each id a slot. The private constructor
 * casts the slots in the superclass's parameter order and keeps the root privately. With no
 * variables or observable fields, the remaining methods only keep a pending-rebind flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputFormBinding extends TextInputBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Thirteen ids fill slots 1 to 13 and the root takes slot 0, so the array length is 14.
        viewsWithIds.put(R.id.tv1, 1);
        viewsWithIds.put(R.id.nameLy, 2);
        viewsWithIds.put(R.id.nameEd, 3);
        viewsWithIds.put(R.id.tv2, 4);
        viewsWithIds.put(R.id.phoneLy, 5);
        viewsWithIds.put(R.id.phoneEd, 6);
        viewsWithIds.put(R.id.tv3, 7);
        viewsWithIds.put(R.id.cityLy, 8);
        viewsWithIds.put(R.id.selectBtn, 9);
        viewsWithIds.put(R.id.tv4, 10);
        viewsWithIds.put(R.id.addrLy, 11);
        viewsWithIds.put(R.id.addrEd, 12);
        viewsWithIds.put(R.id.saveTv, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // non-zero while bindings are pending
    private long  dirtyFlags = 0xffffffffffffffffL;

    public TextInputFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookup is done in the this(...) arguments because the superclass constructor must
        // run first and needs the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    /**
     * Slots follow TextInputBinding's parameter order. For example, firstInput gets slot 12
     * (addrEd), secondInput gets slot 3 (nameEd), firstLabel gets slot 13 (saveTv), and
     * fourthInput gets slot 9 (selectBtn). That last view is cast to TextInputEditText, so it must
     * be one or the cast throws ClassCastException.
     */
    private TextInputFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings are: 0: root

        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[12]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[8]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[13]
                , (TextInputEditText) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
        );

        // initialize views
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings put the root in slot 0.
        this.rootLayout.setTag(null);

        // Links this binding to the root, so DataBindingUtil.getBinding can find it.
        this.setRootTag(root);
        // bind and invalidate
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int fieldId, @Nullable Object object, int fieldVariableId) {
        // Always false, because 0 local fields were registered with the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // values cache
        long dirtyFlagsCache = 0;
        // Read and reset happen together under the lock. An invalidateAll from another thread
        // either happens before the reset or raises the flag again for another pass. No view is
        // written.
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
        // Outside the lock, this schedules executeBindings through ViewDataBinding, after which
        // the flag returns to 0.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, because the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }
}
