/*
 * Locates the game progress views under a LinearLayout root and passes them to ProgressBinding,
 * including a RopeProgressBar with its percent text and three inner LinearLayouts. mapBindings
 * builds a fifteen-slot array, and the private constructor casts slots 1 to 14 into the parent's
 * order. The root from slot 0 is kept, tagged and marked dirty. Pending state lives only in
 * mDirtyFlags, and executeBindings clears it without writing any view.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import com.evvitix.android.widget.RopeProgressBar;

/**
 * Binds the layout activity_game_process, the game progress screen, by view id under a LinearLayout root.
 */
public class DetailScreenBinding extends ProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the parent's parameter order, icon at 1 and footerRight at 14, and the
        // casts below must match them position for position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.percent, 8);
        sViewsWithIds.put(R.id.action, 9);
        sViewsWithIds.put(R.id.left, 10);
        sViewsWithIds.put(R.id.right, 11);
        sViewsWithIds.put(R.id.info, 12);
        sViewsWithIds.put(R.id.footerLeft, 13);
        sViewsWithIds.put(R.id.footerRight, 14);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public DetailScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Count 15 is slot 0 for the root plus the fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 9 and 12 are LinearLayouts and slot 7 is the RopeProgressBar. An id that
        // resolves to another view type makes its cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (RopeProgressBar) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until invalidateAll runs again. No view
            // is written, so the screen shows only what callers set through the fields.
            mDirtyFlags = 0;
        }
    }
}
