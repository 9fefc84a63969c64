package com.evvitix.android.utils;

import android.content.Context;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.colors.Contants;

import app.bluetooth.manager.WenBluetoothManager;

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
            final f.c.b.g_2<int[]> nCount = new f.c.b.g_2<>();
            nCount.a = new int[]{0};
            boolean bIsOverReMac = false;

            if (count > 0) {

                DeviceVersionCallback deviceVersionCallback = new DeviceVersionCallback(cCount, connectListener, wenBluetoothManager, nCount);

                int size = list.size();

                for (int i = 0; i < size; i++) {
                    if (wenBluetoothManager.isConnected(list.get(i).macAddress)) {
                        nCount.a[0]++;

                        wenBluetoothManager.setCallback(deviceVersionCallback);
                        wenBluetoothManager.requestVersion(list.get(i).macAddress);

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
            if (StringUtil.isEmpty(version)) {
                return false;
            }
            String str = Contants.FLAG_NORDIC_W1;
            return f.g.f_2.a(version, str, false, 2, null);
        }

        public boolean isNordic(String version) {
            if (StringUtil.isEmpty(version)) {
                return false;
            }
            String str = Contants.FLAG_NORDIC;

            boolean bool = true;
            if (!f.g.f_2.a(version, str, false, 2, null)) {
                String str1 = Contants.FLAG_NORDIC_B1;
                if (!f.g.f_2.a(version, str1, false, 2, null)) {
                    String str2 = Contants.FLAG_NORDIC_W1;
                    if (!f.g.f_2.a(version, str2, false, 2, null)) {
                        bool = false;
                    }
                }
            }
            return bool;
        }


        public boolean isNordicW18OrW19(String version) {
            if (StringUtil.isEmpty(version)) {
                return false;
            }

            String str = Contants.FLAG_NORDIC_W18;

            boolean bool = true;
            if (!f.g.f_2.a(version, str, false, 2, null)) {
                String str1 = Contants.FLAG_NORDIC_W19;

                if (!f.g.f_2.a(version, str1, false, 2, null)) {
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
