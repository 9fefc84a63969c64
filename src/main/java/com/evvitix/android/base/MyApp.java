/*
 * Sets up the process once in onCreate, in a fixed order, and then holds static state that many
 * screens read and write. The four static context fields all point to this one object.
 * ForegroundTracker counts started activities to tell the IM SDK when the app goes to the front or
 * to the back, and it mirrors created and destroyed activities into ActivityStack. The audio SDK's
 * token refresh is done by hand with OkHttp, and the answer is stored through AccessTokenManager.
 */
package com.evvitix.android.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.BarturnModel;
import com.evvitix.android.model.InitModel;
import com.evvitix.android.server.manager.ActivityStack;
import com.evvitix.android.utils.AppDataCache;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;

import app.bluetooth.device.DeviceInfo;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: one context for the whole app, the state that screens share, and the start-up
 * of the SDKs (image loader, push, IM, audio player and downloader).
 */
public class MyApp extends Application {

    /**
     * All four are set at the start of onCreate and are null before that, so no static initializer
     * or ContentProvider may read them; the platform creates providers before
     * Application.onCreate.
     */
    public static MyApp instance;
    public static MyApp mContext;
    public static Context appContext;
    public static Context context;

    // IM SDK application id and the audio SDK keys
    private static final int IM_SDK_APP_ID = 0;
    private static final String XIMALAYA_APP_KEY = "YOUR_XIMALAYA_APP_KEY";
    private static final String XIMALAYA_APP_SECRET = "YOUR_XIMALAYA_APP_SECRET";
    private static final String XIMALAYA_REDIRECT_URL = "http://api.ximalaya.com/openapi-collector-app/get_access_token";
    /**
     * refreshTokenSync appends the SDK's device id to this to form the request address.
     */
    private static final String XIMALAYA_REFRESH_URL = "https://api.ximalaya.com/oauth2/refresh_token?device_id=";

    /** Answer of the app init request, kept for the screens that read the global config. */
    public static InitModel initModel;
    /** Where a finished payment returns to (e.g. "PAY_SHOP_CENTER"). */
    public static String lastQuery;
    /** Current page of the main screen's tabs. */
    public static int currentIndex;
    /** Tab order chosen for the main screen. */
    public static int sortMode;
    /** Connection state of the band (2 = connected). */
    public static int connectState;
    /** The upgrade dialog is shown once per run. */
    public static boolean hasLaunched;
    public static DeviceInfo wenDeviceModel;
    public static DeviceInfo watchWithTemperatureDeviceModel;
    public static Track currentTrack;
    public static Track currSound;
    /** Views of the floating player window, set while it is shown. */
    public static ImageView coverView;
    public static TextView tipView;
    /** Last order of the shop, shown by the payment result screen. */
    public static String orderTotalFee;
    public static String orderJewelFee;
    public static String orderId;
    public static String orderPostFee;
    /** Id of the sweet-word command chosen last. */
    public static int commandId;
    /**
     * Built in initImageLoader and null until onCreate has run.
     */
    public static DisplayImageOptions displayOptions;
    public static DisplayImageOptions fittedDisplayOptions;
    public static DisplayImageOptions imageOptions;

    /** Photo paths picked in the album, and those shown or deleted there. */
    public final ArrayList<String> queuedIds = new ArrayList<>();
    public final ArrayList<String> historyIds = new ArrayList<>();
    public final ArrayList<String> selectedImages = new ArrayList<>();
    public boolean notified;
    public String deviceToken;
    public boolean showAdvertise;
    public boolean isLoginAuth;
    /**
     * Seeded from AppDataCache in onCreate; setPushId replaces it.
     */
    private String pushId;
    private BarturnModel barturnModel;

    /**
     * A single shared listener: refreshTokenSync detaches it during the refresh and puts this same
     * instance back afterwards.
     */
    private static final CommonRequest.ITokenStateChange tokenStateChange = new TokenRefreshListener();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
        context = this;
        appContext = getApplicationContext();
        // utilcode's helpers (LogUtils ...) are set up here, on the main thread, before any use.
        Utils.init(this);
        // The app hands its photos to the camera and the crop screen as file:// addresses, which the
        // platform refuses from target SDK 24 on unless the VM policy lets them pass.
        android.os.StrictMode.setVmPolicy(new android.os.StrictMode.VmPolicy.Builder().build());
        // Read before the push channel starts, so getPushId returns the last stored id until
        // setPushId replaces it.
        pushId = AppDataCache.getLastDeviceId(this);
        // LocationManager posts its timeout and results through this handler; it must be set before any start().
        LocationManager.getInstance().setHandler(new Handler(Looper.getMainLooper()));
        // ImageLoader must be initialized before any displayImage call, so this runs before any
        // screen can show a picture.
        initImageLoader();
        // Registered before any activity exists, so the first activity's start is counted;
        // registering later would miss it and leave startedCount off by one.
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        initCloudChannel();
        // The IM UI kit starts with the face configs built by FaceConfigProvider.
        TUIKit.init(this, IM_SDK_APP_ID, new FaceConfigProvider().buildConfigs());
        initXimalaya();
        // Crash reports and the upgrade check (Beta); the app id is a setting, no real key here.
        com.tencent.bugly.Bugly.init(this, System.getProperty("evvitix.bugly.appid", "YOUR_BUGLY_APP_ID"), false);
    }

    private void initImageLoader() {
        // createDefault uses the library's default cache sizes and thread pool.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so a 1000x1000 image
        // takes about 2 MB instead of 4 MB, but transparency is lost.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Also decodes at a power-of-two fraction of the size: a photo 4000 px wide shown 1000 px
        // wide is decoded at 1/4.
        fittedDisplayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build();
        // Keeps the default bitmap config and applies the EXIF orientation, so photos taken
        // sideways show upright.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).build();
    }

    /** Starts the push channel; its device id becomes the pushId sent at log-in. */
    private void initCloudChannel() {
        // The push SDK is initialized before getCloudPushService is asked for the service.
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Registration answers asynchronously through PushInitCallback, which is given this
        // application both as the context and as the MyApp.
        pushService.register(this, new PushInitCallback(this, this));
    }

    private void initXimalaya() {
        CommonRequest request = CommonRequest.getInstanse();
        // The key and the package id are set before init, which takes the secret, and the
        // token-state listener is set after it.
        request.setAppkey(XIMALAYA_APP_KEY);
        request.setPackid(getPackageName());
        request.init(this, XIMALAYA_APP_SECRET);
        request.setITokenStateChange(tokenStateChange);
        AccessTokenManager.getInstanse().init(this);
        // Downloads run at most 3 at a time, with no space cap, 15 s connect and read timeouts, up
        // to 3 retries and a 1000 ms progress time span, and are saved in the app's external mp3
        // folder.
        new XmDownloadManager.Builder(this)
                .maxDownloadThread(3)
                .maxSpaceSize(Long.MAX_VALUE)
                .connectionTimeOut(15000)
                .readTimeOut(15000)
                .fifo(false)
                .maxRetryCount(3)
                .progressCallBackMaxTimeSpan(1000)
                .requestTracker(new TingRequestLogger(this))
                .savePath(getExternalFilesDir("mp3").getAbsolutePath())
                .create();
    }

    /**
     * Returns the versionCode of the given context's package, or 0 when the package manager cannot
     * find it.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Renews the audio SDK's access token with its refresh token; true when a new one was stored. */
    public static boolean refreshTokenSync() throws XimalayaException {
        CommonRequest request = CommonRequest.getInstanse();
        // No token-state callbacks while the refresh itself runs.
        request.setITokenStateChange(null);
        try {
            AccessTokenManager tokens = AccessTokenManager.getInstanse();
            // The form carries the stored refresh token and uid plus the SDK's app key, device id
            // and pack id; client_os_type is always sent as "2".
            FormBody body = new FormBody.Builder()
                    .add("grant_type", "refresh_token")
                    .add("refresh_token", tokens.getRefreshToken())
                    .add("client_id", request.getAppKey())
                    .add("device_id", request.getDeviceId())
                    .add("client_os_type", "2")
                    .add("pack_id", request.getPackId())
                    .add("uid", tokens.getUid())
                    .add("redirect_uri", XIMALAYA_REDIRECT_URL)
                    .build();
            // The device id goes both into the form and into the query string.
            Request httpRequest = new Request.Builder().url(XIMALAYA_REFRESH_URL + request.getDeviceId()).post(body).build();
            // execute blocks the calling thread, so this must not run on the main thread, where
            // Android throws NetworkOnMainThreadException; try-with-resources closes the response
            // on every path.
            try (Response response = new OkHttpClient().newCall(httpRequest).execute()) {
                // A non-2xx status becomes a XimalayaException with the HTTP code and message, for
                // example 401 and its reason phrase.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new XimalayaException(response.code(), response.message());
                }
                JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
                // The answer's access_token, refresh_token, expires_in and uid are stored together
                // in one call.
                tokens.setAccessTokenAndUid(json.get("access_token").getAsString(), json.get("refresh_token").getAsString(),
                        json.get("expires_in").getAsLong(), json.get("uid").getAsString());
                // Every normal exit returns true; failures leave by exception.
                return true;
            } catch (IOException e) {
                // Network failures are wrapped with code -1, which keeps them apart from HTTP
                // status codes.
                throw new XimalayaException(-1, e.getMessage());
            }
        } finally {
            // Runs on success and on every exception, so the shared listener is back in place
            // however the refresh ends.
            request.setITokenStateChange(tokenStateChange);
        }
    }

    /** refreshTokenSync on a worker thread. */
    public static void refreshTokenAsync() throws XimalayaException {
        // Starts a new thread on every call, so two quick calls refresh twice; errors are logged
        // and never reach the caller.
        new Thread(() -> {
            try {
                refreshTokenSync();
            } catch (XimalayaException e) {
                LogUtils.e("refresh token failed", e);
            }
        }).start();
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public BarturnModel getBarturn() {
        return barturnModel;
    }

    public void setBarturn(BarturnModel barturnModel) {
        this.barturnModel = barturnModel;
    }

    /**
     * Counts the started activities: when the first one starts the app came to the front (IM goes
     * online, the partner's last sweet word is fetched), when the last one stops it went to the back;
     * keeps the open activities in ActivityStack.
     */
    public class ForegroundTracker implements ActivityLifecycleCallbacks {
        /**
         * Number of activities between onStart and onStop across the app; 0 means none is visible.
         */
        private int startedCount;
        /**
         * Set when an activity stops for a configuration change such as a rotation, so that stop
         * and the next start are not read as leaving and coming back.
         */
        private boolean changingConfigurations;

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // Rotating a single screen: the stop drops the count to 0 with the flag set, so no
            // background call is made; the new activity's start brings it to 1 and the flag skips
            // the foreground call.
            if (startedCount == 1 && !changingConfigurations) {
                TIMManager.getInstance().doForeground(new ImSilentCallback(this));
                // The sweet-word fetch runs only when AppDataCache holds a current user.
                if (AppDataCache.getCurrentUserInfo(MyApp.this) != null) {
                    ApiRequests.instance.getLastSweetInfoNow().enqueue(new LastSweetCallback(this));
                }
            }
            // Cleared after every start, so the flag covers only the one start that follows a
            // configuration-change stop.
            changingConfigurations = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            changingConfigurations = activity.isChangingConfigurations();
            if (startedCount == 0 && !changingConfigurations) {
                // Sums the unread counts of all conversations, so 2 and 3 give 5, and passes the
                // total to the IM SDK as the C2C unread number on going to the back.
                int unread = 0;
                for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                    unread += conversation.getUnreadMessageNum();
                }
                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread(unread);
                TIMManager.getInstance().doBackground(param, new ImSilentCallbackB(this));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Every created activity is added here and removed in onActivityDestroyed, so
            // ActivityStack holds exactly the activities not yet destroyed.
            ActivityStack.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getInstance().removeActivity(activity);
        }
    }
}
