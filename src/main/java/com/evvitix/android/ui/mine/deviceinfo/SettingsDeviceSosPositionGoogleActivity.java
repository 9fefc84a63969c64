/*
 * Draws one device's location on a Google map as a marker with a circle, and can send a location
 * request to a connected device. The device comes from the "userProd" extra, and its Bluetooth
 * client is looked up by its MAC address. A null or disconnected client selects the offline view,
 * labelled with the age of the fix. initMap only requests the map asynchronously through
 * MapReadyCallback. googleMap is not assigned by any method of this class and updateMap is not
 * called from it; both have package access. Lifecycle and save-state calls are forwarded to the
 * MapView.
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

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.location.LocationCallback;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.GsonUtils;

public class SettingsDeviceSosPositionGoogleActivity extends BaseActivity implements LocationCallback {

    private MapView mapView;
    /**
     * Read by every drawing method, so any drawing must wait until something outside this class
     * has assigned the map.
     */
    GoogleMap googleMap;
    private UserProd device;
    private BleDeviceClient bleDevice;
    private TextView addressView;
    private TextView statusView;

    /**
     * ARGB colours with a low alpha byte. fillColor styles the connected circle, and strokeColor
     * fills and strokes the offline one.
     */
    final int fillColor = 0x19FF4351;
    final int strokeColor = 0x199A9A9A;

    /**
     * Radius in metres, as Google's CircleOptions reads it. The circle shares the marker's centre
     * here, with no northward offset.
     */
    final int radius = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_settings_device_sos_position, R.string.title_device_sos);

        // getExtras() must be non-null and hold a UserProd under "userProd". A null client from
        // the lookup is treated as disconnected.
        device = (UserProd) getIntent().getExtras().getSerializable("userProd");
        bleDevice = WenBluetoothManager.getInstance().getClientByAddress(device.macAddress);

        initMap(savedInstanceState);
    }


    /**
     * Dereferences googleMap, so it can only run once the map has been delivered.
     */
    final void updateMap() {
        if (bleDevice != null && bleDevice.isConnected()) {

            findViewById(R.id.btn_location).setVisibility(View.VISIBLE);

            // The emptiness and zero checks are split here, so the location listener starts
            // whenever both strings are non-empty, even if a coordinate parses to 0.
            if (!TextUtils.isEmpty(device.longitude) && !TextUtils.isEmpty(device.latitude)) {
                // A parsed value of exactly 0 on either axis skips the drawing. Non-numeric text
                // makes parseDouble throw.
                if (Double.compare(Double.parseDouble(device.longitude), 0) != 0 && Double.compare(Double.parseDouble(device.latitude), 0) != 0) {
                    statusView.setText(R.string.device_location_bluetooth);

                    mapView.setVisibility(View.VISIBLE);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(Double.parseDouble(device.latitude), Double.parseDouble(device.longitude)));
                    markerOptions.visible(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.onland)));

                    CircleOptions circleOptions = new CircleOptions();
                    circleOptions.center(new LatLng(Double.parseDouble(device.latitude), Double.parseDouble(device.longitude))).
                            radius(radius).fillColor(fillColor).strokeColor(fillColor).strokeWidth(2);

                    // Clearing first keeps only the latest marker and circle on the map.
                    googleMap.clear();

                    googleMap.addMarker(markerOptions);
                    googleMap.addCircle(circleOptions);

                    // Zoom 16, centred on the marker itself.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(device.latitude), Double.parseDouble(device.longitude)), 16));
                }

                registerLocationListener();
            }

        } else {
            findViewById(R.id.btn_location).setVisibility(View.GONE);

            if (!TextUtils.isEmpty(device.longitude) && !TextUtils.isEmpty(device.latitude) &&
                    Double.compare(Double.parseDouble(device.longitude), 0) != 0 && Double.compare(Double.parseDouble(device.latitude), 0) != 0) {
                // Age of the stored fix in milliseconds. One day or more shows the date; one hour
                // up to a day shows whole hours (150 minutes gives 2); anything shorter shows
                // whole minutes.
                long delta = System.currentTimeMillis() - device.updateTime;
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
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.disconnect)));

                CircleOptions circleOptions = new CircleOptions();
                circleOptions.center(new LatLng(Double.parseDouble(device.latitude), Double.parseDouble(device.longitude))).
                        radius(radius).fillColor(strokeColor).strokeColor(strokeColor).strokeWidth(2);

                googleMap.clear();

                googleMap.addMarker(markerOptions);
                googleMap.addCircle(circleOptions);

                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(device.latitude), Double.parseDouble(device.longitude)), 16));
            }
        }
    }

    final void registerLocationListener() {
        LocationManager.getInstance().start(this, this);

    }

    /**
     * The text views are found before the map is requested, so they exist before any drawing
     * writes statusView; mapView.onCreate must come before getMapAsync.
     */
    private void initMap(Bundle savedInstanceState) {
        setTitleText(device.name);

        // Here the top-left icon and text are shown, and the icon gets its click listener.
        findViewById(R.id.top_left_iv).setVisibility(View.VISIBLE);
        findViewById(R.id.top_left_tv).setVisibility(View.VISIBLE);

        findViewById(R.id.top_left_iv).setOnClickListener(new SosGoogleClickListener(this));
        addressView = findViewById(R.id.tv_sos_address);
        statusView = findViewById(R.id.tv_sos_status);

        mapView = findViewById(R.id.gmp_view);
        mapView.setVisibility(View.VISIBLE);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new MapReadyCallback(this));

        findViewById(R.id.btn_location).setOnClickListener(this);
    }

    /**
     * Redraws with the connected icon and colours at the delivered location, replacing any earlier
     * drawing.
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
        circleOptions.center(new LatLng(location.getLatitude(), location.getLongitude())).
                radius(radius).fillColor(fillColor).strokeColor(fillColor).strokeWidth(2);

        googleMap.clear();

        googleMap.addMarker(markerOptions);
        googleMap.addCircle(circleOptions);

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
    }

    /**
     * Every delivered location is handled whatever the lifecycle state, so the views are updated
     * even while the activity is paused.
     */
    @Override
    public void onLocation(WenLocation location) {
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
     * Sends a fixed command to bleDevice. The button is visible only when updateMap finds the
     * client connected.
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
