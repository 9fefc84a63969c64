package com.evvitix.android.ui.love;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.LoveLocationBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.CoordinateConverter;
import com.evvitix.android.utils.LatLng2;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.BirthPopupWindow;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.yxp.permission.util.lib.PermissionUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The love tab (fifth tab of MainActivity): days together, the couple's cover or the partner's
 * location map, and the entries to memorial days, time album, sweet words, heart word, commands,
 * chat and partner.
 */
public class LoveFragment extends BaseFragment implements PictureManager.PictureCallback, Handler.Callback {

    /** Message that reloads the cover and location settings (sent after a cover upload). */
    static final int MSG_RELOAD_LOCATION = 528;

    /** True while the cover is dark and the texts are white. */
    public boolean cover;
    /** Set once the text theme has been worked out for the current cover or map. */
    public boolean initAMap;

    private View rootView;
    private String firstDayDate;
    private BirthPopupWindow birthPopupWindow;
    private PictureManager pictureManager;
    private LoveLocationBean loveLocation;
    private GoogleMap googleMap;
    private MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_love, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        birthPopupWindow = new BirthPopupWindow(getActivity(), 1);
        birthPopupWindow.setOnDateSelectedListener(new DatePickedListener(this));
        pictureManager = new PictureManager(getActivity(), this, 1);
        findCachedView(R.id.loveDaysLy).setOnClickListener(new CancelClickListener(this));
        findCachedView(R.id.introTv).setOnClickListener(new CancelClickListener(this));
        findCachedView(R.id.privacyTv).setOnClickListener(new PrivacyClickListener(this));
        findCachedView(R.id.confessTv).setOnClickListener(new TalkDisplayClickListener(this));
        findCachedView(R.id.loveLoverNameTv).setOnClickListener(new TalkDisplayAltClickListener(this));
        findCachedView(R.id.loveMemorialLy).setOnClickListener(new BirthdayClickListener(this));
        findCachedView(R.id.memoridayTv).setOnClickListener(new BirthdayClickListener(this));
        findCachedView(R.id.loveTimeAlbumLy).setOnClickListener(new LoverTimeClickListener(this));
        findCachedView(R.id.timeNumberTv).setOnClickListener(new LoverTimeClickListener(this));
        findCachedView(R.id.loveShakeTv).setOnClickListener(new ShakeClickListener(this));
        findCachedView(R.id.loveHeartwordTv).setOnClickListener(new HeartwordClickListener(this));
        findCachedView(R.id.loveMyHeadIv).setOnClickListener(new HeartwordAltClickListener(this));
        findCachedView(R.id.loveCmdTv).setOnClickListener(new LoveCmdClickListener(this));
        findCachedView(R.id.loveChatTv).setOnClickListener(new ChatClickListener(this));
        findCachedView(R.id.lovePartnerTv).setOnClickListener(new MyPartnerClickListener(this));
        findCachedView(R.id.loveLoverHeadIv).setOnClickListener(new MyPartnerClickListener(this));
        findCachedView(R.id.loveCoverTv).setOnClickListener(new PermissionRequestClickListener(this));
        findCachedView(R.id.loveCoverResetTv).setOnClickListener(new RequestClickListener(this));
        TIMManager.getInstance().addMessageListener(new MessageListener(this));
        refreshLoverView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
        fetchLoverStatus(this);
        ApiRequests.instance.getLoveHome().enqueue(new LoveHomeInfoCallback(this));
        updateUnreadBadge(this);
    }

    @Override
    protected void onLazyLoad() {
        // Asked once, when the tab is first shown: the location (map or cover) needs the location
        // permission; PermissionGrantListener loads it once granted.
        PermissionUtil.getInstance().request(getActivity(),
                new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new PermissionGrantListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) mapView.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker runs in the host activity, which hands every result to its tabs.
        if (pictureManager != null) pictureManager.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        switch (LoveEventSwitchMap.$SwitchMap$com$evvitix$android$base$EventType[msg.type.ordinal()]) {
            case 1:
                refreshLoverView(this);
                fetchLoverStatus(this);
                handlePermissionGranted(this);
                break;
            case 2:
                refreshLoverView(this);
                break;
        }
    }

    /** PictureManager: the picked and cropped cover is shown, uploaded and themed. */
    @Override
    public void onResult2(Uri uri, Intent data) {
        if (uri != null) handler.post(new CoverLoader(this, uri));
    }

    @Override
    public void onStatus(int status, String errMsg) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_RELOAD_LOCATION) {
            handlePermissionGranted(this);
            return true;
        }
        return false;
    }

    public View findCachedView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public View _$_findCachedViewById(int id) {
        return findCachedView(id);
    }

    /** No location could be had: the couple's cover (or the default one) is shown instead. */
    public void onLocationLoadFailed() {
        showCover(this, loveLocation);
    }

    public void setupMapView() {
        findCachedView(R.id.loveMapLy).setVisibility(View.VISIBLE);
        findCachedView(R.id.coverImg).setVisibility(View.GONE);
        if (mapView != null) mapView.onResume();
    }

    static boolean isLocationReady(LoveFragment fragment) {
        return fragment.initAMap;
    }

    static boolean isCoverVisible(LoveFragment fragment) {
        return fragment.cover;
    }

    /** Sends the new cover to the server, then works out the text theme from it. */
    static void uploadCoverBitmap(LoveFragment fragment, Bitmap bitmap) {
        if (bitmap == null) return;
        fragment.pictureManager.uploadLoverBackground(PictureManager.encodeBitmapToBase64(bitmap), "png",
                fragment.userInfo.evvitixId, new RefreshTaskCallback(fragment));
        checkCoverTheme(fragment, bitmap);
    }

    /** Light or dark texts by the cover's brightness; ThemeHandler recycles the copy. */
    static void checkCoverTheme(LoveFragment fragment, Bitmap bitmap) {
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        new Thread(new BitmapCheckRunnable(copy, new ThemeHandler(fragment, copy))).start();
    }

    static void applyTextTheme(LoveFragment fragment, boolean white) {
        int color = white ? Color.WHITE : Color.parseColor("#1A0C06");
        int[] ids = {R.id.daysTagTv, R.id.tvDi, R.id.tvTian, R.id.introTv, R.id.privacyTv, R.id.loveLoverNameTv};
        for (int id : ids) {
            ((TextView) fragment.findCachedView(id)).setTextColor(color);
        }
        fragment.cover = white;
    }

    static PictureManager getPictureManager(LoveFragment fragment) {
        return fragment.pictureManager;
    }

    static String getLoverId(LoveFragment fragment) {
        return fragment.firstDayDate;
    }

    /** The first day together, as yyyyMMdd (the date picker starts on it). */
    static void setLoverId(LoveFragment fragment, String date) {
        fragment.firstDayDate = date;
    }

    static BirthPopupWindow getBirthPopupWindow(LoveFragment fragment) {
        return fragment.birthPopupWindow;
    }

    static void setLoveLocation(LoveFragment fragment, LoveLocationBean bean) {
        fragment.loveLocation = bean;
    }

    static LoveLocationBean getLoveLocation(LoveFragment fragment) {
        return fragment.loveLocation;
    }

    static GoogleMap getGoogleMap(LoveFragment fragment) {
        return fragment.googleMap;
    }

    static void setGoogleMap(LoveFragment fragment, GoogleMap map) {
        fragment.googleMap = map;
    }

    static UserInfo getUserInfo(LoveFragment fragment) {
        return fragment.userInfo;
    }

    /** Days together; DaysCountCallback also derives the first day from them. */
    static void fetchLoverStatus(LoveFragment fragment) {
        ApiRequests.instance.getUnreadCount().enqueue(new DaysCountCallback(fragment));
    }

    static void handlePermissionGranted(LoveFragment fragment) {
        ApiRequests.instance.getLoveLocation().enqueue(new LoveLocationCallback(fragment));
    }

    static void sendGenderMessage(LoveFragment fragment, int what) {
        fragment.handler.sendEmptyMessage(what);
    }

    /** The partner's location on a map, in place of the cover. */
    static void showLocationMapFor(LoveFragment fragment, LoveLocationBean bean) {
        if (fragment.mapView == null) {
            fragment.mapView = new MapView(fragment.getActivity());
            ((FrameLayout) fragment.findCachedView(R.id.loveMapLy)).addView(fragment.mapView);
            fragment.mapView.onCreate(null);
        }
        fragment.mapView.getMapAsync(new MapReadyListener(fragment, bean));
    }

    /** The couple's cover (the default one without a background image). */
    static void showCover(LoveFragment fragment, LoveLocationBean bean) {
        fragment.findCachedView(R.id.loveMapLy).setVisibility(View.GONE);
        ImageView coverImg = (ImageView) fragment.findCachedView(R.id.coverImg);
        coverImg.setVisibility(View.VISIBLE);
        fragment.initAMap = false;
        if (bean != null && !TextUtils.isEmpty(bean.getBackgroudImage())) {
            Glide.with(fragment).load(bean.getBackgroudImage()).listener(new AvatarLoadListener(fragment)).into(coverImg);
        } else {
            coverImg.setImageResource(R.drawable.love_cover_default);
            applyTextTheme(fragment, false);
        }
    }

    /** Marks the partner's place on the map. */
    static void updateMapMarkers(LoveFragment fragment) {
        LoveLocationBean bean = fragment.loveLocation;
        if (fragment.googleMap == null || bean == null) return;
        LatLng2 point = CoordinateConverter.bd09ToGcj02(Companion.parseCoordinate(bean.getLatitude()),
                Companion.parseCoordinate(bean.getLongitude()));
        fragment.googleMap.clear();
        fragment.googleMap.addMarker(new MarkerOptions().position(new LatLng(point.getLatitude(), point.getLongitude())));
    }

    /** The map is light: dark texts over it. */
    static void updateMapInfo(LoveFragment fragment) {
        applyTextTheme(fragment, false);
        fragment.initAMap = true;
    }

    /** Unread chat messages of all conversations, on the chat entry. */
    static void updateUnreadBadge(LoveFragment fragment) {
        if (fragment.rootView == null) return;
        long unread = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            unread += conversation.getUnreadMessageNum();
        }
        TextView unreadTv = (TextView) fragment.findCachedView(R.id.loveUnreadTv);
        unreadTv.setText(String.valueOf(unread));
        unreadTv.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /** Both avatars and the partner's name from the cached couple; with no partner cached, the partner's are cleared. */
    static void refreshLoverView(LoveFragment fragment) {
        if (fragment.getActivity() == null || fragment.rootView == null) return;
        fragment.userInfo = AppDataCache.getCurrentUserInfo(fragment.getActivity());
        if (fragment.userInfo != null) {
            PictureManager.displayImage(fragment.userInfo.headImage, (ImageView) fragment.findCachedView(R.id.loveMyHeadIv));
        }
        UserLovers lovers = AppDataCache.getUserLovers(fragment.getActivity());
        if (lovers != null && lovers.loversUserInfo != null) {
            PictureManager.displayImage(lovers.loversUserInfo.headImage, (ImageView) fragment.findCachedView(R.id.loveLoverHeadIv));
            ((TextView) fragment.findCachedView(R.id.loveLoverNameTv)).setText(lovers.loversUserInfo.getDealNick());
        } else {
            ImageView loverHead = (ImageView) fragment.findCachedView(R.id.loveLoverHeadIv);
            loverHead.setImageDrawable(null);
            loverHead.setTag(null);
            ((TextView) fragment.findCachedView(R.id.loveLoverNameTv)).setText("");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The server sends coordinates as strings; an empty or malformed one counts as 0. */
        public static double parseCoordinate(String value) {
            try {
                return Double.parseDouble(value);
            } catch (NullPointerException | NumberFormatException e) {
                return 0;
            }
        }
    }
}
