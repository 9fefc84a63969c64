/*
 * Shows the current position on a Google map together with the saved emergency contacts, and
 * reports the position to the server on request. onCreate obtains a fused location client, binds
 * views through ButterKnife, sets up the map and starts locating, then loads contacts. Locations
 * flow from the cache or LocationManager into showLocation. showLocation updates currentLocation
 * and the texts at once, but draws on googleMap only after the asynchronous map callback has set
 * it. A location permission result also restarts locating.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evvitix.android.R;
import com.evvitix.android.adapter.ContactAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.location.LocationCallback;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.UserVip;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.common.lang.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RemindSOSPositionGoogleActivity extends BaseActivity implements LocationCallback {

    /**
     * Lets onRequestPermissionsResult tell its own permission request apart from others.
     */
    private final static int REQUEST_CODE_LOCATION_PERMISSIONS = 1;

    static final String[] locationPermissions = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE",
    };

    /**
     * Below API 23 permissions are granted at install time, so nothing can be missing. Otherwise
     * it returns true at the first permission not granted, and false when all are granted or the
     * array is empty.
     */
    @SuppressLint("WrongConstant")
    boolean hasMissingPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }

        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(super.context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code go to the base class untouched.
        if (requestCode != REQUEST_CODE_LOCATION_PERMISSIONS) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // A toast is shown for each denied permission. When the rationale check returns false the
        // message points the user to settings; otherwise it only names the permission.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                @SuppressWarnings("deprecation")
                String errorMessage = !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])
                        ? "Required permission " + permissions[i] + " not granted. " + "Please go to settings and turn on for sample app"
                        : "Required permission " + permissions[i] + " not granted";
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            }
        }

        // Locating restarts whatever the results were, including when every permission was denied.
        startLocating();
    }

    private MapView mapView;
    private TextView addressText;
    private TextView timeText;
    private WenLocation currentLocation;

    GoogleMap googleMap;
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    private List<UserVip> contactList;

    ContactAdapter contactAdapter;
    RecyclerView recyclerView;
    private boolean expanded = false;

    /**
     * Decodes the JSON list stored under sos_contact. A missing value or parse error leaves an
     * empty list, so contactList is never null afterwards. Must run after ButterKnife.bind, which
     * sets line, expandLy and recyclerView.
     */
    private void initContactList() {
        String contactStr = AppDataCache.getValueByKey(this, "sos_contact");
        if (!TextUtils.isEmpty(contactStr)) {
            try {
                contactList = (List<UserVip>) GsonUtils.fromJsonType(contactStr, new RemindSosPositionGoogleVipListType(this).getType());
            } catch (Exception e) {
                contactList = null;
            }
        }
        if (contactList == null) {
            contactList = new ArrayList<>();
        }
        // Expand controls appear only with at least two contacts.
        if (contactList.size() > 1) {
            line.setVisibility(View.VISIBLE);
            expandLy.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        contactAdapter = new ContactAdapter(this, contactList);
        recyclerView.setAdapter(contactAdapter);
    }

    View line;

    RelativeLayout expandLy;


    /**
     * Expanding only flips the flag handed to the adapter and swaps the arrow icon; the contact
     * list itself is unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sos_content_expand_ly:
                expanded = !expanded;
                contactAdapter.setExpanded(expanded);
                arrowImg.setImageResource(expanded ? R.drawable.arrow_up : R.drawable.arrow_down);
                break;
            case R.id.sos_btn_send:
                sendSosMessage();
                break;
        }
    }

    /**
     * The address text alone cannot prove there is a fix, because startLocating writes a
     * placeholder into it while currentLocation is null, so both are checked together. For
     * example, right after opening with no cached location the text holds the placeholder,
     * currentLocation is null, and the getting-location toast is shown. With no contacts the send
     * also stops. Otherwise the report is sent asynchronously, and its outcome goes to
     * RemindSosPositionGoogleLinkCallback.
     */
    private void sendSosMessage() {
        String address = addressText.getText().toString();
        if (StringUtils.isEmpty(address) || currentLocation == null) {
            showLongToastRes(R.string.getting_location);
            return;
        }
        if (contactList.size() == 0) {
            showLongToastRes(R.string.not_have_emergency_contact_yet);
            return;
        }
        ApiRequests.service.reportPosition(
                currentLocation.getLocationMode(),
                address,
                currentLocation.getLatitude(),
                currentLocation.getLongitude()
        ).enqueue(new RemindSosPositionGoogleLinkCallback(this));
    }

    ImageView arrowImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.ai_remind_sos_position_layout, R.string.sos_position);
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);

        // Must come before initContactList, which reads the bound fields.
        ButterKnife.bind(this);

        initMap(savedInstanceState);
        initContactList();
    }

    private void initMap(Bundle bundle) {
        findViewById(R.id.btn_default).setVisibility(View.VISIBLE);
        findViewById(R.id.map_location).setVisibility(View.VISIBLE);
        // The default button re-runs requestLocation to refresh the position.
        findViewById(R.id.btn_default).setOnClickListener(v -> {
            requestLocation();
        });

        addressText = findViewById(R.id.address);
        timeText = findViewById(R.id.location_time);

        mapView = findViewById(R.id.google_map);
        mapView.setVisibility(View.VISIBLE);
        mapView.onCreate(bundle);      // 此方法必须重写
        // googleMap is assigned only once the map is ready, in the callback. Until then
        // showLocation updates only the text and leaves the map alone.
        mapView.getMapAsync(new RemindSosPositionGoogleMapCallback(this));
    }

    /**
     * Shows a cached location first so the texts fill at once, then requests a live fix that
     * replaces it through onLocation. If the map is not ready yet, only the texts change.
     */
    final void requestLocation() {
        WenLocation location = AppDataCache.getUserLocation(this);
        if (location != null) {
            showLocation(location);
        }

        startLocating();
    }

    final void startLocating() {
        // The placeholder is written only while no location is known, so an address already shown
        // is kept during locating.
        if (currentLocation == null) {
            addressText.setText(getString(R.string.location_get));
        }
        timeText.setText(new DateUtils("yyyy-MM-dd HH:mm:ss").formatNow());

        // This activity is passed as the callback, so fixes arrive in onLocation.
        LocationManager.getInstance().start(this, this);
    }


    private void showLocation(WenLocation location) {
        // currentLocation and the texts are set before the map check, so a position can be sent
        // even while the map is still loading.
        currentLocation = location;
        addressText.setText(location.getAddress());
        timeText.setText(new DateUtils("yyyy-MM-dd HH:mm:ss").formatNow());
        mapView.setVisibility(View.VISIBLE);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
        // The marker is built before the null check. When googleMap is still null it is not drawn
        // and is simply dropped.
        markerOptions.draggable(true);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_current_location);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bitmap);
        markerOptions.icon(des);

        if (googleMap == null) {
            return;
        }
        // clear removes earlier markers, so only the latest position is marked, and the camera
        // then centres on it at zoom 16.
        googleMap.clear();
        googleMap.addMarker(markerOptions);

        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16);
        googleMap.moveCamera(cu);
    }


    @Override
    public void onLocation(WenLocation location) {
        dismissProgress();
        LogUtils.d("onReceiveLocation：" + GsonUtils.toJson(location));
        addressText.setText(location.getAddress());
        showLocation(location);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mapView.onResume();          // 此方法必须重写
    }

    @Override
    protected void onPause() {
        super.onPause();

        mapView.onPause();           // 此方法必须重写
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        mapView.onSaveInstanceState(bundle);     // 此方法必须重写
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();        // 此方法必须重写
    }
}
