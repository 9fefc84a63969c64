/*
 * Turns an inflated view tree into an IconGridBinding. The static table places 18 view ids in
 * slots 1 to 18, mapBindings collects them with the top ScrollView in slot 0, and the private
 * constructor forwards them to the superclass in its parameter order. With no variables in the
 * layout, the binding lifecycle reduces to setting, reporting and clearing one dirty flag.
 */
package com.evvitix.android.databinding;

import android.view.View;
import com.evvitix.android.R;

public class IconGridBindingImpl extends IconGridBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry ties a view id to the array index the constructor reads. The text ids tv1 to tv6
     * map to label fields whose names do not follow their numbers.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_top, 1);
        sViewsWithIds.put(R.id.badge_one, 2);
        sViewsWithIds.put(R.id.badge_three, 3);
        sViewsWithIds.put(R.id.badge_two, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.phoneLy, 7);
        sViewsWithIds.put(R.id.phoneBg, 8);
        sViewsWithIds.put(R.id.phoneMask, 9);
        sViewsWithIds.put(R.id.phoneImg, 10);
        sViewsWithIds.put(R.id.tv3, 11);
        sViewsWithIds.put(R.id.tv4, 12);
        sViewsWithIds.put(R.id.sosLy, 13);
        sViewsWithIds.put(R.id.badge_four, 14);
        sViewsWithIds.put(R.id.badge_five, 15);
        sViewsWithIds.put(R.id.sosImg, 16);
        sViewsWithIds.put(R.id.tv5, 17);
        sViewsWithIds.put(R.id.tv6, 18);
    }
    private final android.widget.ScrollView rootScrollView;

    public IconGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is one more than the highest slot, 18, and must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IconGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: tv1 in slot 5 is stored as labelFive and tv3 in slot 11 as labelOne.
        // phoneLy in slot 7 becomes cardMiddle, and phoneBg in slot 8 becomes badgeSix.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The top element must be a ScrollView for this cast to succeed; otherwise construction
        // throws ClassCastException.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit used by this binding and asks for a rebind. Calling it
                // repeatedly just rewrites the same value.
                dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyBits;
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            dirtyBits = 0;
        }
    }
    // dirty flag
    private  long dirtyBits = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }
}
