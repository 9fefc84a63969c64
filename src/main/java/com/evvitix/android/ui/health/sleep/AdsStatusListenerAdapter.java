/*
 * Implements the player SDK's ad status listener with empty callbacks, so every ad event is
 * received and ignored. The only work done is a not-null check on the ad given to onStartPlayAds.
 */
package com.evvitix.android.ui.health.sleep;

import com.ximalaya.ting.android.opensdk.model.advertis.Advertis;
import com.ximalaya.ting.android.opensdk.model.advertis.AdvertisList;
import com.ximalaya.ting.android.opensdk.player.service.IXmAdsStatusListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdsStatusListenerAdapter implements IXmAdsStatusListener {
    AdsStatusListenerAdapter() {
    }

    public void onAdsStartBuffering() {
    }

    public void onAdsStopBuffering() {
    }

    public void onCompletePlayAds() {
    }

    public void onError(int i, int i2) {
    }

    public void onGetAdsInfo(AdvertisList advertisList) {
    }

    public void onStartGetAdsInfo() {
    }

    public void onStartPlayAds(Advertis advertis, int i) {
        // If the SDK passes a null ad, this throws with the parameter named "ad". Otherwise
        // nothing happens when an ad starts.
        Intrinsics.checkParameterIsNotNull(advertis, "ad");
    }
}
