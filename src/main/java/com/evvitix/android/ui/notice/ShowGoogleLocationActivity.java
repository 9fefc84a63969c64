/*
 * Shows a received location on a Google map. initViews reads the intent's latitude, longitude and
 * desc, passes the coordinates through CoordinateConverter2.bd09ToGcj02 and stores the converted
 * pair back in the fields. It also fills the title texts, wires the operation window and the three
 * icons, and requests the map. onMapReady keeps the map and places the marker at the stored pair,
 * with the camera at zoom 16. Fixes from LocationManager, started by initLocation, replace that
 * marker with one at the device position, because addMarker clears the map each time.
 */
package com.evvitix.android.ui.notice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evvitix.android.R;
import com.evvitix.android.databinding.ThreeImageBinding;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.location.LocationCallback;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.CoordinateConverter2;
import com.evvitix.android.utils.common.lang.text.StringUtils;
import com.evvitix.android.widget.custom.OperationWindow;

public class ShowGoogleLocationActivity extends AndiosBaseActivity<ThreeImageBinding> implements LocationCallback, OnMapReadyCallback {

    double latitude;
    double longitude;

    String desc = "";//地址描述
    OperationWindow operationWindow;


    /**
     * Starts LocationManager with this activity as callback, so fixes arrive in onLocation.
     */
    final void initLocation() {
        LocationManager.getInstance().start(this, this);
    }

    private void addMarker(double latitude, double longitude) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(latitude, longitude));
        options.draggable(true);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.holding_book);
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        // clear removes every overlay, so only one marker is on the map after each call.
        googleMap.clear();
        googleMap.addMarker(options);
    }

    /**
     * The same four permissions as in SendGoogleLocationActivity; the two state permissions are
     * granted at install.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
    };

    @SuppressLint("WrongConstant")
    boolean hasMissingPermission(String[] requiredPermissions) {
        // Below Android 6.0 permissions are granted at install, so nothing counts as missing; from
        // 6.0 on, any single denied permission makes the result true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        boolean missing = false;
        for (String requiredPermission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, requiredPermission) != PackageManager.PERMISSION_GRANTED) {
                missing = true;
            }
        }
        return missing;
    }

    private GoogleMap googleMap;

    private void moveToLocation(double latitude, double longitude) {
        addMarker(latitude, longitude);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16);
        googleMap.moveCamera(cameraUpdate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_google_location;
    }

    @Override
    public void initViews() {
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(this::onMapReady);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        double[] gg = CoordinateConverter2.bd09ToGcj02(latitude, longitude);
        // Because the fields are overwritten, onMapReady and SafeClickListener work with the
        // converted pair rather than the raw intent values.
        latitude = gg[0];
        longitude = gg[1];

        String description = getIntent().getStringExtra("desc");
        if (description != null && !StringUtils.isEmpty(description)) {
            // For example, A-B gives subtitle A, title B and desc A; any other number of parts,
            // such as A-B-C, keeps the whole text in the subtitle and in desc.
            String split[] = description.split("-");
            if (split.length == 2) {
                binding.subtitleText.setText(split[0]);
                binding.titleText.setText(split[1]);
                desc = split[0];
            } else {
                binding.subtitleText.setText(description);
                desc = description;
            }
        }
        // The first item runs SafeClickListener, which dismisses this window and starts navigation
        // to the stored pair.
        operationWindow = new OperationWindow(context);
        operationWindow.findViewById2(R.id.tangram_operation_list_item_text).setOnClickListener(new SafeClickListener(this));
        operationWindow.findViewById2(R.id.tangram_operation_list_item_text2).setOnClickListener(new ConfirmLocationClick(this));
        operationWindow.findViewById2(R.id.tangram_operation_list_item_text).setVisibility(View.VISIBLE);
        operationWindow.findViewById2(R.id.tangram_operation_list_item_text2).setVisibility(View.VISIBLE);
        binding.rightIcon.setOnClickListener(new RefreshLocationClick(this));
        binding.leftIcon.setOnClickListener(new FinishActivityClick(this));
        binding.centerIcon.setOnClickListener(new LocationPermissionClick(this));

        // StatusBarRunnable runs once, one second after setup.
        new Handler().postDelayed(new StatusBarRunnable(this), 1000);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setCompassEnabled(false);
        // moveToLocation needs googleMap, so it is called only once the map has arrived.
        moveToLocation(latitude, longitude);
    }

    @Override
    public void onLocation(WenLocation location) {
        // addMarker clears the map, so the device-position marker replaces the destination marker
        // instead of joining it.
        addMarker(location.getLatitude(), location.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16);
        googleMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        applyFitsSystemWindows(false);
        getSupportActionBar().hide();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled here.
        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        for (int number = 0; number < permissions.length; number++) {
            if (grantResults[number] != PackageManager.PERMISSION_GRANTED) {
                // permission denied
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[number])) {
                    // user denied flagging NEVER ASK AGAIN.
                    Toast.makeText(
                            this,
                            "Required permission "
                                    + permissions[number]
                                    + " not granted. "
                                    + "Please go to settings and turn on for sample app",
                            Toast.LENGTH_LONG).show();
                } else {
                    // user denied
                    Toast.makeText(
                            this, "Required permission " + permissions[number] + " not granted",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
        // initLocation runs after every code-1 result, whether or not the permissions were
        // granted; denials only add a toast.
        initLocation();
    }

}
