/*
 * Stores one product's total step count in AppDataCache under its MAC address, then refreshes the
 * owning activity's adapter so the list redraws. The product and activity are read from the
 * ProdResultCallback that created it.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.AppDataCache;

class TotalStepUpdater implements Runnable {

    final int totalStep;
    final ProdResultCallback owner;

    TotalStepUpdater(ProdResultCallback owner, int totalStep) {
        this.owner = owner;
        this.totalStep = totalStep;
    }

    @Override
    public void run() {
        LogUtils.a("foreach query totalStep = " + totalStep + " userProd.name " + owner.prod.name);
        AppDataCache.saveStepNum(owner.activity, owner.prod.macAddress,totalStep);
        owner.activity.adapter.notifyDataSetChanged();
    }
}
