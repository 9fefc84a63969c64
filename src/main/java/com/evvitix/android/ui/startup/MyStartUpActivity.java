/*
 * Splash screen that drives app startup. initViews links the advert, guide and permission steps
 * into one chain. It then sends a login request for a cached auth user or asks for init data
 * directly. onTaskResult turns a login result into the init request, or an error into showAdv.
 * showAdv loads the cached advert images, and the first image loaded starts a countdown through
 * StartUpHandler whose end executes the advert step; without an image the step runs at once.
 * exitWithAnimation, run at most once, opens MainActivity for a cached user and otherwise the
 * login screen.
 */
package com.evvitix.android.ui.startup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.LogUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.imsdk.utils.IMFunc;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.PercentCardBinding;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.permission.AdvStep;
import com.evvitix.android.permission.BasePermissionTask;
import com.evvitix.android.permission.WelcomeStep;
import com.evvitix.android.permission.PermissionRequester;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.ArrayList;

public final class MyStartUpActivity extends AndiosBaseActivity<PercentCardBinding> implements ImageLoadingListener, TaskCallback {
    public static final Companion companion = new Companion();
    /**
     * Set through access$setAdvLaunch$p; when true the MainActivity intent carries the cached
     * advert link URL under an advert action.
     */
    private boolean advLaunch;
    private PermissionRequester permissionManager;
    /**
     * Only permission results carrying this request code are acted on in
     * onRequestPermissionsResult.
     */
    private int permissionRequestCode = 0x0B;
    private AdvStep advManager;
    private WelcomeStep guideManager;
    /**
     * Guards exitWithAnimation so navigation happens at most once, since both the finish listener
     * and the countdown's launch message call it.
     */
    private boolean launched;
    private final Runnable countdownTask = new CountdownRunnable(this);
    /**
     * Message codes for StartUpHandler: lunchMsg is 1 and countdownMsg is 2 from the constructor,
     * while loginMsg keeps its default 0, so all three differ.
     */
    private final int lunchMsg;
    private int loginMsg;
    private final int countdownMsg;
    /**
     * Seconds left on the advert; it starts at 3, drops by one after each tick and ends at -1.
     */
    private int countdown;
    /**
     * Both advert image views report to this activity, so this flag stops a second successful load
     * from starting a second countdown chain.
     */
    private boolean countdownStarted;
    private Handler handler;

    /**
     * Resets the advert step, then requests init data with the version name and the serial numbers
     * of cached user products; serialNoList stays null when no products are cached.
     */
    private final void requestInit() {
        this.advManager.reset();
        ArrayList userProdList = AppDataCache.getUserProdList(this);
        InitResponseCallback callback = new InitResponseCallback(this);
        ArrayList serialNoList = null;
        if(userProdList != null && userProdList.size() > 0) {
            serialNoList = new ArrayList();

            for(Object prod: userProdList) {
                serialNoList.add(((UserProd)prod).evvitixSn);
            }
        }

        ApiRequests.instance.getInitData(1, AppUtils.getVersionName(this), serialNoList).enqueue(callback);
    }

    private final void requestPushToken() {
        HMSAgent.Push.getToken(PushTokenHandler.INSTANCE);
    }

    private final void initManagers() {
        this.permissionManager = new PermissionRequester(this);
        ViewDataBinding viewBinding = this.binding;
        this.advManager = new AdvStep((PercentCardBinding)viewBinding, this);
        this.guideManager = new WelcomeStep(this);
        // The tasks run as a chain: advert, then guide, then permissions.
        BasePermissionTask mAdvManager = this.advManager;
        mAdvManager.setNext(this.guideManager);
        BasePermissionTask mGuideManager = this.guideManager;
        mGuideManager.setNext(this.permissionManager);
        BasePermissionTask mPermissionManager = this.permissionManager;
        // Only the last step gets the finish listener, which leaves the splash unless the advert
        // is still shown.
        mPermissionManager.setFinishListener(new AdvCloseListener(this));
    }

    /**
     * Makes exactly one request: a login with the last device ID as push ID when an auth user is
     * cached, otherwise the init request.
     */
    private final void loginOrInit() {
        UserInfo authUserInfo = AppDataCache.getAuthUserInfo(this);
        if(authUserInfo != null) {
            authUserInfo.pushId = AppDataCache.getLastDeviceId(MyApp.instance);
            ApiRequests.instance.login(authUserInfo).enqueue(new UserLoginCallback(this));
            return;
        }
        this.requestInit();
    }

    /**
     * One countdown step, called first on an image load and then every second through
     * countdownTask. From 3, the ticks at 3, 2 and 1 send countdownMsg and repost in 1000 ms. The
     * tick at 0 sends lunchMsg, removes any pending task and executes the advert step, so the
     * advert stays about three seconds.
     */
    private final void countdownTick() {
        if(this.countdown > 0) {
            this.sendMsg(this.countdownMsg);
            this.handler.postDelayed(this.countdownTask, 1000);
        }
        else {
            this.sendMsg(this.lunchMsg);
            this.handler.removeCallbacks(this.countdownTask);
            this.advManager.execute();
        }

        --this.countdown;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_up_new;
    }

    @Override
    protected void initViews() {
        this.setTransparentStatusBar();
        new WebView(this).destroy();
        Intent intent = this.getIntent();
        // Launched again while the task is only brought to the front: nothing to start.
        if((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
            return;
        }

        // Below Android 5.0 no step is created and no request is made; the dialog's button only
        // finishes the activity.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConfirmDialog dialog = new ConfirmDialog(this, true);
            dialog.setOnClickListener2(new SkipClickListener(this));
            dialog.setTitleAndMessage(this.getString(R.string.unsupported_version_title), this.getString(R.string.unsupported_version_msg), false);
            return;
        }

        // initManagers must run before loginOrInit, since requestInit calls advManager.reset and
        // the later callbacks execute the advert step.
        this.initManagers();
        this.loginOrInit();
        // Push setup by device brand: Huawei connects to HMS and asks for a push token, Vivo turns
        // on its push client, and other brands get neither.
        if(IMFunc.isBrandHuawei()) {
            HMSAgent.connect(this, HuaweiConnectHandler.INSTANCE);
            this.requestPushToken();
        }
        else if(IMFunc.isBrandVivo()) {
            com.vivo.push.PushClient.getInstance(this.getApplicationContext()).turnOnPush(new PushTokenCallback(this));
        }
    }

    /**
     * With both an auth user and a current user cached, opens MainActivity in a fresh task and
     * finishes; otherwise sends loginMsg, whose handler opens the WeChat login screen.
     */
    public final void exitWithAnimation() {
        if(this.launched) {
            LogUtils.a("lunchAPP isUp");
            return;
        }

        this.launched = true;
        UserInfo currentUserInfo = AppDataCache.getCurrentUserInfo(this);
        if(AppDataCache.getAuthUserInfo(this) != null && currentUserInfo != null) {
            Intent intent = new Intent(this, MainActivity.class);
            // The splash is removed from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if(this.advLaunch) {
                intent.setAction("AdvertiseWebAction");
                intent.putExtra("AdvertiseWebData", AppDataCache.getAdvertiseLinkUrl(this));
            }

            this.startActivity(intent);
            this.finish();
            return;
        }

        this.sendMsg(this.loginMsg);
    }

    /**
     * With a main image URL, shows the card and loads the image into iconLeft, whose load
     * callbacks start the countdown; with none, the advert step runs at once. A logo URL loads
     * into iconRight on its own, also reporting to this activity.
     */
    public final void showAdv() {
        String advUrl = AppDataCache.getAdvertiseUrl(this);
        String advUrlLogo = AppDataCache.getAdvertiseUrlLogo(this);
        if(advUrl != null && !TextUtils.isEmpty(advUrl)) {
            RelativeLayout cardLayout = this.binding.cardLayout;
            cardLayout.setVisibility(View.VISIBLE);
            PictureManager.displayImageWithListener(advUrl, this.binding.iconLeft, this);
        }
        else {
            this.advManager.execute();
        }

        if(advUrlLogo != null && !TextUtils.isEmpty(advUrlLogo)) {
            RelativeLayout cardLayout = this.binding.cardLayout;
            cardLayout.setVisibility(View.VISIBLE);
            PictureManager.displayImageWithListener(advUrlLogo, this.binding.iconRight, this);
        }
    }

    @Override
    public void onTaskStart(TaskType taskType) {
    }

    /**
     * A Throwable result goes straight to showAdv with whatever advert data is cached; a login
     * result triggers the init request, and other task types are ignored.
     */
    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean flag) {
        if(result instanceof Throwable) {
            this.showAdv();
            return;
        }

        if(taskType == TaskType.TASK_TYPE_LOGIN) {
            this.requestInit();
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        LogUtils.a("rogue", "onLoadingStarted");
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if(!this.countdownStarted) {
            this.countdownStarted = true;
            this.countdownTick();
        }

        this.binding.captionText.setOnClickListener(new StartUpClickListener(this));
        this.binding.iconLeft.setOnClickListener(new StartUpRetryClickListener(this));
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        LogUtils.a("rogue", "onLoadingFailed");
        this.countdownTick();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        LogUtils.a("rogue", "onLoadingCancelled");
        this.countdownTick();
    }

    /**
     * Queues the code on StartUpHandler's looper, so it is handled after the current callback
     * returns, not right away.
     */
    public final void sendMsg(int what) {
        if(this.handler != null) {
            Message message = Message.obtain(this.handler, what);
            this.handler.sendMessage(message);
        }
    }

    @Override
    public void finish() {
        // Every finish replaces the exit animation with a zero transition.
        super.finish();
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, the guide step runs only on result -1 (Activity.RESULT_OK); other
        // results leave the chain where it stopped.
        if(requestCode == 0x2715) {
            if(resultCode == -1) {
                this.guideManager.execute();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown runnables and messages so none reach the activity after it is
        // destroyed.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts only when every permission was granted; either way the WeChat login
        // screen opens and the permission step executes.
        if(requestCode == this.permissionRequestCode) {
            if(PermissionRequester.helper.allGranted(grantResults)) {
                LocationManager.getInstance().start(this, null);
                LogUtils.a("rogue", "PERMISSON_REQUESTCODE");
            }

            this.startActivity(new Intent(this, LoginByWechatActivity.class));
            this.overridePendingTransition(0, 0);
            this.permissionManager.execute();
        }
    }

    /**
     * Static accessors through which the runnable, callbacks, listeners and handler in this
     * package reach private members.
     */
    public static final void access$countdownTick(MyStartUpActivity activity) {
        activity.countdownTick();
    }

    public static final void access$requestInit(MyStartUpActivity activity) {
        activity.requestInit();
    }

    public static final AdvStep access$getAdvManager$p(MyStartUpActivity activity) {
        return activity.advManager;
    }

    public static final int access$getCountdown$p(MyStartUpActivity activity) {
        return activity.countdown;
    }

    public static final void access$setCountdown$p(MyStartUpActivity activity, int countdown) {
        activity.countdown = countdown;
    }

    public static final int access$getLunchMsg$p(MyStartUpActivity activity) {
        return activity.lunchMsg;
    }

    public static final int access$getLoginMsg$p(MyStartUpActivity activity) {
        return activity.loginMsg;
    }

    public static final int access$getCountdownMsg$p(MyStartUpActivity activity) {
        return activity.countdownMsg;
    }

    public static final void access$setAdvLaunch$p(MyStartUpActivity activity, boolean advLaunch) {
        activity.advLaunch = advLaunch;
    }

    /**
     * The handler is built here, so it exists before any callback can send a message.
     */
    public MyStartUpActivity() {
        this.lunchMsg = 1;
        this.countdownMsg = 2;
        this.countdown = 3;
        this.handler = new StartUpHandler(this);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Sends the getUserLovers request, with InitAppCallback bound to the given context.
         */
        public final void initApp(Context mContext) {
            ApiRequests.instance.getUserLovers().enqueue(new InitAppCallback(mContext));
        }

        /**
         * Starts the splash in a new task and clears the old one, so startup runs again from the
         * beginning.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, MyStartUpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

}
