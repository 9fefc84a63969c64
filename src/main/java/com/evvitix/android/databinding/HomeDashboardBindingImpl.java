/*
 * Wires an inflated dashboard view tree into HomePageBinding. The static table gives 26 view ids
 * slots 1 to 26, mapBindings collects them into a 27-slot array with the top ScrollView in slot 0,
 * and the private constructor passes them to the superclass in its own parameter order. Afterwards
 * the binding carries a single dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view because
 * the layout has no variables.
 */
package com.evvitix.android.databinding;

import android.view.View;
import com.evvitix.android.R;

public class HomeDashboardBindingImpl extends HomePageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here are positions in the array mapBindings returns. They must stay below the
     * 27 given to mapBindings and must match the indices read in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawLy, 1);
        sViewsWithIds.put(R.id.closeImg, 2);
        sViewsWithIds.put(R.id.contentTv, 3);
        sViewsWithIds.put(R.id.subtitle_text_7, 4);
        sViewsWithIds.put(R.id.caption_text_2, 5);
        sViewsWithIds.put(R.id.section_three, 6);
        sViewsWithIds.put(R.id.timeCircle, 7);
        sViewsWithIds.put(R.id.secondary_progress, 8);
        sViewsWithIds.put(R.id.calorieCircle, 9);
        sViewsWithIds.put(R.id.stepTv, 10);
        sViewsWithIds.put(R.id.minuteTv, 11);
        sViewsWithIds.put(R.id.reward_text, 12);
        sViewsWithIds.put(R.id.calorieTv, 13);
        sViewsWithIds.put(R.id.showSourceTv, 14);
        sViewsWithIds.put(R.id.panel_two, 15);
        sViewsWithIds.put(R.id.strip_two, 16);
        sViewsWithIds.put(R.id.bounty_game, 17);
        sViewsWithIds.put(R.id.challengeLy, 18);
        sViewsWithIds.put(R.id.strip_one, 19);
        sViewsWithIds.put(R.id.date_text, 20);
        sViewsWithIds.put(R.id.challengeDetailLy, 21);
        sViewsWithIds.put(R.id.bottom_layout_3, 22);
        sViewsWithIds.put(R.id.info_text_2, 23);
        sViewsWithIds.put(R.id.todayTv, 24);
        sViewsWithIds.put(R.id.webview, 25);
        sViewsWithIds.put(R.id.shareTv, 26);
    }

    public HomeDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HomeDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters, so slots are read out of sequence. For
        // example, calorieCircle in slot 9 is the first argument, and slot 0, the root ScrollView,
        // is passed twenty-first rather than kept in a field of this class.
        super(bindingComponent, root, 0
            , (com.evvitix.android.widget.CircleProgressView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.evvitix.android.widget.CircleProgressView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.evvitix.android.widget.custom.view.ItemMainBountyGame) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (com.evvitix.android.ui.health.sport.motionstep.RaiseNumberAnimTextView) bindings[10]
            , (com.evvitix.android.widget.CircleProgressView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.webkit.WebView) bindings[25]
            );
        // scrollContent is inherited from HomePageBinding, since this class declares no root field
        // of its own. Its tag is cleared before setRootTag records the binding on root.
        scrollContent.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set dirtyBits to all ones. This call replaces
        // that with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the instance lock shared with hasPendingBindings and
                // executeBindings, so a reader never sees a half-written long. requestRebind is
                // called outside the lock.
                dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flag; with no
            // variables, nothing else sets it.
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the superclass was given a local field count of 0), so no field
        // change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyBits;
            // Takes and zeroes the flag in one locked step. The layout binds no expressions, so no
            // view is changed here, and a run only turns hasPendingBindings false.
            dirtyBits = 0;
        }
    }
    // dirty flag
    private  long dirtyBits = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
