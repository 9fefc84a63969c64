/*
 * Starts the jewel exchange on a debounced click, passing the current quantity from the shared
 * counter and the spec and value ids currently selected on the activity.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Ref.IntRef;

public final class BuyClickListener extends DebouncedClickListener {
    final GoodDetailActivity activity;
    final IntRef counter;

    BuyClickListener(GoodDetailActivity activity, IntRef counter) {
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    protected void onSafeClick(View view) {
        // Goes ahead when the good has no SKU, or has one and a SKU is selected; otherwise a toast
        // asks the user to pick a spec.
        if (!GoodDetailActivity.hasSku(activity)
                || GoodDetailActivity.hasSku(activity) && GoodDetailActivity.isSkuSelected(activity)) {
            GoodDetailActivity.exchangeJewel(activity, counter.element,
                    GoodDetailActivity.getSelectedSpecId(activity), GoodDetailActivity.getSelectedValueId(activity));
        } else {
            activity.showToastMessage("请选择规格");
        }
    }
}
