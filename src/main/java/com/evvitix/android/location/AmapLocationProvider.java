/*
 * Gets a single high-accuracy fix from the AMap location SDK and passes it to the listener
 * registered through the base class, converted to a WenLocation. Each start builds a fresh client,
 * and the SDK reports through onLocationChanged. A successful fix goes to notifyListener, which
 * stops the client before calling back.
 */
package com.evvitix.android.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.model.WenLocation;

public class AmapLocationProvider extends BaseLocationProvider implements AMapLocationListener {
    /**
     * Public and null until onStart runs, so onStop must not be called before a start.
     */
    public AMapLocationClient locationClient = null;

    public AmapLocationProvider(Context context) {
        super(context);
    }

    private void initClient() {
        this.locationClient = new AMapLocationClient(this.context);
        this.locationClient.setLocationListener(this::onLocationChanged);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode makes the SDK deliver one result, which fits the one-shot request made by
        // LocationManager.
        mLocationOption.setOnceLocation(true);
        this.locationClient.setLocationOption(mLocationOption);
    }

    @Override
    public void onStart() {
        initClient();
        this.locationClient.startLocation();
    }

    @Override
    public void onStop() {
        this.locationClient.unRegisterLocationListener(this::onLocationChanged);
        if (this.locationClient.isStarted()) {
            this.locationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null result is ignored silently, and a nonzero error code is only logged, so in both
        // cases the manager's timeout produces the answer.
        if (null != location) {
            if (location.getErrorCode() == 0) {
                WenLocation loc = new WenLocation();
                loc.setLongitude(location.getLongitude());
                loc.setLatitude(location.getLatitude());
                loc.setCountry(location.getCountry());
                loc.setProvince(location.getProvince());
                loc.setCity(location.getCity());
                loc.setCitycode(location.getCityCode());
                loc.setDistrict(location.getDistrict());
                // The street and street number go into the township fields, and the AOI name
                // becomes the address.
                loc.setTownship(location.getStreet());
                loc.setTowncode(location.getStreetNum());
                loc.setAddress(location.getAoiName());
                loc.setCreateTime(System.currentTimeMillis());
                // This is 1 when the SDK gives the country as the Chinese word for China and 0
                // otherwise. The mode 1 set next is the same value LocationManager uses to choose
                // this provider.
                loc.setLocationWhere("中国".equalsIgnoreCase(location.getCountry()) ? 1 : 0);
                loc.setLocationMode(1);
                notifyListener(loc);
                return;
            }
            LogUtils.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
        }
    }
}
