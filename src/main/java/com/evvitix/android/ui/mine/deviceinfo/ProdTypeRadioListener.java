/*
 * Maps the checked radio id to a product type code and asks the activity to update the product
 * with it.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.widget.RadioGroup;

import com.evvitix.android.R;

/**
 * A product type picked in the radio group is sent to the server at once: watch 1, band 2,
 * jewellery 3, helmet 4.
 */
class ProdTypeRadioListener implements RadioGroup.OnCheckedChangeListener {
    final DeviceInfoSetActivity activity;

    ProdTypeRadioListener(DeviceInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id gives 0, which is never sent.
        int type = checkedId == R.id.prod_type_watch ? 1 : checkedId == R.id.prod_type_band ? 2
                : checkedId == R.id.prod_type_fitting ? 3 : checkedId == R.id.prod_type_helmet ? 4 : 0;
        // Checking the type the product already has sends nothing, so only a real change reaches
        // the server.
        if (type != 0 && type != activity.userProd.prodType) {
            activity.updateProdType(type);
        }
    }
}
