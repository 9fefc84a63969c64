/*
 * Binds a layout whose root LinearLayout holds a single ChatLayout, and hands that ChatLayout to
 * callers through the inherited chatLayout field. The public constructor finds both views with
 * mapBindings. The private constructor passes the ChatLayout to ChatLayoutBinding, keeps the root,
 * and marks the binding dirty. There are no variables and no observable fields, so the other
 * methods only track whether a rebind is pending: invalidateAll sets the flag and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatBinding extends ChatLayoutBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The ChatLayout lands in slot 1 of the array mapBindings returns and the root takes slot
        // 0, so the array length passed below is 2.
        viewsWithIds.put(R.id.chat_layout, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // non-zero while bindings are pending
    private long  dirtyFlags = 0xffffffffffffffffL;

    public ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are looked up inside the this(...) call because Java runs the superclass
        // constructor first, and that constructor needs the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings are: 0: root

        super(bindingComponent, root, 0
                , (ChatLayout) bindings[1]
        );

        // initialize views
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried while mapBindings placed it in slot 0.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view, so DataBindingUtil.getBinding can return it
        // later.
        this.setRootTag(root);
        // bind and invalidate
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int fieldId, @Nullable Object object, int fieldVariableId) {
        // Always false, because the local field count passed to the superclass is 0 and there is
        // no observed field whose change could call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // values cache
        long dirtyFlagsCache = 0;
        // The flag is read and reset under the object lock. An invalidateAll that runs after the
        // reset sets it to 1 again and schedules another pass. No view is written here.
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
        // Runs outside the lock and asks ViewDataBinding to run executeBindings later. After that
        // pass, hasPendingBindings returns false until the next invalidation.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }
}
