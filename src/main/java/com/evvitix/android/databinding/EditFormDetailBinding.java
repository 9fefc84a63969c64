/*
 * Binds a layout whose root LinearLayout holds fourteen views found by id, and exposes them
 * through the fields of EditFormBinding2. The static table gives each id a slot in the array
 * mapBindings fills. The private constructor casts those slots and passes them in the superclass's
 * parameter order, and keeps the root privately. With no variables and no observable fields, the
 * remaining methods only keep a pending-rebind flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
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

public class EditFormDetailBinding extends EditFormBinding2   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The ids fill slots 1 to 14 and slot 0 is left for the root, which gives the array length
        // of 15 used in the public constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bigTitle, 1);
        viewsWithIds.put(R.id.stepOneLl, 2);
        viewsWithIds.put(R.id.et_tec_title, 3);
        viewsWithIds.put(R.id.et_tec_content, 4);
        viewsWithIds.put(R.id.nextTv, 5);
        viewsWithIds.put(R.id.stepTwoLl, 6);
        viewsWithIds.put(R.id.bgOneRl, 7);
        viewsWithIds.put(R.id.selectOne, 8);
        viewsWithIds.put(R.id.bgTwoRl, 9);
        viewsWithIds.put(R.id.selectTwo, 10);
        viewsWithIds.put(R.id.bgAddRl, 11);
        viewsWithIds.put(R.id.bgAddImg, 12);
        viewsWithIds.put(R.id.selectAdd, 13);
        viewsWithIds.put(R.id.secondLabel, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // non-zero while bindings are pending
    private long  dirtyFlags = 0xffffffffffffffffL;

    public EditFormDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs in the this(...) arguments because Java requires the superclass
        // constructor to run first, and that constructor needs the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    /**
     * Slots are passed in the superclass's parameter order, not the table's order. For example,
     * avatarImage receives slot 12 (bgAddImg), firstInput receives slot 4 (et_tec_content) and
     * secondInput receives slot 3 (et_tec_title).
     */
    private EditFormDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings are: 0: root

        super(bindingComponent, root, 0
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[14]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[13]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
        );

        // initialize views
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings place the root in slot 0.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root, so DataBindingUtil.getBinding can find it later.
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
        // The flag is read and reset under the lock. An invalidateAll that runs after the reset
        // sets it again and schedules another pass. No view is written.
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
        // Called outside the lock. It has ViewDataBinding run executeBindings later, which brings
        // the flag back to 0.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, because the class holds no variable fields.
        boolean variableSet = true;
        return variableSet;
    }
}
