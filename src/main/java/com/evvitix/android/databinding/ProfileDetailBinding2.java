/*
 * Binds a view tree whose outer ScrollView wraps a LinearLayout and twelve views found by id,
 * filling the fields of ProfileBinding. Slot 0 holds the ScrollView, which is stored as
 * scrollContainer. Slot 1 holds the LinearLayout kept privately as rootLayout. Neither of these is
 * in the id table, and both have their tags cleared. With no variables or observable fields, the
 * remaining methods only track a pending-rebind flag: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.CircleImageView;

public class ProfileDetailBinding2 extends ProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The table starts at slot 2 because slots 0 and 1 are left for the two views whose tags
        // are cleared in the private constructor. Thirteen ids in slots 2 to 14 give the array
        // length of 15.
        viewsWithIds.put(R.id.parent, 2);
        viewsWithIds.put(R.id.scanBtn, 3);
        viewsWithIds.put(R.id.mine_btn_mydetails, 4);
        viewsWithIds.put(R.id.tx_img, 5);
        viewsWithIds.put(R.id.name, 6);
        viewsWithIds.put(R.id.evvitixId, 7);
        viewsWithIds.put(R.id.mine_btn_wallet, 8);
        viewsWithIds.put(R.id.mine_btn_health, 9);
        viewsWithIds.put(R.id.mine_btn_mypartner, 10);
        viewsWithIds.put(R.id.mine_btn_devices, 11);
        viewsWithIds.put(R.id.textView5, 12);
        viewsWithIds.put(R.id.mine_btn_shared, 13);
        viewsWithIds.put(R.id.mine_btn_setting, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // non-zero while bindings are pending
    private long  dirtyFlags = 0xffffffffffffffffL;

    public ProfileDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is called in the this(...) arguments because the superclass constructor must
        // run first and needs the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    /**
     * Slots follow ProfileBinding's parameter order. For example, firstSection gets slot 11
     * (mine_btn_devices), fifthSection gets slot 14 (mine_btn_setting), avatarView gets slot 5
     * (tx_img) and scrollContainer gets slot 0.
     */
    private ProfileDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings are: 0: root

        super(bindingComponent, root, 0
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ScrollView) bindings[0]
                , (TextView) bindings[12]
                , (CircleImageView) bindings[5]
                , (TextView) bindings[7]
        );

        // initialize views
        this.rootLayout = (LinearLayout) bindings[1];
        // Both views taken from tags rather than ids get their tags cleared, so no stale tag
        // remains on them.
        this.rootLayout.setTag(null);
        this.scrollContainer.setTag(null);

        // Attaches this binding to the root, so DataBindingUtil.getBinding can return it.
        this.setRootTag(root);
        // bind and invalidate
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int fieldId, @Nullable Object object, int fieldVariableId) {
        // Always false, because the superclass was told there are 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // values cache
        long dirtyFlagsCache = 0;
        // Read and reset happen under the lock, so an invalidateAll from another thread is never
        // overwritten. If it runs after the reset, it raises the flag again and schedules another
        // pass. No view is written.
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
        // Outside the lock, this asks ViewDataBinding to run executeBindings later, after which
        // the flag is 0.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true whatever the id, and stores nothing, because the class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }
}
