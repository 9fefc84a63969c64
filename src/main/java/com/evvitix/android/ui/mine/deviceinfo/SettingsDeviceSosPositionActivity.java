/*
 * Shows one device's location on an AMap map as a marker with a small circle, and lets the user
 * ask a connected device for its position. The device comes from the "userProd" intent extra, and
 * its Bluetooth client is looked up by MAC address. A missing or disconnected client selects the
 * offline view, which labels the stored coordinates with their age. When the device is connected,
 * the stored coordinates are drawn and LocationManager is started; each onLocation result then
 * replaces the drawing through showLocation. The MapView is given the activity's create, resume,
 * pause, destroy and save-state calls, as the map view requires.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bluetooth.command.Command;
import bluetooth.command.ExtendedCommand;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.location.LocationCallback;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.GsonUtils;

public class SettingsDeviceSosPositionActivity extends BaseActivity implements LocationCallback {

    private MapView mapView = null;
    private AMap map;
    private UserProd device;
    private BleDeviceClient bleDevice;
    private TextView addressView;
    private TextView statusView;

    /**
     * ARGB colours with alpha byte 0x19 (25 of 255, about 10 percent opaque). The connected circle
     * uses fillColor for both fill and stroke, and the offline circle uses strokeColor for both.
     */
    final int fillColor = 0x19FF4351;
    final int strokeColor = 0x199A9A9A;

    /**
     * Circle radius in metres, as AMap's CircleOptions reads it.
     */
    final int radius = 20;

    // the circle is drawn slightly north of the marker
    final double offsetDegrees = 0.00002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_settings_device_sos_position, R.string.title_device_sos);

        // getExtras() must be non-null and hold a UserProd under "userProd". The client lookup may
        // return null, which updateMap treats as disconnected.
        device = (UserProd) getIntent().getExtras().getSerializable("userProd");
        bleDevice = WenBluetoothManager.getInstance().getClientByAddress(device.macAddress);

        initMap(savedInstanceState);
    }


    /**
     * Chooses between the connected and offline drawing from the Bluetooth client's state at the
     * moment of the call; it runs once, from initMap.
     */
    private void updateMap() {
        if (map != null) {
            map.getUiSettings().setZoomControlsEnabled(false);
        }

        if (bleDevice != null && bleDevice.isConnected()) {
            findViewById(R.id.btn_location).setVisibility(View.VISIBLE);
            // A fix needs both strings non-empty and both parsed values non-zero, so a coordinate
            // of exactly 0 on either axis counts as no fix. Non-numeric text makes parseDouble
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(device.longitude) && !TextUtils.isEmpty(device.latitude) &&
                    Double.compare(Double.parseDouble(device.longitude), 0) != 0 && Double.compare(Double.parseDouble(device.latitude), 0) != 0) {
                statusView.setText(R.string.device_location_bluetooth);

                mapView.setVisibility(View.VISIBLE);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(Double.parseDouble(device.latitude), Double.parseDouble(device.longitude)));
                markerOptions.visible(true);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.onland)));

                CircleOptions circleOptions = new CircleOptions();
                // The offset adds 0.00002 degrees of latitude, about 2.2 m at roughly 111 km per
                // degree, so the circle's centre sits just north of the marker point.
                circleOptions.center(new LatLng(Double.parseDouble(device.latitude) + offsetDegrees, Double.parseDouble(device.longitude))).
                        radius(radius).fillColor(fillColor).strokeColor(fillColor).strokeWidth(2);

                // Clearing first removes the previous marker and circle, so only the current pair
                // is shown.
                map.clear();

                map.addCircle(circleOptions);
                map.addMarker(markerOptions);

                LatLng center = new LatLng(Double.parseDouble(device.latitude) + offsetDegrees, Double.parseDouble(device.longitude));
                // Zoom 18, tilt 30 degrees and bearing 0, centred on the offset point rather than
                // on the marker itself.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 18, 30, 0));
                map.moveCamera(cameraUpdate);
                map.moveCamera(CameraUpdateFactory.changeLatLng(center));

            }

            // Started whenever the device is connected, even when no stored fix was drawn.
            registerLocationListener();

        } else {
            findViewById(R.id.btn_location).setVisibility(View.GONE);

            if (!TextUtils.isEmpty(device.longitude) && !TextUtils.isEmpty(device.latitude) &&
                    Double.compare(Double.parseDouble(device.longitude), 0) != 0 && Double.compare(Double.parseDouble(device.latitude), 0) != 0) {
                // Age of the stored fix in milliseconds. A stored time ahead of the clock gives a
                // negative delta, which falls through to the minutes branch.
                long delta = System.currentTimeMillis() - device.updateTime;
                // 86,400,000 ms is one day, and older fixes show the full date and time. Integer
                // division truncates the shorter ages: 90 minutes (5,400,000 ms) shows 1 hour, and
                // 45 minutes shows 45 minutes.
                if (delta >= 24 * 60 * 60 * 1000) {
                    statusView.setText(getString(R.string.device_location_last) + new DateUtils("yyyy/MM/dd HH:mm").formatMillis(device.updateTime));
                } else if (delta < 24 * 60 * 60 * 1000 && delta >= 60 * 60 * 1000) {
                    statusView.setText(getString(R.string.device_location_last) + getString(R.string.device_location_hour, (int) (delta / (60 * 60 * 1000))));
                } else {
                    statusView.setText(getString(R.string.device_location_last) + getString(R.string.device_location_min, (int) (delta / (60 * 1000))));
                }

                mapView.setVisibility(View.VISIBLE);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(Double.parseDouble(device.latitude), Double.parseDouble(device.longitude)));
                markerOptions.visible(true);
                // The offline drawing uses the disconnect icon and the grey colour in place of the
                // connected styling.
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.disconnect)));

                CircleOptions circleOptions = new CircleOptions();
                circleOptions.center(new LatLng(Double.parseDouble(device.latitude) + offsetDegrees, Double.parseDouble(device.longitude))).
                        radius(radius).fillColor(strokeColor).strokeWidth(2).strokeColor(strokeColor);

                map.clear();

                map.addCircle(circleOptions);
                map.addMarker(markerOptions);

                LatLng center = new LatLng(Double.parseDouble(device.latitude) + offsetDegrees, Double.parseDouble(device.longitude));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 18, 30, 0));
                map.moveCamera(cameraUpdate);
                map.moveCamera(CameraUpdateFactory.changeLatLng(center));
            }
        }
    }

    /**
     * Passes this activity as both context and callback, so results arrive in onLocation.
     */
    final void registerLocationListener() {
        LocationManager.getInstance().start(this, this);

    }

    /**
     * Order matters here. The text views must be found before updateMap writes statusView, and
     * mapView.onCreate must run before getMap and any drawing.
     */
    private void initMap(Bundle savedInstanceState) {
        setTitleText(device.name);

        // The top-left icon and text are hidden here, though the icon still gets a click listener.
        findViewById(R.id.top_left_iv).setVisibility(View.GONE);
        findViewById(R.id.top_left_tv).setVisibility(View.GONE);

        findViewById(R.id.top_left_iv).setOnClickListener(new SosPositionClickListener(this));
        addressView = findViewById(R.id.tv_sos_address);
        statusView = findViewById(R.id.tv_sos_status);

        mapView = findViewById(R.id.amap_view);
        mapView.setVisibility(View.VISIBLE);
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();

        updateMap();

        findViewById(R.id.btn_location).setOnClickListener(this);
    }

    /**
     * Redraws with the connected styling at the delivered location, replacing whatever updateMap
     * drew.
     */
    private void showLocation(WenLocation location) {
        addressView.setText(location.getAddress());
        statusView.setText(R.string.device_location_bluetooth);

        mapView.setVisibility(View.VISIBLE);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
        markerOptions.visible(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.onland)));

        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(new LatLng(location.getLatitude() + offsetDegrees, location.getLongitude())).
                radius(radius).fillColor(fillColor).strokeColor(fillColor).strokeWidth(2);

        map.clear();

        map.addCircle(circleOptions);
        map.addMarker(markerOptions);
        LatLng center = new LatLng(location.getLatitude() + offsetDegrees, location.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 18, 30, 0));
        map.moveCamera(cameraUpdate);
        map.moveCamera(CameraUpdateFactory.changeLatLng(center));

    }

    @Override
    public void onLocation(WenLocation location) {
        // Locations that arrive while the activity is not resumed are dropped, without touching
        // the views or the progress indicator.
        if (!resumed) {
            return;
        }
        dismissProgress();
        LogUtils.a("onReceiveLocation：" + GsonUtils.toJson(location));

        addressView.setText(location.getAddress());

        showLocation(location);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The location request is a fixed command sent to the client; the button is only made visible
     * in the connected branch of updateMap.
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location:

                ExtendedCommand.Builder builder = new ExtendedCommand.Builder();
                builder.setExtra3(0x0A);
                builder.setTrailingExtras(0xFF, 0x00, 0x00);
                builder.setLength(10);
                DeviceCommandSender.send(bleDevice, new Command[]{builder.build()});

                break;
        }
    }
}
