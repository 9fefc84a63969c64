/*
 * Compares the user's cached products with the Bluetooth manager's live connections and reports
 * the outcome through ConnectListener. It also tests firmware version strings against known model
 * markers. connectProds calls onEmpty when no products are cached and onNoneConnected when none of
 * them is connected. Otherwise it hands each connected device to one shared DeviceVersionCallback,
 * and it never calls onSuccess or onError itself.
 */
package com.evvitix.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.colors.DeviceConstants;

import app.bluetooth.manager.WenBluetoothManager;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class ProdBluetoothHelper {

    /**
     * A static instance standing in for a Kotlin companion object, so callers write
     * ProdBluetoothHelper.Companion.connectProds.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void connectProds(Context context, WenBluetoothManager wenBluetoothManager, final ConnectListener connectListener) {
            ArrayList<UserProd> list = AppDataCache.getUserProdList(context);

            int count = list.size();

            // cCount and nCount are one-element arrays, so the callback that receives them can
            // change their values after this method returns.
            final int[] cCount = new int[]{0};
            // 与回调共享的已连接设备计数
            final Ref.ObjectRef<int[]> nCount = new Ref.ObjectRef<>();
            nCount.element = new int[]{0};
            boolean bIsOverReMac = false;

            if (count > 0) {

                // One callback instance serves all connected devices, and the loop registers it
                // once for each connected device.
                DeviceVersionCallback deviceVersionCallback = new DeviceVersionCallback(cCount, connectListener, wenBluetoothManager, nCount);

                int size = list.size();

                for (int i = 0; i < size; i++) {
                    // Only products that are already connected are touched; unconnected ones are
                    // skipped, not connected here. For example, three cached products with two
                    // connected give nCount 2 and two resumeClient calls.
                    if (wenBluetoothManager.isConnected(list.get(i).macAddress)) {
                        nCount.element[0]++;

                        wenBluetoothManager.addListener(deviceVersionCallback);
                        // resumeClient asks the device for its firmware version.
                        wenBluetoothManager.resumeClient(list.get(i).macAddress);

                        bIsOverReMac = true;
                    }
                }

                if (!bIsOverReMac) {
                    connectListener.onNoneConnected();
                }

            } else {
                connectListener.onEmpty();
            }
        }

        public boolean isNordicW1(String version) {
            if (TextUtils.isEmpty(version)) {
                return false;
            }
            return version.contains(DeviceConstants.modelW1);
        }

        public boolean isNordic(String version) {
            if (TextUtils.isEmpty(version)) {
                return false;
            }
            boolean matches = true;
            // True when the version contains modelWw023, modelB1 or modelW1. A null or empty
            // version returns false.
            if (!version.contains(DeviceConstants.modelWw023)) {
                if (!version.contains(DeviceConstants.modelB1)) {
                    if (!version.contains(DeviceConstants.modelW1)) {
                        matches = false;
                    }
                }
            }
            return matches;
        }


        public boolean isNordicW18OrW19(String version) {
            if (TextUtils.isEmpty(version)) {
                return false;
            }

            boolean matches = true;
            // True when the version contains modelW18 or modelW19, and false for null or empty
            // input.
            if (!version.contains(DeviceConstants.modelW18)) {
                if (!version.contains(DeviceConstants.modelW19)) {
                    matches = false;
                }
            }
            return matches;
        }
    }

    public interface ConnectListener {
        void onSuccess();

        void onEmpty();

        void onError();

        void onNoneConnected();
    }
}
