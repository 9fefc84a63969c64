/*
 * Receives the Ximalaya player SDK's ad status callbacks and ignores nearly all of them. The one
 * exception is onStartPlayAds, which only checks that the ad it is given is not null.
 */
package com.evvitix.android.ui.health.sleep;

import com.ximalaya.ting.android.opensdk.model.advertis.Advertis;
import com.ximalaya.ting.android.opensdk.model.advertis.AdvertisList;
import com.ximalaya.ting.android.opensdk.player.service.IXmAdsStatusListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback except onStartPlayAds has an empty body, so registering this listener does not
 * change how ads or tracks play.
 */
public final class AdsStatusListener implements IXmAdsStatusListener {
    public AdsStatusListener() {
    }

    @Override // com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener
    public void onAdsStartBuffering() {
    }

    @Override // com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener
    public void onAdsStopBuffering() {
    }

    @Override // com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener
    public void onCompletePlayAds() {
    }

    @Override // com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener
    public void onError(int what, int extra) {
    }

    @Override // com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener
    public void onGetAdsInfo(AdvertisList advertisList) {
    }

    @Override // com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener
    public void onStartGetAdsInfo() {
    }

    @Override // com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener
    public void onStartPlayAds(Advertis advertis, int position) {
        // Throws when the ad passed in is null, naming it "ad" in the error; the position argument
        // is not read.
        Intrinsics.checkParameterIsNotNull(advertis, "ad");
    }
}
