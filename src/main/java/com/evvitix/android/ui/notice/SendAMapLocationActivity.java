/*
 * Lets the user pick a location to send from an AMap view. The device fix from LocationManager
 * centers the camera and starts a nearby POI search, and the results fill the list that
 * SendAmapLocationAdapter shows. latitude, longitude and locationDesc hold the point currently
 * chosen; a fix, the first search hit and a tapped list row each overwrite them. Every finished
 * camera move starts a fresh search around the new center, except the one move caused by tapping a
 * row, which suppressSearch swallows. myLatitude and myLongitude keep the device fix so each row
 * can show its distance from it.
 */
package com.evvitix.android.ui.notice;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.evvitix.android.R;
import com.evvitix.android.adapter.SendAmapLocationAdapter;
import com.evvitix.android.databinding.AbstractMapBinding;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.location.LocationCallback;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.SendAmapLocationBean;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.ui.notice.im.SendCallback;
import com.evvitix.android.utils.DividerItemDecoration;
import com.evvitix.android.utils.GeoDistance;

import java.util.ArrayList;
import java.util.List;

public class SendAMapLocationActivity extends AndiosBaseActivity<AbstractMapBinding> implements LocationCallback, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {

    AMap aMap;
    private LinearLayoutManager layoutManager;
    private String TAG = "SendAMapLocationActivityTAG";

    /**
     * Shared by reference with the adapter. onPoiSearched clears and refills it in place, so the
     * adapter only needs notifyDataSetChanged.
     */
    private List<SendAmapLocationBean> beans = new ArrayList<>();
    double latitude;
    double longitude;
    String address = "";
    String placeName = "";
    String locationDesc = "-";

    /**
     * Set just before a row tap moves the camera, so that onCameraChangeFinish skips the search it
     * would otherwise start; without it the list would be replaced and the tapped selection lost.
     */
    private boolean suppressSearch = false;
    private SendAmapLocationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_amap_location;
    }

    @Override
    public void initViews() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        adapter = new SendAmapLocationAdapter(beans, context);
        binding.listView.setAdapter(adapter);
        DividerItemDecoration dividerVertical = new DividerItemDecoration("#EDEFF4", QMUIDisplayHelper.dp2px(SendAMapLocationActivity.this, 1), QMUIDisplayHelper.dp2px(SendAMapLocationActivity.this, 21), 0);
        binding.listView.addItemDecoration(dividerVertical);

        // Inside the lambda the parameter named adapter shadows the field, which is why the
        // selection is set through this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.action) {
                PoiItem poiItem = beans.get(position).getPoiItem();
                latitude = poiItem.getLatLonPoint().getLatitude();
                longitude = poiItem.getLatLonPoint().getLongitude();
                locationDesc = poiItem.getTitle() + "-" + poiItem.getSnippet();
                LatLng latLng = new LatLng(latitude, longitude);

                suppressSearch = true;
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                this.adapter.setSelectedPosition(position);
            }
        });

        binding.locateButton.setOnClickListener(new SendLocationClickListener(this));
        binding.addressText.setOnClickListener(new AmapAddMarkerClickListener(this));
        binding.nameText.setOnClickListener(new AmapCloseClickListener(this));

        exitWithAnimation();

        new Handler().postDelayed(new AmapStatusBarRunnable(this),1000l);

    }

    public void exitWithAnimation() {
        // Assigns aMap before starting LocationManager, so onLocation, which uses aMap, never
        // finds it unset. It also turns off the traffic, compass, my-location and zoom controls
        // and registers the camera listener.
        aMap = binding.mapView.getMap();
        aMap.setTrafficEnabled(false);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(this);
        LocationManager.getInstance().start(SendAMapLocationActivity.this, this);
    }

    public void searchNearby(LatLng latLng) {
        query = new PoiSearch.Query("", "住宿服务|公司企业|餐饮服务|生活服务|科教文化服务|政府机构及社会团体|商务住宅|风景名胜|医疗保健服务", "");//第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageNum(0);
        // One page of up to 50 results, limited by setBound to a circle of 10000 metres around
        // latLng; the answer arrives asynchronously in onPoiSearched.
        query.setPageSize(50);
        poiSearch = new PoiSearch(context, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 10000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onLocation(WenLocation location) {
        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 18, 30, 0));
        aMap.moveCamera(cameraUpdate);
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // The device position is kept apart because later choices overwrite latitude and
        // longitude, while list distances are measured from this fix.
        myLatitude = location.getLatitude();
        myLongitude = location.getLongitude();

        // Built as the address, a dash, then township and towncode joined with nothing between
        // them.
        locationDesc = location.getAddress() + "-" + location.getTownship() + location.getTowncode();

        searchNearby(latlng);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        // The flag is cleared after every finished move, so only the one move that follows a row
        // tap is skipped.
        if (!suppressSearch)
            searchNearby(latLng);
        suppressSearch = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.mapView.onCreate(savedInstanceState);
        setTransparentStatusBar();
        applyFitsSystemWindows(false);
        getSupportActionBar().hide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    private PoiSearch poiSearch;
    private PoiSearch.Query query;

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        String place = "无结果";
        // 1000 is the success code checked here. Any other code shows the failure toast, while
        // success with a null or empty result falls through to the no-result toast.
        if (i == 1000) {
            if (poiResult != null && poiResult.getPois().size() > 0) {
                beans.clear();
                for (int j = 0; j < poiResult.getPois().size(); j++) {
                    PoiItem poiItem = poiResult.getPois().get(j);
                    // The first hit becomes the chosen point and is flagged selected. Its distance
                    // is computed from latitude and longitude, which were just set to that same
                    // hit.
                    if (j == 0) {
                        latitude = poiItem.getLatLonPoint().getLatitude();
                        longitude = poiItem.getLatLonPoint().getLongitude();
                        locationDesc = poiItem.getTitle() + "-" + poiItem.getSnippet();
                        // The int cast truncates the distance to whole units; before any fix,
                        // myLatitude and myLongitude are 0.0.
                        poiItem.setDistance((int) GeoDistance.distance(latitude, longitude, myLatitude, myLongitude));
                        beans.add(new SendAmapLocationBean(poiItem, true));
                    } else {
                        poiItem.setDistance((int) GeoDistance.distance(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), myLatitude, myLongitude));
                        beans.add(new SendAmapLocationBean(poiItem, false));
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }

        } else {
            place = "搜索失败";
        }
        ToastUtil.toastShortMessage(place);

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
    private double myLatitude, myLongitude;

    SendCallback sendCallback = new AmapSendCallback(this);
}
