/*
 * Binds a LinearLayout-rooted tree to AbstractCustomRecyclerBinding by collecting nineteen child
 * views by id, from layouts and icons to a CustomRecyclerView and three plain View dividers. Each
 * view is cast into the superclass constructor in slot order. Like the other bindings here, it has
 * no variables or expressions: the constructor tags the root with this binding and invalidates,
 * and later passes only clear mDirtyFlags. The id table and the constructor's casts must stay in
 * step, since the slot number is the only link between an id and its parameter.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import com.evvitix.android.widget.custom.CustomRecyclerView;

/**
 * Binds the layout activity_barturn, the turntable game screen, by view id under a LinearLayout root.
 */
public class SettingsListBindingImpl extends AbstractCustomRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put assigns the next slot, 1 through 19. Adding an id means raising the count
        // passed to mapBindings and adding a cast at the same position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.buttonLayout, 2);
        sViewsWithIds.put(R.id.leftLayout, 3);
        sViewsWithIds.put(R.id.rightLayout, 4);
        sViewsWithIds.put(R.id.leftIcon, 5);
        sViewsWithIds.put(R.id.rightIcon, 6);
        sViewsWithIds.put(R.id.turnLayout, 7);
        sViewsWithIds.put(R.id.contentFrame, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.subtitleText, 10);
        sViewsWithIds.put(R.id.valueText, 11);
        sViewsWithIds.put(R.id.turnView, 12);
        sViewsWithIds.put(R.id.turnIcon, 13);
        sViewsWithIds.put(R.id.listLayout, 14);
        sViewsWithIds.put(R.id.recycleview, 15);
        sViewsWithIds.put(R.id.emptyText, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.divider3, 19);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public SettingsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root at 0 and the nineteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SettingsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast types must match the layout or a ClassCastException is thrown. Slots 1 to 4, 7 and
        // 14 are LinearLayouts, 8 is a FrameLayout, 12 a RelativeLayout and 15 the
        // CustomRecyclerView, while 17 to 19 are taken only as View.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[14]
            , (CustomRecyclerView) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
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
        // Schedules the pass rather than running it now; executePendingBindings can force it.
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
        // Returns false, since localFieldCount is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
