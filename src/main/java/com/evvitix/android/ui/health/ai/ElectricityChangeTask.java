/*
 * Runnable that carries one battery reading: it logs the value, writes it into the fragment's
 * device info, then calls updatePower, so the stored value is in place before updatePower is
 * called.
 */
package com.evvitix.android.ui.health.ai;

import com.blankj.utilcode.util.LogUtils;

final class ElectricityChangeTask implements Runnable {
    final JewelryFragment fragment;
    final int electricity;

    ElectricityChangeTask(JewelryFragment fragment, int electricity) {
        this.fragment = fragment;
        this.electricity = electricity;
    }

    @Override
    public final void run() {
        LogUtils.d("rogue", "electricity change = " + this.electricity);
        fragment.getDeviceShowInfo().electricity = this.electricity;
        fragment.updatePower();
    }
}
