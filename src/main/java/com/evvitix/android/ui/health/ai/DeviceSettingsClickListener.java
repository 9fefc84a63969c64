/*
 * Debounced click handler on a JewelryFragment that looks up the cached UserProd list for the
 * fragment's device MAC. It opens SettingsDeviceActivity and passes the matching product as the
 * serializable extra "userProd".
 */
package com.evvitix.android.ui.health.ai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.mine.deviceinfo.SettingsDeviceActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSettingsClickListener extends DebouncedClickListener {
        final JewelryFragment fragment;

        DeviceSettingsClickListener(JewelryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected void onSafeClick(View v) {
            FragmentActivity hostActivity = fragment.getActivity();
            // The fragment must be attached; a detached fragment throws NullPointerException
            // before the cache is read.
            if (hostActivity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The loop has no break, so duplicate entries with the same MAC each start their own
            // SettingsDeviceActivity, and no match starts nothing.
            for (UserProd userProd : AppDataCache.getUserProdList(hostActivity)) {
                if (Intrinsics.areEqual(fragment.getDeviceShowInfo().macAddress, userProd.macAddress)) {
                    Bundle userProdBundle = new Bundle();
                    userProdBundle.putSerializable("userProd", userProd);
                    FragmentActivity activity1 = fragment.getActivity();
                    if (activity1 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intent deviceIntent = new Intent(activity1, SettingsDeviceActivity.class);
                    deviceIntent.putExtras(userProdBundle);

                    fragment.startActivity(deviceIntent);
                }
            }
        }


    }
