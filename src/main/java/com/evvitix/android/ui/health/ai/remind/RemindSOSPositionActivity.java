/*
 * Shows the user's current position on an AMap map together with the saved emergency contacts, and
 * reports that position to the server when send is pressed. onCreate binds views through
 * ButterKnife, then sets up the map and starts locating, then loads contacts. A cached location is
 * drawn at once and replaced when LocationManager calls onLocation. currentLocation and the
 * address text are the state the send checks read. The map view's lifecycle calls are forwarded
 * from each matching activity callback.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.LogUtils;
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

public class RemindSOSPositionActivity extends BaseActivity implements LocationCallback{

    private MapView mapView = null;
    private AMap aMap;
    private TextView addressText;
    private TextView timeText;
    private WenLocation currentLocation;
    private List<UserVip> contactList;

    ContactAdapter contactAdapter;
    private boolean expanded = false;
    RecyclerView recyclerView;
    /**
     * Decodes the JSON list stored under sos_contact. A missing value or any parse error leaves an
     * empty list, so contactList is never null afterwards and sendSosMessage can call size on it.
     * Needs line, expandLy and recyclerView, which ButterKnife.bind fills, so it must run after
     * bind.
     */
    private void initContactList() {
        String contactStr = AppDataCache.getValueByKey(this, "sos_contact");
        if (!TextUtils.isEmpty(contactStr)) {
            try {
                contactList = (List<UserVip>) GsonUtils.fromJsonType(contactStr, new RemindSosPositionVipListType(this).getType());
            } catch (Exception e) {
                contactList = null;
            }
        }
        if (contactList == null) {
            contactList = new ArrayList<>();
        }
        // The expand row is shown only with two or more contacts. With zero or one it keeps
        // whatever visibility the layout gives it.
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
     * Handles the expand row and the send button. Expanding only flips the flag handed to the
     * adapter and swaps the arrow icon; contactList itself is not changed.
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
     * Checks run in a fixed order and stop at the first failure with a toast: SOS switch off,
     * empty address text, no contacts, then no currentLocation. The address check alone is not
     * enough, because startLocating writes a placeholder into the address view when no location is
     * known. For example, just after opening with no cached location the text is non-empty but
     * currentLocation is null, and the last check catches it. The report is enqueued
     * asynchronously and its outcome goes to RemindSosPositionLinkCallback.
     */
    private void sendSosMessage() {
        // SOS message switch
        if (AppDataCache.findSwitchInfo(12).switchValue == 0) {
            showLongToastRes(R.string.sos_switch_close);
            return;
        }

        String address = addressText.getText().toString();
        if (StringUtils.isEmpty(address)) {
            showLongToastRes(R.string.getting_location);
            return;
        }
        if (contactList.size() == 0) {
            showLongToastRes(R.string.not_have_emergency_contact_yet);
            return;
        }

        if (currentLocation == null) {
            showLongToastRes(R.string.getting_location);
            return;
        }

        ApiRequests.service.reportPosition(
                currentLocation.getLocationMode(),
                address,
                currentLocation.getLatitude(),
                currentLocation.getLongitude()
        ).enqueue(new RemindSosPositionLinkCallback(this));
    }

    ImageView arrowImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.ai_remind_sos_position_layout, R.string.sos_position);

        // Must come before initContactList, which uses the bound fields line, expandLy and
        // recyclerView.
        ButterKnife.bind(this);

        initMap(savedInstanceState);
        initContactList();


    }

    private void initMap(Bundle bundle) {
        // The default button re-runs requestLocation, so the user can refresh the position at any
        // time.
        findViewById(R.id.btn_default).setVisibility(View.VISIBLE);
        findViewById(R.id.map_location).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_default).setOnClickListener(v->{
            requestLocation();
        });

        addressText = findViewById(R.id.address);
        timeText = findViewById(R.id.location_time);

        mapView = findViewById(R.id.map);
        mapView.setVisibility(View.VISIBLE);
        mapView.onCreate(bundle);      // 此方法必须重写
        aMap = mapView.getMap();

        if (aMap != null) {
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }

        requestLocation();
    }



    /**
     * Draws the cached location first, if there is one, so the map has a position before a live
     * fix arrives. startLocating then asks for a fresh fix, which replaces it through onLocation.
     */
    private void requestLocation() {
        WenLocation location = AppDataCache.getUserLocation(this);
        if (location != null) {
            showLocation(location);
        }

        startLocating();
    }

    final void startLocating() {
        // The placeholder is written only while nothing has been shown, so a cached address
        // already on screen is kept during locating.
        if (currentLocation == null) {
            addressText.setText(getString(R.string.location_get));
        }
        timeText.setText(new DateUtils("yyyy-MM-dd HH:mm:ss").formatNow());
        // This activity is passed as the callback, so fixes come back through onLocation.
        LocationManager.getInstance().start(this, this);
    }

    /**
     * Each call records the location as currentLocation, which lets sending proceed, and redraws
     * the map. clear removes the previous marker, so only the latest position is marked.
     */
    private void showLocation(WenLocation location) {
        addressText.setText(location.getAddress());
        timeText.setText(new DateUtils("yyyy-MM-dd HH:mm:ss").formatNow());
        mapView.setVisibility(View.VISIBLE);
        currentLocation = location;

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.visible(true);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_current_location);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bitmap);
        markerOptions.icon(des);

        aMap.clear();
        aMap.addMarker(markerOptions);

        // Target at zoom 18 with a 30 degree tilt and bearing 0. The following changeLatLng
        // recentres on the same point.
        CameraPosition cp = new CameraPosition(latLng, 18f, 30, 0);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
        aMap.moveCamera(cu);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    public void onLocation(WenLocation location) {
        // Fixes that arrive while the activity is not resumed are dropped, leaving the previous
        // position and currentLocation as they were.
        if (resumed) {
        dismissProgress();
        LogUtils.d("onReceiveLocation：" + GsonUtils.toJson(location));
        addressText.setText(location.getAddress());
        showLocation(location);
    }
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
