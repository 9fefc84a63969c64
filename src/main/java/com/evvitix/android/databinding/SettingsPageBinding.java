/*
 * Binds a ScrollView-rooted settings layout to SettingsBaseBinding's thirteen fields. The public
 * constructor has mapBindings gather the root and thirteen id-marked views into fourteen slots.
 * The private one casts them into the superclass in the order its constructor wants, keeps the
 * ScrollView, tags the root and requests a rebind. No variables or observed fields exist, so a
 * binding pass only zeroes mDirtyFlags.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class SettingsPageBinding extends SettingsBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table, 1 to 13, with slot 0 left for the root. R.id.editext is slot 5, the only
     * view cast to EditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_cmd_line, 1);
        sViewsWithIds.put(R.id.cmd_input_ly, 2);
        sViewsWithIds.put(R.id.cmd_input_tv, 3);
        sViewsWithIds.put(R.id.cancleImg, 4);
        sViewsWithIds.put(R.id.editext, 5);
        sViewsWithIds.put(R.id.choseLightLy, 6);
        sViewsWithIds.put(R.id.tag12, 7);
        sViewsWithIds.put(R.id.ballOne, 8);
        sViewsWithIds.put(R.id.ballTwo, 9);
        sViewsWithIds.put(R.id.arrowImg, 10);
        sViewsWithIds.put(R.id.tag11, 11);
        sViewsWithIds.put(R.id.shakeCb, 12);
        sViewsWithIds.put(R.id.saveBtn, 13);
    }
    // views
    private final ScrollView mScrollView;
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Fourteen slots: thirteen ids plus the root.
     */
    public SettingsPageBinding(DataBindingComponent bindingComponent, 
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, 
        sIncludes, sViewsWithIds));
    }
    private SettingsPageBinding(DataBindingComponent bindingComponent, 
    View root, Object[] bindings) {
        // Order traced: 10 backButton, 8 saveButton, 9 clearButton, 4 helpButton, 6 accountRow, 2
        // passwordRow, 3 accountLabel, 5 inputField, 1 labelView, 13 hintView, 12 switchButton, 11
        // infoView, 7 footerView. Any view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (ToggleButton) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
        );
        // Slot 0 is the ScrollView root.
        this.mScrollView = (ScrollView) bindings[0];
        // The ScrollView root's tag is cleared so setRootTag(root) can store this binding.
        this.mScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * No observed fields (count 0), so no change is reported for any id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * Only resets the flag, under the lock shared with invalidateAll; the thirteen views keep
     * their inflated state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }
    /**
     * True while the flag is nonzero, which covers -1 at construction and 1 after invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Requests a full rebind; hasPendingBindings() is true until executeBindings() runs.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every variableId is accepted and its value thrown away.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
