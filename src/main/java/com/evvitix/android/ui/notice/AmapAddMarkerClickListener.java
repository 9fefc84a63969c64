/*
 * On a debounced click, places a single location marker at the activity's stored coordinates on
 * the map and schedules a screenshot task one second later.
 */
package com.evvitix.android.ui.notice;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.evvitix.android.R;
import com.evvitix.android.utils.DebouncedClickListener;

/**
 * 高德地图添加标记的点击监听器
 */
class AmapAddMarkerClickListener extends DebouncedClickListener {
    final SendAMapLocationActivity activity;

    AmapAddMarkerClickListener(SendAMapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(activity.latitude, activity.longitude));
        markerOptions.visible(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_location)));
        // Clearing first removes every earlier marker and overlay, so only the new marker is left
        // on the map.
        activity.aMap.clear();
        activity.aMap.addMarker(markerOptions);
        // A Handler built with no arguments posts to the current thread's looper. The 1000 ms
        // delay starts after the marker has been added.
        new Handler().postDelayed(new MapScreenshotTask(this), 1000);
    }
}
