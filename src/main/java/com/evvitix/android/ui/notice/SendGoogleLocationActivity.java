/*
 * Lets the user send a location through a Google map. Once the map is ready it is locked against
 * most gestures and controls and the location permissions are checked; then loadCurrentPlace asks
 * the Places API for likely current places and hands the result to PlaceSearchCallback. The
 * ChoiceGoogleLocationBean list, the coordinate fields and locationDesc are the state that the
 * item and button listeners read and write. sendScreenshot saves a bitmap to app storage and, on
 * success, sends myLatitude, myLongitude, locationDesc and the image path through TimMessageSender
 * with sendCallback. Permission request code 1 links onMapReady to onRequestPermissionsResult.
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
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.evvitix.android.R;
import com.evvitix.android.adapter.SendGoogleLocationAdapter;
import com.evvitix.android.databinding.RecyclerHeaderBinding;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.ChoiceGoogleLocationBean;
import com.evvitix.android.ui.notice.im.SendCallback;
import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.utils.DividerItemDecoration;
import com.evvitix.android.utils.TimMessageSender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SendGoogleLocationActivity extends AndiosBaseActivity<RecyclerHeaderBinding> implements OnMapReadyCallback {

    GoogleMap googleMap;
    SendGoogleLocationAdapter adapter;
    double latitude;
    double longitude;
    double myLatitude;
    double myLongitude;
    private LinearLayoutManager layoutManager;
    /**
     * Passed by reference to SendGoogleLocationAdapter, so changes made to it elsewhere appear in
     * the list once the adapter is notified.
     */
    List<ChoiceGoogleLocationBean> locations = new ArrayList<>();
    String picPath = "";
    String picName = "";
    String locationDesc = "-";

    /**
     * hasMissingPermission checks all four and they are requested together with request code 1.
     * Android grants the two state permissions at install as normal permissions, so in practice
     * the location pair decides the outcome.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
    };

    /**
     * google map api
     */
    private PlacesClient placesClient;

    final void loadCurrentPlace() {
        // Places is initialised again on every call, before a new client is created.
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        placesClient = Places.createClient(context);
        // Use fields to define the data types to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        // The request returns only the name, address and coordinates of each likely place; on
        // completion, success or failure, the Task calls PlaceSearchCallback.
        FindCurrentPlaceRequest request = FindCurrentPlaceRequest.newInstance(placeFields);
        placesClient.findCurrentPlace(request).addOnCompleteListener(new PlaceSearchCallback(this));

    }

    /**
     * Clearing the map first also removes the circle drawn in onMapReady, so only this draggable
     * marker remains; the camera then centers on it at zoom 16.
     */
    void showMarker(double locationLatitude, double locationLongitude) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(locationLatitude, locationLongitude));
        options.draggable(true);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.holding_book);
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        googleMap.clear();
        googleMap.addMarker(options);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(locationLatitude, locationLongitude), 16);
        googleMap.moveCamera(cameraUpdate);
    }

    @SuppressLint("WrongConstant")
    boolean hasMissingPermission(String[] requiredPermissions) {
        // Below Android 6.0 permissions are granted at install, so nothing is reported missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        boolean missing = false;
        // Every permission is checked with no early exit. A single denial makes the result true,
        // and an empty array gives false.
        for (String requiredPermission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, requiredPermission) != PackageManager.PERMISSION_GRANTED) {
                missing = true;
            }
        }
        return missing;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_google_location;
    }

    @Override
    public void initViews() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        adapter = new SendGoogleLocationAdapter(locations, context);
        binding.listView.setAdapter(adapter);
        DividerItemDecoration dividerVertical = new DividerItemDecoration("#EDEFF4", com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(SendGoogleLocationActivity.this, 1), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(SendGoogleLocationActivity.this, 21), 0);
        binding.listView.addItemDecoration(dividerVertical);
        adapter.setOnItemChildClickListener(itemClickListener);

        binding.iconImage.setOnClickListener(new GoogleSendLocationClickListener(this));
        binding.titleText.setOnClickListener(new GoogleCloseClickListener(this));
        binding.subtitleText.setOnClickListener(new ShareSnapshotClickListener(this));

        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady, which stores it; googleMap stays null
        // until then.
        fragment.getMapAsync(this::onMapReady);
        // Runs GoogleStatusBarRunnable once, one second after the views are set up.
        new Handler().postDelayed(new GoogleStatusBarRunnable(this),1000l);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;

        // Draws a circle of 10000 metres radius, with a red outline and an opaque blue fill,
        // around the fixed center given here; the clear in showMarker removes it again.
        CircleOptions circle = new CircleOptions()
                .center(new LatLng(-33.87365, 151.20689))
                .radius(10000.0)
                .strokeColor(0xffff0000)
                .fillColor(0xff0000ff);
        Circle circleLeeds = googleMap.addCircle(circle);
        circleLeeds.getId();

        this.googleMap.setTrafficEnabled(false);
        this.googleMap.getUiSettings().setCompassEnabled(false);
        this.googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Rotation, tilt and zoom are locked for the user, while scrolling stays enabled.
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        this.googleMap.getUiSettings().setTiltGesturesEnabled(false);
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setZoomGesturesEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);


        // If any permission is missing, the system dialog is shown and the place lookup waits for
        // onRequestPermissionsResult with code 1.
        if (hasMissingPermission(PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS,
                    1);
        } else {
            loadCurrentPlace();
        }

    }


    public void sendScreenshot(Bitmap bitmap) {
        showWaitDialog(R.string.Sending);
        // The file name is the current time in epoch milliseconds followed by screen.png, so each
        // capture gets its own file in the png folder of the app's external files directory.
        picName = new Date().getTime() + "screen.png";
        picPath = MyApp.instance.getExternalFilesDir("png").getAbsolutePath();

        boolean saveSuccess = BitmapUtils.saveBitmap(bitmap, picPath, picName);

        com.blankj.utilcode.util.LogUtils.a("截屏结果：" + saveSuccess + "  picName==" + picName + "  picPath==" + picPath);

        // The coordinates sent are myLatitude and myLongitude, not latitude and longitude. On
        // failure the wait dialog is closed here; on success it is not closed in this method.
        if (saveSuccess)
            TimMessageSender.sendGcjLocationCopy(context, myLatitude, myLongitude, locationDesc, picPath + "/" + picName, sendCallback);
        else {
            showToastMessage("发送失败");
            dismissLoading();
        }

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
        // Other request codes go to the superclass unchanged.
        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // A toast is shown for each denied permission; loadCurrentPlace runs after the dialog
        // closes only when all permissions are granted.
        for (int number = 0; number < permissions.length; number++) {
            if (grantResults[number] != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[number])) {
                    Toast.makeText(
                            this,
                            "Required permission "
                                    + permissions[number]
                                    + " not granted. "
                                    + "Please go to settings and turn on for sample app",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(
                            this, "Required permission " + permissions[number] + " not granted",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
        // Re-checks the current grant state instead of relying on grantResults.
        if (!hasMissingPermission(PERMISSIONS)) {
            loadCurrentPlace();
        }
    }

    /**
     * Both listeners are built during field initialisation with this activity, before onCreate
     * runs.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemClickListener = new PlaceItemClickListener(this);

    private SendCallback sendCallback = new GoogleSendCallback(this);

}
