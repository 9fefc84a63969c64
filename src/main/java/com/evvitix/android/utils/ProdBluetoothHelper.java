package com.evvitix.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.colors.DeviceConstants;

import app.bluetooth.manager.WenBluetoothManager;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class ProdBluetoothHelper {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void connectProds(Context context, WenBluetoothManager wenBluetoothManager, final ConnectListener connectListener) {
            ArrayList<UserProd> list = AppDataCache.getUserProdList(context);

            int count = list.size();

            final int[] cCount = new int[]{0};
            // 与回调共享的已连接设备计数
            final Ref.ObjectRef<int[]> nCount = new Ref.ObjectRef<>();
            nCount.element = new int[]{0};
            boolean bIsOverReMac = false;

            if (count > 0) {

                DeviceVersionCallback deviceVersionCallback = new DeviceVersionCallback(cCount, connectListener, wenBluetoothManager, nCount);

                int size = list.size();

                for (int i = 0; i < size; i++) {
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
            String str = DeviceConstants.modelW1;
            return version.contains(str);
        }

        public boolean isNordic(String version) {
            if (TextUtils.isEmpty(version)) {
                return false;
            }
            String str = DeviceConstants.modelWw023;

            boolean bool = true;
            if (!version.contains(str)) {
                String str1 = DeviceConstants.modelB1;
                if (!version.contains(str1)) {
                    String str2 = DeviceConstants.modelW1;
                    if (!version.contains(str2)) {
                        bool = false;
                    }
                }
            }
            return bool;
        }


        public boolean isNordicW18OrW19(String version) {
            if (TextUtils.isEmpty(version)) {
                return false;
            }

            String str = DeviceConstants.modelW18;

            boolean bool = true;
            if (!version.contains(str)) {
                String str1 = DeviceConstants.modelW19;

                if (!version.contains(str1)) {
                    bool = false;
                }
            }
            return bool;
        }
    }

    public interface ConnectListener {
        void onSuccess();

        void onEmpty();

        void onError();

        void onNoneConnected();
    }
}
