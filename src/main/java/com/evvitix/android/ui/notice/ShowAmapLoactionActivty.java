/*
 * Shows a received location on an AMap view. initViews reads latitude, longitude and desc from the
 * intent, passes the coordinates through CoordinateConverter2.bd09ToGcj02 for display, fills the
 * title texts, and wires the operation window and the three icons to their listeners. The fields
 * keep the raw intent values, while the map shows the converted pair. showLocation clears the map
 * and places the destination marker; onLocation keeps a separate marker for the reported device
 * position and replaces its previous one. The map view follows the activity lifecycle callbacks
 * below.
 */
package com.evvitix.android.ui.notice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.databinding.MapViewBinding;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.location.LocationCallback;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.CoordinateConverter2;
import com.evvitix.android.utils.common.lang.text.StringUtils;
import com.evvitix.android.widget.custom.OperationWindow;

public class ShowAmapLoactionActivty extends AndiosBaseActivity<MapViewBinding> implements LocationCallback {

    private AMap aMap;
    double latitude;
    double longitude;

    OperationWindow operationWindow;

    /**
     * Holds the first dash-separated part of the intent's desc, or the whole text, and stays empty
     * when no desc was given.
     */
    String desc = "";

    /**
     * Assigns aMap, so it has to run before showLocation touches the map. It also hides the
     * compass, my-location and zoom controls.
     */
    private void exitWithAnimation() {
        aMap = binding.mapView.getMap();
        aMap.setTrafficEnabled(false);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
    }

    private void showLocation(double locationLatitude, double locationLongitude) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(locationLatitude, locationLongitude));
        options.visible(true);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.holding_book);
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        // Clearing first removes every earlier overlay, including the device marker held in
        // marker.
        aMap.clear();
        aMap.addMarker(options);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(locationLatitude, locationLongitude), 18, 30, 0));
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_amap_location;
    }

    @Override
    public void initViews() {
        // These raw values stay in the fields; only the converted gg pair is used on the map.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);

        double[] gg = CoordinateConverter2.bd09ToGcj02(latitude, longitude);

        String descText = getIntent().getStringExtra("desc");

        if (descText != null && !StringUtils.isEmpty(descText)) {
            // For example, A-B gives subtitle A, title B and desc A. A-B-C or plain A leaves the
            // whole text in the subtitle and in desc, and so does A-, because split drops the
            // trailing empty part.
            String split[] = descText.split("-");
            if (split.length == 2) {
                binding.subtitleText.setText(split[0]);
                binding.titleText.setText(split[1]);
                desc = split[0];
            } else {
                binding.subtitleText.setText(descText);
                desc = descText;
            }
        }
        operationWindow = new OperationWindow(context);

        operationWindow.findViewById2(R.id.tangram_operation_list_item_text).setOnClickListener(new ShareWithDetailClickListener(this));
        operationWindow.findViewById2(R.id.tangram_operation_list_item_text2).setOnClickListener(new ShareClickListener(this));
        operationWindow.findViewById2(R.id.tangram_operation_list_item_text).setVisibility(View.VISIBLE);
        operationWindow.findViewById2(R.id.tangram_operation_list_item_text2).setVisibility(View.VISIBLE);

        binding.iconLeft.setOnClickListener(new ShowCloseClickListener(this));
        binding.iconBottom.setOnClickListener(new LocateClickListener(this));
        binding.iconRight.setOnClickListener(new NavigateClickListener(this));
        exitWithAnimation();
        showLocation(gg[0], gg[1]);
        // ShowStatusBarRunnable runs once, one second later.
        new Handler().postDelayed(new ShowStatusBarRunnable(this), 1000);
    }

    /**
     * The device-position marker from onLocation, kept so the next fix can remove it instead of
     * adding markers on top of each other.
     */
    private Marker marker = null;

    @Override
    public void onLocation(WenLocation location) {
        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(latlng);
        options.visible(true);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.im_message_talk_location);
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        marker = aMap.addMarker(options);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 18, 30, 0));
        aMap.moveCamera(cameraUpdate);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        applyFitsSystemWindows(false);
        getSupportActionBar().hide();
        // The map view receives its lifecycle calls after the activity's own: create here, then
        // pause, resume from onPostResume, destroy and state saving below.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        binding.mapView.onSaveInstanceState(outState);
    }

}
