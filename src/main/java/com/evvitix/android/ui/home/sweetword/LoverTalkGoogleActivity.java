/*
 * Shows a couple's shared message history on a Google map. It fetches the sweet-word record and
 * splits each exchange into the current user's and the partner's coordinates. It then frames the
 * camera around those points and draws dots, avatar heads and wave rings in a FrameLayout laid
 * over the map. Control runs from initViews through requestSweetWord, onTaskResult,
 * refreshSweetWordView, initFootprints and moveCamera; once resetMap registers the load callback,
 * onMapLoaded projects each point to screen pixels and drawFootprints renders them. When no usable
 * point exists, the location service supplies the current position as a single footprint. A share
 * button builds a query URL, shortens it through an API task and passes the short link to the
 * share helper.
 */
package com.evvitix.android.ui.home.sweetword;

import static com.evvitix.android.utils.DensityUtils.dpToPx;
import static com.evvitix.android.utils.DensityUtils.parseCoordinate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.umeng.socialize.media.UMWeb;
import com.evvitix.android.R;
import com.evvitix.android.adapter.SweetWordAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.location.LaunchManager;
import com.evvitix.android.location.LocationCallback;
import com.evvitix.android.model.SweetWord;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.ui.home.amuse.barturn.MotionShareHelper;
import com.evvitix.android.ui.home.amuse.barturn.ScrollSpeedLinearLayoutManger;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.task.ApiTask;
import com.evvitix.android.utils.task.TaskExecutor;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.view.FootprintDot;
import com.evvitix.android.widget.custom.view.HeadView;
import com.evvitix.android.widget.custom.view.HeartView;
import com.evvitix.android.widget.custom.view.WavesView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Receives map-load events to place the footprints, and location fixes that act as the fallback
 * when the record holds no usable coordinates.
 */
public class LoverTalkGoogleActivity extends BaseActivity implements GoogleMap.OnMapLoadedCallback, LocationCallback {


    private MapView mapView;
    ProgressBar progressBar;
    CheckBox checkBox;
    private HeartView heartView;
    RecyclerView recyclerView;
    GoogleMap map;
    private UserLovers userLovers;
    private SweetWord sweetWord;
    private SpacingDecoration itemDecoration;
    private MotionShareHelper shareHelper;
    private ActionHelper actionHelper;
    /**
     * Sizes are in dp. Every pixel offset for dots, rings and heads is derived from these two
     * values, so changing dotSize shifts all anchors together.
     */
    private float dotSize = 6, waveSize = 20;
    /**
     * Delay in ms before the partner's head appears when heads are drawn with animation, so the
     * two heads arrive one after the other.
     */
    private int delayMillis = 800;


    /**
     * Overlay container for the dots, rings and heads; all of its children are removed and rebuilt
     * on every drawFootprints call.
     */
    private FrameLayout footprintLayer;
    /**
     * Collects the non-zero coordinates of both lists for framing the camera. initWidgets
     * recreates it, and it must exist before initFootprints adds to it.
     */
    private PolygonOptions polygonOptions;
    /**
     * The two lists are index-aligned: entry i of each comes from the same sweet-word item, one
     * side from the requester and the other from the responder.
     */
    private List<Footprint<LatLng>> mineFootprints, taFootprints;
    private View mineHeadView = null;
    private View taHeadView = null;
    /**
     * Index of the footprint drawn as an avatar head instead of a dot. Every assignment in this
     * class sets both fields to the same value.
     */
    private int mineHeadIndex, taHeadIndex;
    /**
     * Posts the playback runnable and the delayed partner head on the main thread.
     */
    private Handler mHandler = new Handler();
    private AnimationDrawable loadingAnimation;

    /**
     * When ifSweet is 0, only the tips2 hint is shown and no data is requested. Otherwise the
     * location-settings dialog is prepared first, because refreshSweetWordView shows it once data
     * arrives, and then the record is fetched.
     */
    final void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.tv_summary).setOnClickListener(this);
        if (userLovers.ifSweet == 0) {
            findViewById(R.id.tv_more1).setVisibility(View.GONE);
            findViewById(R.id.tv_tips1).setVisibility(View.GONE);
            findViewById(R.id.tv_tips2).setVisibility(View.VISIBLE);
        } else {
            confirmDialog = new ConfirmDialog(this, true);
            confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(int position) {
                    manageLocationPermission();
                }
            });

            requestSweetWord();
        }
    }

    /**
     * Splits each item by comparing reqId with the logged-in user's id. If the user sent the
     * request, the request coordinates are theirs and the response coordinates the partner's;
     * otherwise the roles swap. Points with a zero latitude or longitude stay in the lists to keep
     * the indices aligned, but they get no colour and are left out of the camera bounds. Needs map
     * and polygonOptions already set up.
     */
    private void initFootprints() {
        Logger.log("LoveTalkTAG", "initFootprint");
        mineFootprints = new ArrayList<>();
        taFootprints = new ArrayList<>();
        if (sweetWord != null && sweetWord.sweetWordList != null)
            for (SweetWord.SweetWordItem item : sweetWord.sweetWordList) {
                if (userInfo.evvitixId == item.reqId) {
                    mineFootprints.add(new Footprint<>(new LatLng(parseCoordinate(item.reqLatitude), parseCoordinate(item.reqLongitude))));
                    taFootprints.add(new Footprint<>(new LatLng(parseCoordinate(item.rspLatitude), parseCoordinate(item.rspLongitude))));
                } else {
                    mineFootprints.add(new Footprint<>(new LatLng(parseCoordinate(item.rspLatitude), parseCoordinate(item.rspLongitude))));
                    taFootprints.add(new Footprint<>(new LatLng(parseCoordinate(item.reqLatitude), parseCoordinate(item.reqLongitude))));
                }
            }
        Logger.log("LoveTalkTAG", mineFootprints.size() + "::" + taFootprints.size());
        map.clear();
        // Mine alpha fades from 200 in equal steps: with 4 footprints the step is 50, giving 200,
        // 150, 100 and 50. With no footprints the loop does not run, so the step is never used.
        float alphaMineStep = (200 / 1.0f) / mineFootprints.size();
        for (int i = 0; i < mineFootprints.size(); i++) {
            Footprint<LatLng> footprint = mineFootprints.get(i);
            if (footprint.getLatLng().latitude != 0 && footprint.getLatLng().longitude != 0) {
                polygonOptions.add(footprint.getLatLng());
                footprint.setColor(Color.argb((int) (200 - alphaMineStep * i), 0xff, 0x43, 0x51));
            }
        }
        // Partner colours start at alpha 255 but use a step of 200 divided by the count: with 4
        // footprints they are 255, 205, 155 and 105.
        float alphaTaStep = (200 / 1.0f) / taFootprints.size();
        for (int j = 0; j < taFootprints.size(); j++) {
            Footprint<LatLng> footprint = taFootprints.get(j);
            if (footprint.getLatLng().latitude != 0 && footprint.getLatLng().longitude != 0) {
                polygonOptions.add(footprint.getLatLng());
                footprint.setColor(Color.argb((int) (255 - alphaTaStep * j), 0xfe, 0xb8, 0x6b));
            }
        }
        // The builder receives each distinct point only once; the list exists only to skip
        // repeats.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> list = new ArrayList<>();
        for (LatLng latLng : polygonOptions.getPoints()) {
            if (!list.contains(latLng)) {
                builder.include(latLng);
                list.add(latLng);
            }
        }
        Logger.log("LoveTalkTAG", JsonUtils.toJson(list));
        // With no point to show, a location fix is requested, and onLocationChanged later places a
        // single default footprint.
        if (polygonOptions.getPoints().size() == 0) {
            Logger.log("LoveTalkTAG", "足迹为空，开始获取当前实时位置");
            LaunchManager.getInstance().locate(this, this);
        } else {
            // The single flag counts polygon points including repeats. Exactly one point leads to
            // a fixed zoom on it instead of fitting bounds.
            moveCamera(builder, polygonOptions.getPoints().size() == 1);
        }
    }

    /**
     * Applies a freshly parsed record to the screen. It switches the tip and footprint layouts,
     * warns if location services are off, builds the widgets, sets the heart level and privity
     * text, fills the list, and computes footprints last. initWidgets must run before
     * initFootprints, because it creates polygonOptions and the adapter.
     */
    private void refreshSweetWordView() {
        findViewById(R.id.tv_tips1).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_more1).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_tips2).setVisibility(View.GONE);
        findViewById(R.id.iv_semantic_analysis).setVisibility(View.VISIBLE);
        if (sweetWord.sweetWordList != null && sweetWord.sweetWordList.size() != 0) {
            findViewById(R.id.layout_footprint).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_play).setVisibility(View.VISIBLE);
            findViewById(R.id.rv_footprint).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_no_footprint).setVisibility(View.GONE);
            findViewById(R.id.layout_recycle).requestLayout();
        } else {
            findViewById(R.id.layout_play).setVisibility(View.GONE);
            findViewById(R.id.rv_footprint).setVisibility(View.GONE);
            findViewById(R.id.layout_no_footprint).setVisibility(View.VISIBLE);
            // No items: ask for the current position now. initFootprints below will also find no
            // points and ask again.
            LaunchManager.getInstance().locate(this, this);
        }
        if (!DensityUtils.isLocationEnabled(this)) {
            confirmDialog.show(getString(R.string.tips), getString(R.string.open_location_tips), getString(R.string.go_to_setting), getString(R.string.cancel));
        }
        initWidgets();
        heartView.setVisibility(View.VISIBLE);
        heartView.setAnim(true);
        // Heart level buckets privitySeq by 20s: 0 gives 0, 1 to 20 gives 1, 45 gives 3, and
        // anything above 80 gives 5.
        if (sweetWord.privitySeq == 0) {
            heartView.setProgress(0);
        } else if (sweetWord.privitySeq <= 20) {
            heartView.setProgress(1);
        } else if (sweetWord.privitySeq <= 40) {
            heartView.setProgress(2);
        } else if (sweetWord.privitySeq <= 60) {
            heartView.setProgress(3);
        } else if (sweetWord.privitySeq <= 80) {
            heartView.setProgress(4);
        } else {
            heartView.setProgress(5);
        }
        // Privity text: 0 shows the "none" string, 50 and above shows the number itself, and
        // values in between show the "low" string.
        if (sweetWord.privitySeq == 0) {
            ((TextView) findViewById(R.id.tv_privity)).setText(R.string.privity_none);
        } else if (sweetWord.privitySeq >= 50) {
            ((TextView) findViewById(R.id.tv_privity)).setText(getString(R.string.privity_value, sweetWord.privitySeq));
        } else {
            ((TextView) findViewById(R.id.tv_privity)).setText(R.string.privity_low);
        }
        // Sorting is done in place on the record's own list before the adapter receives it, so the
        // share handler's read of item 0 sees the sorted order.
        if (sweetWord.sweetWordList != null && sweetWord.sweetWordList.size() > 0) {
            Collections.sort(sweetWord.sweetWordList);
            footprintAdapter.setData(sweetWord.sweetWordList);
        }
        ((TextView) findViewById(R.id.tv_send_num)).setText(String.valueOf(sweetWord.sendNum));
        ((TextView) findViewById(R.id.tv_rec_num)).setText(String.valueOf(sweetWord.recNum));
        ((TextView) findViewById(R.id.tv_total_score)).setText(String.valueOf(sweetWord.totalScore));
        initFootprints();
    }


    /**
     * Map padding keeps the framed points between the date label at the top and the list panel at
     * the bottom. For example, a label bottom of 200 px on a 3x screen gives a top padding of 200
     * + 135 = 335 px. Reads view sizes, so layout must already be complete. The loading animation
     * started here runs until resetMap stops it.
     */
    private void moveCamera(LatLngBounds.Builder builder, boolean isSingle) {
        int paddingTop = findViewById(R.id.tv_dot_time).getBottom() + dpToPx(this, 45);
        int paddingButton = findViewById(R.id.layout_recycle).getHeight() + dpToPx(this, 50.0f);
        Logger.log("LoveTalkTAG", "moveCamera paddingTop = " + paddingTop + " ,  paddingButton = " + paddingButton);
        map.setPadding(dpToPx(this, 15.0f), paddingTop, dpToPx(this, 15.0f), paddingButton);
        if (isSingle) {
            // One point: centre on it at zoom 15.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), 15));
        } else {
            // Several points: fit the bounds. Spacing at the edges comes from the map padding, so
            // 0 is passed here.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        }
        startLoadingAnimation();
    }

    /**
     * 无足迹默认以位置偏移当前位置展示
     */
    private void initDefaultPosition(WenLocation location) {
        Logger.log("LoveTalkTAG", "initDefalutPosition");
        // Replaces the mine list with one footprint at the fix and leaves the partner list as it
        // was.
        mineFootprints = new ArrayList<>();
        LatLng latLng_mine = new LatLng(location.getLatitude(), location.getLongitude());
        mineFootprints.add(new Footprint<>(latLng_mine));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng_mine);
        moveCamera(builder, true);
    }

    /**
     * Converts each drawable footprint to screen pixels through the current camera projection, so
     * it must run after the camera has settled. It then picks the head index and redraws, passing
     * the flag on as the animate flag. Dots are anchored so their bottom centre sits on the point:
     * x minus 3 dp and y minus 6 dp when dotSize is 6.
     */
    private void updateFootprintPositions(boolean buy) {
        // Clears overlays on the map itself only; the drawn views live in footprintLayer.
        map.clear();
        for (Footprint<LatLng> footprint : mineFootprints) {
            if (footprint.getLatLng().latitude != 0 && footprint.getLatLng().longitude != 0) {
                Point point = map.getProjection().toScreenLocation(footprint.getLatLng());
                footprint.setX(point.x - dpToPx(this, dotSize / 2.0f));
                footprint.setY(point.y - dpToPx(this, dotSize));
            }
        }
        for (Footprint<LatLng> footprint : taFootprints) {
            if (footprint.getLatLng().latitude != 0 && footprint.getLatLng().longitude != 0) {
                Point point = map.getProjection().toScreenLocation(footprint.getLatLng());
                footprint.setX(point.x - dpToPx(this, dotSize / 2.0f));
                footprint.setY(point.y - dpToPx(this, dotSize));
            }
        }
        initHeadImagePosition(buy);
    }

    /**
     * 绘制足迹
     */
    private synchronized void drawFootprints(boolean withAnim) {

        // Rebuilds the overlay from scratch. The footprint at the head index becomes an avatar
        // head, plus a wave ring while playing; the others become small dots in the footprint's
        // colour. Entries with a zero coordinate are skipped in both lists.
        footprintLayer.removeAllViews();
        View mineWavesView = null, taWavesView = null;
        if (mineFootprints != null && mineFootprints.size() > 0) {

            for (int i = 0; i < mineFootprints.size(); i++) {
                Footprint<LatLng> footprint = mineFootprints.get(i);
                if (footprint.getLatLng().latitude != 0 && footprint.getLatLng().longitude != 0) {
                    Logger.log("LoveTalkTAG", "onDraw Mine footprint === success");
                    if (mineHeadIndex == i) {
                        mineHeadView = createHeadView(new Point(footprint.getX(), footprint.getY()), true, userInfo.headImage);
                        footprintLayer.addView(mineHeadView);
                        if (playing) {
                            mineWavesView = createWavesView(new Point(footprint.getX(), footprint.getY()), footprint.getColor());
                            footprintLayer.addView(mineWavesView);
                        }
                        // Animated mine head starts hidden and drops from the top of the layer,
                        // because fromYDelta is minus its y.
                        if (withAnim) {
                            mineHeadView.setVisibility(View.GONE);
                            animateDrop(mineHeadView, footprint.getY() * -1);
                        }
                    } else {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(this, dotSize), dpToPx(this, dotSize));
                        layoutParams.setMargins(footprint.getX(), footprint.getY(), 0, 0);
                        FootprintDot mineFootPrint = new FootprintDot(this, footprint.getColor());
                        footprintLayer.addView(mineFootPrint, layoutParams);
                    }
                } else {
                    Logger.log("LoveTalkTAG", "onDraw mine continue");
                }
            }
        }
        if (taFootprints != null && taFootprints.size() > 0) {

            for (int j = 0; j < taFootprints.size(); j++) {
                Footprint<LatLng> footprint = taFootprints.get(j);
                if (footprint.getLatLng().latitude != 0 && footprint.getLatLng().longitude != 0) {
                    Logger.log("LoveTalkTAG", "onDraw Ta footprint === success");
                    if (taHeadIndex == j) {
                        taHeadView = createHeadView(new Point(footprint.getX(), footprint.getY()), false, userLovers.loversUserInfo.headImage);
                        footprintLayer.addView(taHeadView);
                        if (playing) {
                            taWavesView = createWavesView(new Point(footprint.getX(), footprint.getY()), footprint.getColor());
                            footprintLayer.addView(taWavesView);
                        }
                        taHeadView.bringToFront();
                        // Animated partner head is hidden and handed to DelayedHeadRunnable after
                        // delayMillis, so it comes after the mine head.
                        if (withAnim) {
                            taHeadView.setVisibility(View.GONE);
                            mHandler.postDelayed(new DelayedHeadRunnable(LoverTalkGoogleActivity.this, taHeadView, footprint), delayMillis);
                        }
                    } else {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(this, dotSize), dpToPx(this, dotSize));
                        layoutParams.setMargins(footprint.getX(), footprint.getY(), 0, 0);
                        FootprintDot taFootPrint = new FootprintDot(this, footprint.getColor());
                        footprintLayer.addView(taFootPrint, layoutParams);
                    }
                } else {
                    Logger.log("LoveTalkTAG", "onDraw Ta continue");
                }
            }
        }
        // Z-order is fixed last: rings above dots, heads above rings, and the partner head on top.
        if (mineWavesView != null) footprintLayer.bringChildToFront(mineWavesView);
        if (taWavesView != null) footprintLayer.bringChildToFront(taWavesView);
        if (mineHeadView != null) footprintLayer.bringChildToFront(mineHeadView);
        if (taHeadView != null) footprintLayer.bringChildToFront(taHeadView);
        afterDraw();
    }

    /**
     * The ring is waveSize square and centred on the dot. With 20 dp rings and 6 dp dots, each
     * margin moves back 7 dp.
     */
    private View createWavesView(Point point, int color) {
        Logger.log("LoveTalkTAG", point.toString());
        View waves = new WavesView(this, color);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(dpToPx(this, waveSize), dpToPx(this, waveSize));
        layoutParams1.leftMargin = point.x - dpToPx(this, (waveSize - dotSize) / 2.0f);
        layoutParams1.topMargin = point.y - dpToPx(this, (waveSize - dotSize) / 2.0f);
        waves.setLayoutParams(layoutParams1);
        return waves;
    }

    /**
     * The head is 50 by 56 dp. A left margin of x minus 25 dp plus 3 dp centres it over the dot. A
     * top margin of y minus 50 dp puts its bottom edge at y plus 6 dp, the bottom of the dot.
     */
    private View createHeadView(Point point, boolean isMine, String headImageUrl) {
        Logger.log("LoveTalkTAG", "Map::Get Marker");
        HeadView headView = new HeadView(this);
        FrameLayout.LayoutParams layoutParams_ = new FrameLayout.LayoutParams(dpToPx(this, 50.0f), dpToPx(this, 56.0f));
        headView.setBackgroundResource(isMine ? R.drawable.ic_cell_head_mine : R.drawable.ic_cell_head_ta);
        layoutParams_.leftMargin = point.x - dpToPx(this, 25.0f) + dpToPx(this, dotSize / 2.0f);
        layoutParams_.topMargin = point.y - dpToPx(this, 56 - dotSize);
        headView.setLayoutParams(layoutParams_);
        headView.setHeadImageUrl(headImageUrl);
        return headView;
    }

    /**
     * Slides the view from fromYDelta pixels offset back to its place over 1000 ms with a bounce.
     * At the end it clears the animation, makes the view visible and lays it out at its
     * layout-param margins, so its drawn position matches its real bounds.
     */
    private void animateDrop(final View view, int fromYDelta) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, fromYDelta, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new BounceInterpolator());
        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //重新设置参数，位置大小
                view.clearAnimation();
                FrameLayout.LayoutParams lllParamsNew = (FrameLayout.LayoutParams) view.getLayoutParams();
                view.setVisibility(View.VISIBLE);
                view.layout(lllParamsNew.leftMargin, lllParamsNew.topMargin, lllParamsNew.leftMargin + view.getWidth(), lllParamsNew.topMargin + view.getHeight());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateAnimation);
    }

    /**
     * All gestures and zoom controls are turned off, so the camera moves only through moveCamera.
     * Idle and move listeners watch those programmatic camera changes.
     */
    final void setupMap() {
        map.setOnCameraIdleListener(cameraListener);
        map.setOnCameraMoveListener(new CameraMoveListener(LoverTalkGoogleActivity.this));
        map.getUiSettings().setZoomControlsEnabled(false);
        map.setMyLocationEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
    }

    private GoogleMap.OnCameraIdleListener cameraListener = new CameraIdleListener(this);

    /**
     * Builds the overlay, controls, list and helpers. It runs each time a record is shown, so the
     * adapter, layout manager and polygonOptions are replaced on every refresh. The list scrolls
     * horizontally with a 0.1 speed factor, and the date label shows today's date as yyyy.MM.dd.
     */
    private void initWidgets() {
        footprintLayer = findViewById(R.id.layout_semantic_tips);
        polygonOptions = new PolygonOptions();
        mapView.setVisibility(View.VISIBLE);
        findViewById(R.id.search_lover).setOnClickListener(this);
        findViewById(R.id.iv_participle_ask).setOnClickListener(this);
        progressBar = findViewById(R.id.pb_play);
        checkBox = findViewById(R.id.cb_play);
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
        heartView = findViewById(R.id.hv_index);
        heartView.setOnClickListener(this);
        heartView.setSize(18, 17);
        findViewById(R.id.iv_semantic_analysis).setOnClickListener(this);
        findViewById(R.id.tv_more1).setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_footprint);
        layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setScrollSpeed(0.1f);
        recyclerView.setLayoutManager(layoutManager);
        footprintAdapter = new SweetWordAdapter(this, userInfo, userLovers.loversUserInfo);
        recyclerView.setAdapter(footprintAdapter);
        footprintAdapter.setOnItemClickListener(new AdapterItemListener(this));
        recyclerView.setOnTouchListener(new TouchListener(this));
        actionHelper = new ActionHelper(this, 2);
        ((TextView) findViewById(R.id.tv_dot_time)).setText(DateUtils.format(System.currentTimeMillis(), "yyyy.MM.dd"));
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CheckedChangeListener(this);
    SweetWordAdapter footprintAdapter;
    ScrollSpeedLinearLayoutManger layoutManager;
    /**
     * progressPerStep stays at the initial 1000. startPlayback sets maxProgress to 1000 per
     * partner footprint, so 5 footprints give 5000.
     */
    int maxProgress = 1000, progressPerStep = maxProgress, progress = 0;


    /**
     * drawFootprints reads this flag to decide whether wave rings are added around the heads.
     */
    boolean playing = false;
    Runnable playRunnable = new PlayRunnable(this);
    /**
     * -1 means no footprint is selected; stopPlayback restores that value.
     */
    int selectedIndex = -1;
    Handler uiHandler = new UiHandler(this);

    /**
     * Ends the loading animation begun in moveCamera and asks the map to call onMapLoaded, which
     * positions and draws the footprints.
     */
    final void resetMap() {
        stopLoadingAnimation();
        map.setOnMapLoadedCallback(this);
    }

    /**
     * Shows the loading view and starts the frame animation taken from its image drawable.
     */
    private void startLoadingAnimation() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        findViewById(R.id.loading).setBackgroundResource(R.drawable.anim_action_loading);
        loadingAnimation = (AnimationDrawable) ((ImageView) findViewById(R.id.loading)).getDrawable();
        loadingAnimation.start();
    }

    private void stopLoadingAnimation() {
        // The null check covers a stop that happens before any start.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Hook run after the footprints are drawn; nothing to do yet.
     */
    private void afterDraw() {

    }


    /**
     * playing is set before selectFootprint(0), so the first redraw already adds wave rings.
     * progress is not reset here; stopPlayback resets it to 0. The playback runnable is posted on
     * mHandler.
     */
    final void startPlayback() {
        playing = true;
        selectFootprint(0);
        maxProgress = progressPerStep * (taFootprints.size());
        progressBar.setMax(maxProgress);
        progressBar.setProgress(progress);
        footprintAdapter.setSelectedPosition(0);
        recyclerView.smoothScrollToPosition(0);
        footprintAdapter.setPlaying(playing);
        mHandler.post(playRunnable);
    }

    /**
     * Clears playing and progress, resets the list spacing, and returns the heads to their initial
     * index without animation, so no rings are drawn. Also clears the adapter's selection.
     */
    final void stopPlayback() {
        playing = false;
        progress = 0;
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new SpacingDecoration(-1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.smoothScrollToPosition(0);
        initHeadImagePosition(false);
        progressBar.setProgress(progress);
        selectedIndex = -1;
        footprintAdapter.setPlaying(playing);
        footprintAdapter.setSelectedPosition(-1);
    }

    /**
     * Picks the first index i where the mine footprint has both coordinates above zero, or else
     * the partner footprint at i does, and puts both heads there. Points with a negative
     * coordinate are not chosen by this test. If no index qualifies, the previous indices stay.
     */
    private void initHeadImagePosition(boolean withAnim) {
        Logger.log("LoveTalkTAG", "initHeadImagePosition::" + JsonUtils.toJson(mineFootprints) + " ==> " + JsonUtils.toJson(taFootprints));
        for (int i = 0; i < mineFootprints.size(); i++) {
            Footprint<LatLng> footprint = mineFootprints.get(i);
            if (footprint.getLatLng().latitude > 0 && footprint.getLatLng().longitude > 0) {
                mineHeadIndex = taHeadIndex = i;
                break;
            } else if (taFootprints.size() > i) {
                footprint = taFootprints.get(i);
                if (footprint.getLatLng().latitude > 0 && footprint.getLatLng().longitude > 0) {
                    mineHeadIndex = taHeadIndex = i;
                    break;
                }
            }
        }
        drawFootprints(withAnim);
    }

    /**
     * Shows a waiting dialog and runs the short-URL API task with this activity as callback. The
     * reply arrives in onTaskResult as TASK_TYPE_ShortURLCreate, which dismisses the dialog.
     */
    private void requestShortUrl(String longURL) {
        Logger.log("LoveTalkTAG", "requestShortURL => " + longURL);
        showLoading(R.string.waiting);
        TaskType type = TaskType.TASK_TYPE_ShortURLCreate;
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.add("urlLong", longURL);
        RequestParams requestParams = builder.build();
        TaskExecutor.execute(new ApiTask(type, requestParams, this));
    }

    /**
     * Fires after resetMap registers this callback; positions are recomputed with the drop
     * animation on.
     */
    @Override
    public void onMapLoaded() {
        //地图加载完成，开始在地图上绘制足迹
        updateFootprintPositions(true);
    }

    /**
     * The MapView must receive the activity's lifecycle calls, so onCreate, onResume, onPause,
     * onDestroy and onSaveInstanceState are forwarded to it. If the couple record cannot be read
     * or lacks partner info, the activity finishes before the map is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_lover_talk_find_lover_gooogle, -1, false);
        try {
            userLovers = LanguageUtils.getUserLovers(this);
        } catch (Exception e) {
            finish();
            return;
        }
        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        if (userLovers == null || userLovers.loversUserInfo == null) {
            finish();
            return;
        }
        // Map setup continues asynchronously in MapReadyListener.
        mapView.getMapAsync(new MapReadyListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * The map is destroyed before the fields are cleared. playing is set false and the playback
     * runnable is removed from uiHandler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) mapView.onDestroy();
        polygonOptions = null;
        footprintLayer = null;
        mineHeadView = null;
        taHeadView = null;
        userLovers = null;
        playing = false;
        uiHandler.removeCallbacks(playRunnable);
        actionHelper = null;
        taFootprints = null;
        mineFootprints = null;
        sweetWord = null;
        mapView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.search_lover:
                startPage(new Intent(LoverTalkGoogleActivity.this, LoverTalkIndexActivity.class).putExtra("SweetWord", sweetWord));
                break;
            case R.id.iv_participle_ask:
                actionHelper.perform();
                break;
            case R.id.iv_semantic_analysis:
            case R.id.tv_summary:
                startPage(new Intent(LoverTalkGoogleActivity.this, LoverTalkShakeActivity.class));
                break;
            case R.id.hv_index:
            case R.id.tv_more:
                Intent intent = new Intent(LoverTalkGoogleActivity.this, LoverTalkDisplayActivity.class);
                intent.putExtra("display_type", 2);
                startActivity(intent);
                break;
            // Shares the first sweet-word item's coordinates and both avatars as URL parameters.
            case R.id.tv_more1:
                if (shareHelper == null) {
                    shareHelper = new MotionShareHelper(this, 2);
                }
                StringBuilder urlBuilder = null;
                // With no item there is nothing to share, so the display page opens instead.
                if (sweetWord == null || sweetWord.sweetWordList == null || sweetWord.sweetWordList.size() == 0) {
                    Intent intent1 = new Intent(LoverTalkGoogleActivity.this, LoverTalkDisplayActivity.class);
                    intent1.putExtra("display_type", 2);
                    startActivity(intent1);
                    return;
                }
                SweetWord.SweetWordItem wordItem = sweetWord.sweetWordList.get(0);
                urlBuilder = new StringBuilder();
                String current = LanguageUtils.getLanguage(this);
                urlBuilder.append("https://www.lovers-share.example/");
                // zh selects share.html; ru and every other language use share_en.html.
                if ("zh".equalsIgnoreCase(current)) {
                    urlBuilder.append("app/appShare/share.html");
                } else if ("ru".equalsIgnoreCase(current)) {
                    urlBuilder.append("app/appShare/share_en.html");
                } else {
                    urlBuilder.append("app/appShare/share_en.html");
                }
                urlBuilder.append("?privityDegree=" + sweetWord.privitySeq);
                // Each side is sent as longitude,latitude. If either value parses to 0, the whole
                // pair becomes "?": longitude "0" with latitude "31.2" gives "?".
                String mineLatLng = (parseCoordinate(wordItem.reqLongitude) == 0 ? "?" : wordItem.reqLongitude) + "," + (parseCoordinate(wordItem.reqLatitude) == 0 ? "?" : wordItem.reqLatitude);
                if (mineLatLng.contains("?")) mineLatLng = "?";
                String taLatLng = (parseCoordinate(wordItem.rspLongitude) == 0 ? "?" : wordItem.rspLongitude) + "," + (parseCoordinate(wordItem.rspLatitude) == 0 ? "?" : wordItem.rspLatitude);
                if (taLatLng.contains("?")) taLatLng = "?";
                // Pairs swap when the partner sent the first item's request, so latlngMine always
                // holds the current user's point.
                if (wordItem.reqId == userInfo.evvitixId) {
                    urlBuilder.append("&latlngMine=" + mineLatLng);
                    urlBuilder.append("&latlngTa=" + taLatLng);
                } else {
                    urlBuilder.append("&latlngMine=" + taLatLng);
                    urlBuilder.append("&latlngTa=" + mineLatLng);
                }
                urlBuilder.append("&iconMine=" + userInfo.headImage);
                urlBuilder.append("&iconTa=" + userLovers.loversUserInfo.headImage);
                requestShortUrl(urlBuilder.toString());
                break;

        }

    }

    @Override
    public void onTaskResult(TaskType type, Object obj, boolean isSuccess) {
        // Loading is dismissed first for every result. Results that arrive after the activity is
        // gone are dropped, and a Throwable result shows its message.
        dismissLoading();
        if (!isAlive) {
            Logger.log("Activity is onDestroy");
            return;
        }
        if (obj instanceof Throwable) {
            showMessage(((Throwable) obj).getMessage());
            return;
        }
        switch (type) {
            case TASK_TYPE_QrySweetWord:
                try {
                    // On a parse failure the old record stays, a toast is shown and nothing is
                    // redrawn.
                    sweetWord = JsonUtils.fromJson(obj.toString(), SweetWord.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.json_parse_error);
                    return;
                }
                refreshSweetWordView();
                break;
            case TASK_TYPE_ShortURLCreate:
                JSONObject data = (JSONObject) obj;
                if (data.has("shortUrl") && !TextUtils.isEmpty(data.optString("shortUrl"))) {
                    // Tip text depends on privitySeq: 0 picks entry 0, 1 to 49 picks entry 1, and
                    // 50 and above picks entry 2. The chosen entry is then formatted with
                    // privitySeq. shareHelper was created in the tv_more1 click that started this
                    // request.
                    String[] sweetWordResources = getResources().getStringArray(R.array.sweet_word_sharing_tips);
                    String text = "";
                    if (sweetWord.privitySeq == 0) {
                        text = sweetWordResources[0];
                    } else if (sweetWord.privitySeq < 50) {
                        text = sweetWordResources[1];
                    } else {
                        text = sweetWordResources[2];
                    }
                    shareHelper.share(userInfo.nick, String.format(text, sweetWord.privitySeq), data.optString("shortUrl"), new UMWeb(data.optString("shortUrl")), this);
                } else {
                    showToast(R.string.share_fail);
                }
                break;
        }

    }

    /**
     * Replaces the list spacing with the status-bar height when padding is wanted, else -1. The
     * old decoration is removed first so spacing does not stack.
     */
    private void updateItemDecoration(boolean withPadding) {
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new SpacingDecoration(withPadding ? DensityUtils.getStatusBarHeight(this) : -1);
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Both heads jump to position and the overlay is redrawn at once, without the drop animation.
     */
    final void selectFootprint(int position) {
        taHeadIndex = mineHeadIndex = position;
        drawFootprints(false);
    }


    /**
     * Requests the couple's record by loversId through the base activity's API helper. The result
     * returns to onTaskResult as TASK_TYPE_QrySweetWord.
     */
    public void requestSweetWord() {
        showLoading(R.string.loading);
        TaskType type = TaskType.TASK_TYPE_QrySweetWord;
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.add("loversId", userLovers.loversId);
        requestApi(type, builder.build(), this);
    }


    /**
     * Any child page returning RESULT_OK, whatever the requestCode, triggers a fresh fetch and a
     * full redraw.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            requestSweetWord();
        }
    }

    /**
     * Used only as the fallback when no footprint has coordinates. Null fixes and fixes that
     * arrive after destruction are ignored.
     */
    @Override
    public void onLocationChanged(WenLocation location) {

        if (location != null) Logger.log("LoveTalkTAG", "onLocationChanged ：：[" + location.getLatitude() + "," + location.getLongitude() + "] => " + location.getAddress());
        if (location != null && isAlive) {
            initDefaultPosition(location);
        }
    }


    /**
     * Shows the loaded bitmap, after BitmapHelper.process, in the chat background view.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ((ImageView) findViewById(R.id.iv_chat_bg)).setImageBitmap(BitmapHelper.process(bitmap));
    }
}
