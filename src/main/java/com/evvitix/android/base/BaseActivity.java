/*
 * Base screen for the app. onCreate makes the status bar translucent and light, then initAppState
 * applies the stored language and loads the cached user. If login is required and no user is
 * cached, it restarts at the startup screen; otherwise it records the screen size and calls the
 * onAfterInit hook. setContentView places every subclass layout inside the shared activity_base
 * frame, registers with EventBus, binds ButterKnife and wires the back button, and onDestroy
 * unregisters. Navigation calls add fade or slide transitions, clicks are debounced before
 * onSingleClick, and share callbacks and EventBus messages turn into progress dialogs, toasts, a
 * Bluetooth hook or finishing the screen.
 */
package com.evvitix.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import com.blankj.utilcode.util.LogUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.R;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.health.ai.amuse.takephoto.BeautyCameraActivity;
import com.evvitix.android.ui.startup.MyStartUpActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.NotificationHelper;
import com.evvitix.android.utils.StatusBarUtils;
import com.evvitix.android.utils.ToastHelper;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.colors.ThrowableUtils;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TaskCallback's start and result hooks are empty here, so subclasses that send requests with this
 * as the listener override onTaskResult to see responses.
 */
public abstract class BaseActivity extends AppCompatActivity implements
        TaskCallback, View.OnClickListener, UMShareListener {
    /*
     * 资源申请code申明
     */

    public ConfirmDialog loadingDialog;
    /**
     * Set in onResume and cleared only in onDestroy, so it stays true while the screen is paused.
     */
    protected boolean resumed;
    /**
     * Only this code is compared in onRequestPermissionsResult; the other two codes are not read
     * in this class.
     */
    protected int permissionRequestCode = 4369;
    protected int pendingRequestCode = 4370;
    protected int reserveRequestCode = 4371;
    /**
     * Read inside onCreate by initAppState, so a subclass must set it before super.onCreate
     * returns, for example in a field initializer.
     */
    protected boolean loginRequired = false;
    public Context context;
    /**
     * A permission result with this code and no denial opens BeautyCameraActivity.
     */
    private int cameraPermissionRequest = 0x7B;
    // Last time click an view.
    private long lastClickTime;
    // Last click view id.
    private int lastClickId;
    /**
     * Cached on the first setStatusBarFit call as the first child of android.R.id.content, which
     * after setContentView is the activity_base root.
     */
    private View contentView;
    QMUITipDialog progressDialog;
    /**
     * Null whenever no user is cached and loginRequired is false.
     */
    public UserInfo userInfo;
    private Handler mHandler = new Handler();

    /**
     * Calls the platform back directly, so the keyboard check in this class's onBackPressed is not
     * repeated.
     */
    private void backWithAnimation() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_fade_in,
                R.anim.anim_exit_right_out);
    }

    /**
     * 同步应用状态
     */
    private void initAppState() {

        AppUtils.setAppLanguage(this, AppDataCache.getLanguage(this));
        userInfo = AppDataCache.getCurrentUserInfo(this);
        // The redirect clears login data and starts the startup screen with CLEAR_TASK | NEW_TASK,
        // which removes this task's screens; the return skips the screen size and onAfterInit.
        if (loginRequired && userInfo == null) {
            AppDataCache.clearLoginInfo(this);
            Intent intent = new Intent(this, MyStartUpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }

        // Stored as "width*height", e.g. 1080 by 2340 gives "1080*2340"; CommonParams sends this
        // value as "resolution".
        AppDataCache.putValue(this, "ScreenSize", AppUtils.getScreenWidth(this) + "*" + AppUtils.getScreenHeight(this));

        // Runs inside super.onCreate, before any code a subclass places after that call, such as
        // its own setContentView.
        onAfterInit();
    }

    /**
     * Called from setContentView, so backButton must exist in activity_base.
     */
    protected void setupClickListeners() {
        findViewById(R.id.backButton).setOnClickListener(new BackPressClickListener(this));
    }

    public void onAfterInit() {
    }

    /**
     * 后退并销毁
     */
    public void exitWithTransition() {
        // An enter animation id of 0 means no enter animation; only the fade-out plays.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.anim_exit_fade_out);
    }

    /**
     * 文文蓝牙状态变化时调用
     */
    public void onBluetoothStatusChanged() {
    }

    public void resetExitFlag() {
        // Posted on the handler created with the activity, 200 ms after the keyboard is hidden by
        // a back press.
        mHandler.postDelayed(new BaseRefreshTask(this), 200);
    }

    protected void onExtraInit() {
    }

    /**
     * 直接回退不做动画
     */
    public void backDirect() {
        // No keyboard check and no transition.
        super.onBackPressed();
    }

    /**
     * 全屏显示，隐藏ActionBar并使状态栏透明
     */
    public void setupFullScreen() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The base layout's title row goes too: the screen's own header is the top bar.
        ((View) findViewById(R.id.titleTextView).getParent()).setVisibility(View.GONE);
        // The content then draws under the status bar; both calls need setContentView done first,
        // since the title row and contentView are looked up here.
        setStatusBarTranslucent();
        setStatusBarFit(false);
    }

    /**
     * 设置状态栏透明，内容延伸到状态栏下方
     */
    protected void setStatusBarTranslucent() {
        // API 21 and up: a transparent bar color with stable fullscreen layout; API 19–20: the
        // translucent flag; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置TItle大小
     */
    protected void setTitleSize(float size) {
        ((TextView) findViewById(R.id.titleTextView)).setTextSize(size);
    }

    /**
     * All three share outcomes use this, including success.
     */
    protected void showErrorAndDismiss(int textRes) {
        dismissProgress();
        showLongToastRes(textRes);
    }

    /**
     * 加载公共成的layout
     */
    public void setLayout(int resId, int titleId) {
        // The view goes through setContentView(View), so it is nested in the base frame. A titleId
        // of -1 hides the back button and leaves the title as laid out; 0 gives an empty title.
        setContentView(View.inflate(this, resId, null));
        if (titleId != -1) {
            setTitleRes(titleId);
        } else {
            setBackButtonVisibility(View.GONE);
        }
    }

    public void setLayoutWithVisibility(int resId, int titleId, boolean isTrue) {
        setLayout(resId, titleId);
        findViewById(R.id.rightActionButton).setVisibility(isTrue ? View.VISIBLE : View.GONE);
    }

    protected void runInBackground(long delay) {
        // Each call starts a new thread.
        new Thread(new BackgroundTask(this, delay)).start();
    }

    /**
     * 启动并执行切换动画
     */
    public void startActivityForResultAnim(Intent intent) {
        // super skips this class's startActivityForResult, so only the slide transition runs,
        // never the fade; the result comes back with code 10001.
        super.startActivityForResult(intent, 10001);
        overridePendingTransition(R.anim.anim_enter_right_in,
                R.anim.anim_destroy_for_stationary);
    }

    /**
     * 启动并执行切换动画
     */
    public void startActivityWithRequestCode(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.anim_enter_right_in,
                R.anim.anim_destroy_for_stationary);
    }

    /**
     * 提交开关
     */
    public void submitSwitchInfo(SwitchInfo item) {

        // Offline shows a toast and sends nothing; with no cached user the method returns
        // silently.
        if (!AppUtils.isNetworkConnected()) {
            showToastRes(R.string.network_error);
            return;
        }

        if (userInfo == null) {
            return;
        }

        // The OK result and the local save happen before the request is sent, regardless of its
        // outcome.
        setResult(Activity.RESULT_OK);
        AppDataCache.saveSwitchInfoItem(this, item);
        CommonParams params = new CommonParams();
        List<SwitchInfo> list = new ArrayList<>();
        // Only type and value are copied from the item; the id comes from the cached user, so one
        // switch becomes a one-element "switchInfoList".
        SwitchInfo info = new SwitchInfo();
        // userInfo is non-null here; without a cached user the method has returned above.
        info.evvitixId = userInfo.evvitixId;
        info.switchType = item.switchType;
        info.switchValue = item.switchValue;
        list.add(info);
        params.put("switchInfoList", list);
        // The reply reaches this activity's onTaskResult as TASK_TYPE_DealUserSwitch.
        sendRequest(TaskType.TASK_TYPE_DealUserSwitch, params, this);
    }

    @Override
    public void onTaskStart(TaskType taskType) {

    }

    public void sendRequest(TaskType taskType, CommonParams params, TaskCallback requestListener) {
        HttpUtils.execute3(taskType, params, requestListener);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object responseObj, boolean isSuccess) {

    }

    @Override
    public void onBackPressed() {
        // With the keyboard open, the first back press only hides it; the next one leaves.
        if (AppUtils.isKeyboardShowing(this)) {
            AppUtils.hideKeyboard(this);
            resetExitFlag();
            return;
        }

        backWithAnimation();
    }

    public int getColorCompat(int colorId) {
        return getResources().getColor(colorId);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every startActivity through this class, including the startup redirect, uses the fade
        // transition.
        super.startActivity(intent);
        overridePendingTransition(R.anim.anim_enter_fade_in,
                R.anim.anim_enter_fade_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.anim_enter_fade_in,
                R.anim.anim_enter_fade_out);
    }

    /**
     * Skips the fade transition.
     */
    public void startActivityDirect(Intent intent) {
        super.startActivity(intent);
    }

    public void startActivityForResultDirect(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void setStatusBarColor(int color) {
        // A white color below API 23 goes through the alpha variant with 40, e.g. onCreate's WHITE
        // on API 21; any other color or API 23+ is set directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                || color != Color.WHITE) {
            StatusBarUtils.setStatusBarColor(this, color);
        } else {
            StatusBarUtils.setStatusBarColorWithAlpha(this, color, 40);
        }
    }

    @Override
    public void setTitle(int resId) {
        setTitleRes(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        // title must be non-null, since toString is called on it.
        setTitleText(title.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so shares it started can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // The status bar is set before initAppState, so it applies even when the startup redirect
        // follows.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setStatusBarColor(Color.WHITE);
        initAppState();
        // IdleActivityHandler runs once this thread's message queue goes idle.
        Looper.myQueue().addIdleHandler(new IdleActivityHandler(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resumed = false;
        // Pairs with the register in setContentView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end uses the class name, matching onPageStart in onResume.
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    protected void showTextAndDismiss(String text) {
        dismissProgress();
        showToast(text);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
        // Any denial shows a toast and stops; all grants, or an empty result array, open the
        // camera screen via the slide transition with code 10001.
        if (cameraPermissionRequest == requestCode) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    showLongToastRes(R.string.grant_storage_permission_toast);
                    return;
                }
            }
            startActivityForResultAnim(new Intent(this, BeautyCameraActivity.class));
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showErrorAndDismiss(R.string.action_cancel);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showErrorAndDismiss(R.string.action_success);
    }

    protected void setTitleRes(int titleId) {
        // A resource id of 0 or less gives an empty title.
        setTitleText(titleId > 0 ? getString(titleId) : "");
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.titleTextView)).setText(title);
    }

    /**
     * Any previous dialog is dismissed first, so at most one is kept. The dialog cannot be
     * cancelled by the user, and DismissProgressThread starts even if showing failed.
     */
    public void showProgressDialog(int messageId) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setTipWord(getString(messageId));
            builder.setIconType(1);
            progressDialog = builder.create();
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Thread thread = new DismissProgressThread(this);
        thread.start();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        LogUtils.a(ThrowableUtils
                .getStackTraceText(throwable));
        showErrorAndDismiss(R.string.action_fail);

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // A share start shows the wait dialog; cancel, success and error all close it.
        showProgressDialog(R.string.wait);
    }

    public void showToast(String content) {
        ToastHelper.showToast(this, content);
    }

    public void showToastRes(int contentRes) {
        showToast(getString(contentRes));
    }

    public void showLongToast(String content) {
        ToastHelper.showTip(this, content);
    }

    public void showLongToastRes(int contentRes) {
        showLongToast(getString(contentRes));
    }

    @Override
    protected void onResume() {
        // Set before super.onResume.
        resumed = true;
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());

        // Each resume cancels notifications and closes any progress dialog left open.
        NotificationHelper.getInstance(MyApp.instance).cancelNotifications();
        dismissProgress();

    }

    protected void setBackButtonVisibility(int visibility) {
        findViewById(R.id.backButton).setVisibility(visibility);
    }

    protected void setStatusBarFit(boolean fit) {
        // Call only after setContentView, since the first child is looked up once and cached.
        if (contentView == null) {
            ViewGroup content = findViewById(android.R.id.content);
            contentView = content.getChildAt(0);
        }
        contentView.setFitsSystemWindows(fit);
    }

    /**
     * true goes through this class's onBackPressed with the keyboard check and animation; false
     * uses the platform back with neither.
     */
    public void handleBack(boolean isFinish) {
        if (isFinish) {
            onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        // Only a repeat on the same view id within 800 ms is dropped, timed from the last accepted
        // click: same button at 0 ms and 500 ms drops the second, at 900 ms it passes. A different
        // id always passes.
        if (lastClickId == v.getId()
                && System.currentTimeMillis() - lastClickTime < 800) {
            LogUtils.a("已停止点击，连续两次点击事件小于800ms");
            return;
        }

        lastClickId = v.getId();
        lastClickTime = System.currentTimeMillis();

        onSingleClick(v);
    }

    protected void onSingleClick(View v) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setContentView(View view) {
        // Registering here means this must run once per screen, since EventBus throws on a second
        // register of the same subscriber.
        super.setContentView(R.layout.activity_base);
        EventBus.getDefault().register(this);

        FrameLayout frameLayout = findViewById(R.id.fragment);
        frameLayout.addView(view);
        // Binding after the subclass view is added lets ButterKnife find both base and subclass
        // views.
        ButterKnife.bind(this);

        setupClickListeners();
    }

    @Override
    public void setContentView(int layoutResID) {
        View v = View.inflate(this, layoutResID, null);
        setContentView(v);
    }

    /**
     * 关闭等待的对话框
     */
    public void dismissProgress() {
        // Goes through runOnUiThread, so it may be called from any thread.
        runOnUiThread(new DismissProgressTask(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        // Other event types are ignored.
        switch (eventMessage.type) {
            case EVENT_TYPE_WENBLUETOOTH_STATUS:
                // 文文蓝牙状态
                onBluetoothStatusChanged();
                break;
            case EVENT_TYPE_LOGIN_OUT:
                finish();
                break;
        }
    }
}
