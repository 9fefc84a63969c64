/*
 * Maps a 39-slot view tree, which contains three included layouts, onto the thirty-seven arguments
 * of FragmentSleepBinding, and keeps dirty state in step with the three nested bindings. The
 * public constructor builds the slot array from includes and sViewsWithIds. The private
 * constructor casts each slot into the parent's argument order. Each nested binding is observed as
 * local field 0, 1 or 2, and a change reported by one of them sets its own bit in mDirtyFlags.
 * hasPendingBindings checks this binding's flags and then each nested binding. executeBindings
 * clears the flags and runs the three nested bindings in a fixed order.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class FragmentSleepDetailBinding extends FragmentSleepBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 39 must equal the count given to mapBindings. Slot 0 is the root, slot 1 is the
        // LinearLayout that holds the includes, slots 2 to 4 are the included layouts, and slots 5
        // to 38 are the id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(39);
        // The first argument, 1, says the includes sit inside the slot-1 view. The three arrays
        // are matched by index. For example, the first entry is layout_empty_sleep_record, goes to
        // slot 2, and reaches the parent as emptyRecordLayout.
        includes.setIncludes(1
            , new String[] {"layout_empty_sleep_record", "layout_sleep_have_data", "layout_sleep_situation"}
            , new int[] {2,3,4}
            , new int[] {R.layout.layout_empty_sleep_record,
                R.layout.layout_sleep_have_data,
                R.layout.layout_sleep_situation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.third_label, 6);
        sViewsWithIds.put(R.id.toTimeTv, 7);
        sViewsWithIds.put(R.id.sleepMsgLy, 8);
        sViewsWithIds.put(R.id.content_layout_4, 9);
        sViewsWithIds.put(R.id.score_text, 10);
        sViewsWithIds.put(R.id.minuteTv, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        // This id is taken from butterknife's R class rather than the app's R class, but it is
        // still just a key for slot 13. The private constructor passes slot 13 as dividerView.
        sViewsWithIds.put(butterknife.R.id.line1, 13);
        sViewsWithIds.put(R.id.footer_layout_8, 14);
        sViewsWithIds.put(R.id.sleep_duration_bar, 15);
        sViewsWithIds.put(R.id.sleep_duration_summary, 16);
        sViewsWithIds.put(R.id.awakeSleepView, 17);
        sViewsWithIds.put(R.id.snapLLy, 18);
        sViewsWithIds.put(R.id.tagimg1, 19);
        sViewsWithIds.put(R.id.smellLy, 20);
        sViewsWithIds.put(R.id.tagimg2, 21);
        sViewsWithIds.put(R.id.header_layout_7, 22);
        sViewsWithIds.put(R.id.date_text, 23);
        sViewsWithIds.put(R.id.snapLy, 24);
        sViewsWithIds.put(R.id.stage_text, 25);
        sViewsWithIds.put(R.id.sleepCountLy, 26);
        sViewsWithIds.put(R.id.info_text_2, 27);
        sViewsWithIds.put(R.id.todayTv, 28);
        sViewsWithIds.put(R.id.webview, 29);
        sViewsWithIds.put(R.id.shareTv, 30);
        sViewsWithIds.put(R.id.sleepBtn, 31);
        sViewsWithIds.put(R.id.startSleepImg, 32);
        sViewsWithIds.put(R.id.btnContent, 33);
        sViewsWithIds.put(R.id.btnDescTv, 34);
        sViewsWithIds.put(R.id.sleepShadowBtn, 35);
        sViewsWithIds.put(R.id.startSleepShadowImg, 36);
        sViewsWithIds.put(R.id.btnShadowContent, 37);
        sViewsWithIds.put(R.id.btnShadowDescTv, 38);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentSleepDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same count of 39 slots that sized the includes table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, includes, sViewsWithIds));
    }
    private FragmentSleepDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, the three nested bindings that onFieldChange
        // handles as ids 0 to 2. Arguments follow the parent's order, not slot order. Slot 17
        // becomes sleepDurationChart, slot 2 becomes emptyRecordLayout, and slot 29 becomes
        // webView.
        super(bindingComponent, root, 3
            , (com.evvitix.android.widget.custom.view.SleepDurationView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (com.evvitix.android.widget.custom.view.SleepDurationView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (com.evvitix.android.widget.custom.view.SleepDurationView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (StatsCardBinding) bindings[2]
            , (AbstractSleepStatusBinding) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[35]
            , (AbstractLinearBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.webkit.WebView) bindings[29]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags on the root and on the include holder are cleared once mapping has read them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This first invalidation also invalidates the three nested bindings, so all four layouts
        // bind on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is flag 3 in the map below, a general invalidation. Bits 0 to 2 stay
                // reserved for changes reported by the nested bindings.
                mDirtyFlags = 0x8L;
        }
        // Each nested binding is invalidated as well. Its own rebind request is routed here
        // through the containment link set up in the parent constructor.
        emptyRecordLayout.invalidateAll();
        haveDataLayout.invalidateAll();
        situationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any nested binding has work pending. The checks
        // run in field order and stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyRecordLayout.hasPendingBindings()) {
            return true;
        }
        if (haveDataLayout.hasPendingBindings()) {
            return true;
        }
        if (situationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 select the empty-record, have-data and situation bindings.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyRecord((StatsCardBinding) object, fieldId);
            case 1 :
                return onChangeHaveData((AbstractSleepStatusBinding) object, fieldId);
            case 2 :
                return onChangeSituation((AbstractLinearBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the library's id for "all properties changed", is handled. It sets bit 0
     * (0x1L) and returns true so the caller schedules a rebind, while every other field id returns
     * false.
     */
    private boolean onChangeEmptyRecord(StatsCardBinding EmptyRecord, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1 << 0;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2L) under the same rule as the empty-record handler.
     */
    private boolean onChangeHaveData(AbstractSleepStatusBinding HaveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1 << 1;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4L). For example, a change from the situation binding on a clean binding
     * leaves mDirtyFlags at 0x4, so hasPendingBindings returns true.
     */
    private boolean onChangeSituation(AbstractLinearBinding Situation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1 << 2;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a change reported during
            // execution is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested bindings are executed in a fixed order: empty record, then have-data, then
        // situation.
        executeBindingsOn(emptyRecordLayout);
        executeBindingsOn(haveDataLayout);
        executeBindingsOn(situationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyRecord
        flag 1 (0x2L): haveData
        flag 2 (0x4L): situation
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and returns true without storing a value.
        boolean variableSet = true;
        return variableSet;
    }
}
