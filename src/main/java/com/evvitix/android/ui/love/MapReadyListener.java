/*
 * Configures the Google map once it is ready. The stored location is parsed, converted with
 * bd09ToGcj02 and used to center a fixed, non-interactive view at zoom 17, after which the
 * fragment sets up the map view, markers and info text. The map is stored on the fragment first,
 * so the helpers called afterwards can reach it.
 */
package com.evvitix.android.ui.love;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.evvitix.android.model.LoveLocationBean;
import com.evvitix.android.utils.CoordinateConverter;
import com.evvitix.android.utils.LatLng2;

final class MapReadyListener implements OnMapReadyCallback {
    final LoveFragment fragment;
    final LoveLocationBean locationBean;

    MapReadyListener(LoveFragment loveFragment, LoveLocationBean locationBean) {
        this.fragment = loveFragment;
        this.locationBean = locationBean;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        LogUtils.d("LoveTalkTAG", "onMapReady");
        double latitude = LoveFragment.Companion.parseCoordinate(this.locationBean.getLatitude());
        // Latitude and longitude are parsed separately with parseCoordinate and then converted
        // together, so the returned point carries both converted values.
        LatLng2 point = CoordinateConverter.bd09ToGcj02(latitude, LoveFragment.Companion.parseCoordinate(this.locationBean.getLongitude()));
        LoveFragment.setGoogleMap(this.fragment, googleMap);
        // getGoogleMap reads back the instance just stored, so the settings below apply to the map
        // the fragment holds.
        GoogleMap map = LoveFragment.getGoogleMap(this.fragment);
        map.getUiSettings().setCompassEnabled(false);
        map.setMyLocationEnabled(false);
        // With scroll, zoom and rotate gestures all off, the view stays on the position that
        // moveCamera sets below.
        map.getUiSettings().setScrollGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 17.0f));
        this.fragment.setupMapView();
        LoveFragment.updateMapMarkers(this.fragment);
        LoveFragment.updateMapInfo(this.fragment);
    }
}
