/*
 * When a device page becomes selected, asks that device's Bluetooth client for its battery level,
 * reading the pages and the manager through AiFragment's accessors.
 */
package com.evvitix.android.ui.health.ai;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

public final class AiPageChangeListener implements ViewPager.OnPageChangeListener {
    final AiFragment fragment;

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Does nothing while the host is paused or has no pages. Pages at other indexes are skipped,
     * so only a JewelryFragment at the selected index is queried; selecting the add-device page
     * queries nothing.
     */
    public void onPageSelected(int position) {
        if (fragment.getFragments().size() <= 0 || !fragment.isShowing()) {
            return ;
        }

        int size = fragment.getFragments().size();
        for (int i = 0; i < size; i++) {
            Fragment page = fragment.getFragments().get(i);
            // Only the selected device page is checked; its battery is queried when it is selected
            if ((page instanceof JewelryFragment)) {
                if (i != position) {
                    continue;
                }
                BleDeviceClient client = null;
                WenBluetoothManager bluetoothManager = fragment.getBluetoothManager();
                if (bluetoothManager != null) {
                    String macAddress = ((JewelryFragment) page).getDeviceShowInfo().macAddress;
                    client = bluetoothManager.getClientByAddress(macAddress);
                }

                if (client != null) {
                    client.queryElectricity();
                }
                break;
            }
        }

    }

    public void onPageScrollStateChanged(int state) {
    }

    AiPageChangeListener(AiFragment fragment) {
        this.fragment = fragment;
    }
}
