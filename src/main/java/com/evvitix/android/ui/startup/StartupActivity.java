/*
 * Launch screen that decides where the user goes next. onCreate finishes at once when an existing
 * task is brought to the front. Otherwise it shows a privacy dialog below API 21, or sets up the
 * views, which asks for any missing permissions. Once the permissions are settled,
 * checkLoginThenInit logs in a cached user before requesting app init. The init reply stores
 * config and ad images, then handleInitResult runs a countdown through the handler, and
 * navigateNext picks the guide, the splash ad, the main screen or login. A failed request shows ad
 * images cached earlier and still starts the countdown.
 */
package com.evvitix.android.ui.startup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.BusinessAdvertisementBean;
import com.evvitix.android.model.InitModel;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.PermissionUtils2;
import com.evvitix.android.utils.colors.ThrowableUtils;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.SplashAdDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 启动页
 */
public class StartupActivity extends BaseActivity implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    //启动延迟时间,在展示广告的前提下
    private final static int RESIDENTTIME = 3;

    /**
     * Message codes passed to sendHandlerMessage and delivered to the StartupHandler created in
     * setupViews.
     */
    private final static int GO_LOGIN = 0;
    private final static int GO_MAIN = 1;
    private final static int GO_COUNT = 2;

    /**
     * Set once the guide returns RESULT_OK, so navigateNext skips the guide from then on in this
     * activity.
     */
    private boolean guideFinished = false;

    private final int permissionCode = 11;

    /**
     * Filtered by filterUngrantedPermissions before being requested, so only missing ones are
     * asked for.
     */
    protected String[] requiredPermissions = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Passed to ActivityCompat.requestPermissions and matched in onRequestPermissionsResult to
     * continue startup.
     */
    protected int permissionRequestCode = 11;

    /**
     * When true, navigateNext puts the url of the first item of the first ad group into the
     * MainActivity intent.
     */
    boolean hasAdvertise = false;

    private ConfirmDialog privacyDialog;

    /**
     * Created in setupViews; sendHandlerMessage does nothing while it is null.
     */
    private Handler handler = null;

    /**
     * Seconds left before navigation, reset by handleInitResult.
     */
    int countdown = RESIDENTTIME;

    private InitModel initModel;
    private SplashAdDialog adDialog;
    //获取广告列表
    List<BusinessAdvertisementBean> adList;

    /**
     * Each run calls tickCountdown, which reposts this runnable one second later while time
     * remains.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            tickCountdown();
        }
    };

    /**
     * 每秒调用此方法直到倒计时为0
     *
     */
    final void tickCountdown() {
        // Worked example with countdown 3: GO_COUNT is sent and the next tick is scheduled at 3, 2
        // and 1. At 0 GO_MAIN is sent and pending ticks are removed, so navigation follows about
        // three seconds later. The decrement runs on every call, leaving -1 at the end.
        if(countdown > 0) {
            sendHandlerMessage(GO_COUNT);
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            sendHandlerMessage(GO_MAIN);
            handler.removeCallbacks(countdownRunnable);
        }
        countdown--;
    }

    final void cancelCountdown() {
        // Removing the pending tick stops the countdown before it can send GO_MAIN.
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_startup, -1, false);
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at
        // once instead of running the startup flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Below Lollipop the privacy dialog is shown first and setupViews is not called here; from
        // API 21 up, setup runs directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            privacyDialog = new ConfirmDialog(this, true);

            privacyDialog.setListener(new PrivacyDialogListener(this));
            privacyDialog.showMessage(getString(R.string.privacy_title), getString(R.string.privacy_desc), false);
        }else{
            setupViews();
        }

    }

    /**
     * The ad close button, countdown text and ad image stay hidden until an ad image finishes
     * loading. The permission request can already start init before the handler exists, because
     * the handler is created last.
     */
    private void setupViews() {
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.register_button).setOnClickListener(this);
        requestPermissions(requiredPermissions);
        findViewById(R.id.adCloseButton).setVisibility(View.GONE);
        findViewById(R.id.countdownTextView).setVisibility(View.GONE);
        findViewById(R.id.adContentImageView).setVisibility(View.GONE);
        hasAdvertise = false;
        handler = new StartupHandler(this, getMainLooper());
    }

    private void applyInitModel() {
        // The parsed init model is published on MyApp before the three-second countdown starts.
        MyApp.initModel = initModel;
        handleInitResult(RESIDENTTIME);
    }

    /**
     * 在延迟结束后调用此方法
     *
     */
    final void navigateNext() {
        // Checks run in a fixed order. First comes the guide, while launch_flag reads "0" (the
        // default when unset) and it has not finished. Then comes the splash ad, at most once.
        // Then the main screen for a cached user, and otherwise a GO_LOGIN message. The first two
        // return, and navigation resumes when they come back.
        if (!guideFinished && "0".equalsIgnoreCase(AppDataCache.getValue(this,"launch_flag", "0"))) {
            Intent i = new Intent(StartupActivity.this, StartupGuideActivty.class);
            launchForResult(i, 10005);
            return;
        }else if(MyApp.instance.showAdvertise && adDialog == null){
            // The advert is shown once, before the next screen: its listener comes back here when
            // it closes, and adDialog keeps it from opening again.
            adDialog = new SplashAdDialog(this);
            adDialog.setListener(new SplashAdListener(this));
            adDialog.showAd();
            return;
        }

        UserInfo userInfo = AppDataCache.getCurrentUserInfo(this);
        if (AppDataCache.getCurrentUserInfo(this) != null && userInfo != null) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK starts the main screen in a fresh task, so this startup
            // activity is not left behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            if(hasAdvertise){
                intent.setAction("AdvertiseWebAction");
                intent.putExtra("AdvertiseWebData",adList.get(0).businessAdvertisementItemList.get(0).url);
            }
            startActivity(intent);

        } else {
            sendHandlerMessage(GO_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A guide that returns RESULT_OK re-enters navigateNext with the guide skipped; a guide
        // closed with any other result does not advance. Request code 11 also re-enters
        // navigateNext.
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            guideFinished = true;
            navigateNext();
        } else if (requestCode == 11) {
            navigateNext();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the page through BaseActivity's closePage(false) and plays a custom exit
        // animation.
        super.closePage(false);
        overridePendingTransition(0, R.anim.dialog_enter_exit_anim);
    }

    private void requestPermissions(String... permissions) {
        List<String> requestablePermissions = filterUngrantedPermissions(permissions);
        // With nothing left to ask for, location and init start at once. Otherwise both wait for
        // onRequestPermissionsResult.
        if (requestablePermissions == null || requestablePermissions.size() <= 0) {
            LocationManager.getInstance().start(this, null);
            checkLoginThenInit();
        }else{
            ActivityCompat.requestPermissions(this, requestablePermissions.toArray(new String[requestablePermissions.size()]), permissionRequestCode);
        }
    }

    private List<String> filterUngrantedPermissions(String[] permissions) {
        List<String> ungrantedList = new ArrayList<>();
        for (String per : permissions) {

            // A permission is listed when it is not granted, or when the system says a rationale
            // should be shown for it.
            if(!PermissionUtils2.checkPermission(this, per)|| ActivityCompat.shouldShowRequestPermissionRationale(this, per)){
                ungrantedList.add(per);
            }
        }
        return ungrantedList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // baseRequestCode comes from BaseActivity; a result with that code also continues init.
        if(requestCode == baseRequestCode){
            checkLoginThenInit();
        }
        if(requestCode == permissionRequestCode){
            // Init continues whether or not the permissions were granted; location starts only
            // when every requested one was.
            checkLoginThenInit();
            if(allPermissionsGranted(grantResults)){
                LocationManager.getInstance().start(this, null);
            }
        }
    }

    private boolean allPermissionsGranted(int[] grantResults) {
        // Returns true only when no result is denied, so an empty grantResults array also counts
        // as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onSingleClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.login_button:
                intent = new Intent(this, LoginOrRegistActivity.class);
                startActivity(intent);
                break;
            case R.id.register_button:
                intent = new Intent(this, UserRegistOrFindPwActivity.class);
                intent.putExtra("regist_or_findpw", 1);
                startActivity(intent);
                break;
        }
    }

    public void requestAppInit() {
        CommonParams requestParams;
        List<UserProd> prodList = AppDataCache.getUserProdList(this);
        // Every request sends type 1 and the current version name. When products are cached, the
        // evvitixSn of each one is added as evvitixSnList. Both branches pass RESIDENTTIME as the
        // last argument.
        if (prodList != null && prodList.size() > 0) {
            List<String> evvitixSnList = new ArrayList<>();
            for (UserProd prod : prodList) {
                evvitixSnList.add(prod.evvitixSn);
            }
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add("evvitixSnList", evvitixSnList);
            builder.add("type", 1);
            builder.add("currAppVersion", AppUtils.getVersionName(this));
            requestParams = builder.build();
            requestTask(TaskType.TASK_TYPE_APP_INIT, requestParams, this, RESIDENTTIME);
        } else {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add("type", 1);
            builder.add("currAppVersion", AppUtils.getVersionName(this));
            requestParams = builder.build();
            requestTask(TaskType.TASK_TYPE_APP_INIT, requestParams, this, RESIDENTTIME);
        }
    }

    public void checkLoginThenInit() {
        UserInfo userInfo = AppDataCache.getCurrentUserInfo(this);
        // A cached user is logged in first, and the TASK_TYPE_LOGIN reply then calls
        // requestAppInit. With no cached user, init is requested directly.
        if (userInfo != null) {
            HashMap<String, Object> requestParams = new CommonParams();
            requestParams.put("userInfo", userInfo);
            HttpUtils.execute2(TaskType.TASK_TYPE_LOGIN, requestParams, StartupActivity.this, RESIDENTTIME);
        } else {
            requestAppInit();
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    /**
     * 图片加载完成时调用此方法
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Only completion matters to this listener. It hides the progress view, shows the close
        // button, countdown text and ad image, and wires the skip and ad-click listeners.
        Logger.logWithTag("devuser", "onLoadingComplete");
        findViewById(R.id.loadingProgress).setVisibility(View.GONE);
        findViewById(R.id.adCloseButton).setVisibility(View.VISIBLE);
        findViewById(R.id.countdownTextView).setVisibility(View.VISIBLE);
        findViewById(R.id.adContentImageView).setVisibility(View.VISIBLE);
        findViewById(R.id.adCloseButton).setOnClickListener(new SkipButtonClickListener(this));
        findViewById(R.id.adContentImageView).setOnClickListener(new AdImageClickListener(this));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    public void sendHandlerMessage(int msgType) {
        // Messages are queued on the handler's main looper and handled after the current call
        // returns.
        if (handler != null) {
            Message msg = Message.obtain(handler, msgType);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onTaskFinished(TaskType taskType, Object result, boolean resultBoolean) {
        dismissLoading();
        // On any failure the ad URLs saved by an earlier successful init are shown again, and the
        // countdown still starts, so startup goes on without a server reply.
        if (result instanceof Throwable) {
            String errorMsg = ((Throwable) result).getMessage();
            showToast(errorMsg);
            String adUrl = AppDataCache.getAdvertiseUrl(this);
            String adUrl2 = AppDataCache.getAdvertiseUrlLogo(this);
            if(adUrl != null && !TextUtils.isEmpty(adUrl)){
                findViewById(R.id.adContentImageView).setVisibility(View.VISIBLE);
                PictureManager.displayImage(adUrl,(ImageView) findViewById(R.id.adContentImageView),this);
            }

            if(adUrl2 != null && !TextUtils.isEmpty(adUrl2)){
                findViewById(R.id.adContent2ImageView).setVisibility(View.VISIBLE);
                PictureManager.displayImage(adUrl2,(ImageView) findViewById(R.id.adContent2ImageView),this);
            }

            handleInitResult(RESIDENTTIME);
        } else {
            switch (taskType) {
                case TASK_TYPE_APP_INIT:
                    try {
                        // Parsing runs in order: the init model, then globalConfigList into the
                        // cache, then the ad list. Any exception logs the stack trace and starts
                        // the countdown without setting MyApp.initModel.
                        initModel = GsonUtils.fromJson(result.toString(), InitModel.class);
                        AppDataCache.saveStaticInfo(this, ((JSONObject) result).optString("globalConfigList"));
                        String appStr = ((JSONObject) result).optString("businessAdvertisementList");
                        Logger.log("appStr:" + appStr);

                        //对于解析异常的可能采用try - catch
                        if(TextUtils.isEmpty(appStr)){
                            adList = new ArrayList<>();
                        }else{
                            try {
                                adList = (List<BusinessAdvertisementBean>) GsonUtils.fromJsonType(appStr, new AdListTypeToken(this).getType());
                            }catch (Exception e){
                                adList = new ArrayList<>();
                            }
                        }

                        // Only the first ad group is examined. Items with sort 1 fill the main ad
                        // image and save its URL; items with sort 2 fill the second image and save
                        // the logo URL. When several items share a sort, the last one's URL stays
                        // saved.
                        if(adList!=null){
                            if(adList.size()>0){
                                if(adList.get(0).businessAdvertisementItemList!=null){
                                    if(adList.get(0).businessAdvertisementItemList.size()>0){
                                        int i;
                                        for(i = 0 ; i < adList.get(0).businessAdvertisementItemList.size() ; i++){
                                            if(adList.get(0).businessAdvertisementItemList.get(i).sort == 1){
                                                findViewById(R.id.adContentImageView).setVisibility(View.VISIBLE);
                                                AppDataCache.saveAdvertiseUrl(this,adList.get(0).businessAdvertisementItemList.get(i).resourceUrl);

                                                PictureManager.displayImage(adList.get(0).businessAdvertisementItemList.get(i).resourceUrl,(ImageView) findViewById(R.id.adContentImageView),this);
                                            }
                                            if(adList.get(0).businessAdvertisementItemList.get(i).sort == 2){
                                                findViewById(R.id.adContent2ImageView).setVisibility(View.VISIBLE);
                                                AppDataCache.saveAdvertiseUrlLogo(this,adList.get(0).businessAdvertisementItemList.get(i).resourceUrl);
                                                // No loading listener is passed here, so the close
                                                // button and countdown appear only when the sort 1
                                                // image finishes loading.
                                                PictureManager.displayImage(adList.get(0).businessAdvertisementItemList.get(i).resourceUrl,(ImageView) findViewById(R.id.adContent2ImageView));
                                            }
                                        }

                                    }
                                }
                            }
                        }

                        applyInitModel();

                    } catch (Exception e) {
                        Logger.log("TASK_TYPE_APP_INIT Exception :: " + ThrowableUtils.getStackTraceText(e));
                        handleInitResult(RESIDENTTIME);
                    }

                    break;
                case TASK_TYPE_LOGIN:
                    // A successful login continues with app init.
                    requestAppInit();
                    break;
            }
        }
    }

    public void handleInitResult(int count) {
        countdown = count;
        // Every caller here passes RESIDENTTIME (3), so the countdown runs; a count of 0 or less
        // would call navigateNext immediately.
        if (countdown > 0) {
            tickCountdown();
        } else {
            navigateNext();
        }
    }
}
