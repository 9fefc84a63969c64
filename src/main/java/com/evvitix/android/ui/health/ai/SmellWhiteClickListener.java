/*
 * On a tap, opens SmellWhiteActivity for the first cached product whose blackOrWhiteDevice is
 * exactly "white", passing its MAC address; otherwise it opens the screen with an empty address.
 */
package com.evvitix.android.ui.health.ai;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;

import java.util.ArrayList;
import java.util.Iterator;

final class SmellWhiteClickListener implements View.OnClickListener {

    final AiFragment fragment;

    @Override
    public final void onClick(View view) {
        ArrayList userProdList = AppDataCache.getUserProdList(fragment.getHostContext());
        // Stays true until a white product starts the screen, so at most one start happens per
        // tap.
        boolean withOutSN = true;
        Iterator iterator = userProdList.iterator();
        while (iterator.hasNext()) {
            UserProd userPod = (UserProd) iterator.next();
            String blackOrWhiteDevice = userPod.blackOrWhiteDevice;
            // A null, empty or any other value is skipped; String.equals is case-sensitive, so
            // "White" does not match.
            if (TextUtils.isEmpty(blackOrWhiteDevice) || !blackOrWhiteDevice.equals("white")) {
                continue;
            }
            SmellWhiteActivity.Companion companion = SmellWhiteActivity.Companion;
            FragmentActivity activity = fragment.getActivity();
            // Throws NullPointerException if the host is no longer attached to an activity.
            if (activity == null) {
                throw new NullPointerException();
            }
            String macAddress = userPod.macAddress;
            companion.start(activity, macAddress);
            withOutSN = false;
            break;
        }
        // Covers an empty product list as well as a list with no white device.
        if (withOutSN) {
            SmellWhiteActivity.Companion companion = SmellWhiteActivity.Companion;
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                throw new NullPointerException();
            }
            companion.start(activity, "");
        }
    }

    SmellWhiteClickListener(AiFragment fragment) {
        this.fragment = fragment;
    }
}
