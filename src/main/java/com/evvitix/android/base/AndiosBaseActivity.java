/*
 * Base for data-bound activities. onCreate loads the stored language and current user from
 * AppDataCache, applies the language, inflates the subclass layout with data binding, and then
 * calls initViews. Subclasses supply getLayoutId and initViews and can read binding and userInfo
 * from initViews on. Navigation calls (startActivity, finish, back) add transition animations, and
 * back first hides an open keyboard. The toast helpers share one loadingDialog with the progress
 * dialogs and usually dismiss it first, and the request helpers forward to HttpUtils.
 */
package com.evvitix.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.ToastHelper;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.R;

/**
 * 做预设处理
 */
public abstract class AndiosBaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements Tagged {
    /**
     * Both context fields point to this activity once onCreate has run and are null before it.
     */
    public Context context;
    public Context mContext;
    /**
     * Loaded from AppDataCache in onCreate before the layout is inflated.
     */
    public UserInfo userInfo;
    /** The same object as userInfo. */
    public UserInfo mUserInfo;
    /**
     * Assigned from DataBindingUtil.setContentView in onCreate; it stays null if that call throws,
     * because the exception is caught and onCreate goes on to initViews.
     */
    public T binding;
    /** The same binding object as binding. */
    public T dataBinding;
    /**
     * Created with the constructing thread's looper, so delayBackPress tasks run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Shared by showProgressDialog and showWaitDialog; each call dismisses a showing dialog before
     * it replaces this reference.
     */
    public QMUITipDialog loadingDialog;
    /**
     * First child of android.R.id.content, looked up once by applyFitsSystemWindows and then
     * reused.
     */
    private View contentView;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException; the
     * metrics are those of the default display.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * True for any stored language that does not contain "zh": "en" gives true, "zh_CN" gives
     * false.
     */
    protected boolean isEnglishLocale() {
        String lang = AppDataCache.getLanguage(this);
        return !lang.contains("zh");
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public Activity getActivity() {
        return this;
    }

    public Activity getActivity2() {
        return this;
    }

    @Override
    public void finish(){
        super.finish();
        // Every finish, including calls from subclasses, replaces the default transition with the
        // fade pair.
        overridePendingTransition(R.anim.anim_enter_fade_in_back, R.anim.anim_enter_fade_in_exit);
    } //结束动画
    /**
     * Calls super.onBackPressed directly, so it skips the keyboard check in onBackPressed and uses
     * only a slide-right exit animation with no enter animation (0).
     */
    public void finishSlideOut() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.anim_exit_right_out);
    } //结束动画
    @Override
    public void onBackPressed() {
        // While the soft keyboard is showing, a press hides it and schedules a task 200 ms later
        // instead of leaving at once.
        if (AppUtils.isKeyboardShowing(this)) {
            AppUtils.hideKeyboard(this);
            delayBackPress();
        } else {
            exitWithAnimation();
        }
    }

    private void exitWithAnimation(){
        // Calls the superclass directly; calling this class's onBackPressed would run the keyboard
        // check again.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_enter_fade_in_back, R.anim.anim_enter_fade_in_exit);
    }

    public void delayBackPress() {
        mHandler.postDelayed(new AndiosBaseRefreshTask(this), 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context fields, user and language are set before inflation, so the language is applied
        // before the layout is created.
        context = this;
        mContext = this;
        String lang = AppDataCache.getLanguage(this);
        userInfo=AppDataCache.getCurrentUserInfo(this);
        mUserInfo = userInfo;
        AppUtils.setAppLanguage(this, lang);
        try {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
            dataBinding = binding;
        } catch (Exception e) {
        }
        // Runs after the binding fields are assigned, and also runs when inflation failed and
        // binding is null.
        initViews();
    }

    /**
     * Hides the action bar, makes the status bar transparent and turns off fitsSystemWindows on
     * the content root so content draws beneath it; the layout must already be set because
     * applyFitsSystemWindows reads the content child.
     */
    public void setupImmersiveLayout() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setTransparentStatusBar();
        applyFitsSystemWindows(false);
    }
   
    protected void setTransparentStatusBar() {
        // API 21 and up: clear the translucent flag, lay out fullscreen and stable, draw bar
        // backgrounds and set a transparent colour; API 19 and 20 get only the translucent flag;
        // older versions get nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every startActivity(Intent) from this activity gets the fade-in and fade-out transition.
        overridePendingTransition(R.anim.anim_enter_fade_in, R.anim.anim_enter_fade_out);
    }

    protected void applyFitsSystemWindows(boolean applied) {
        // The lookup needs the layout to be set already; with no child, getChildAt(0) returns null
        // and the next call throws.
        if (contentView == null) {
            ViewGroup content = findViewById(android.R.id.content);
            contentView = content.getChildAt(0);
        }
        contentView.setFitsSystemWindows(applied);
    }

    /**
     * The loading dialog is dismissed even when the message is null or empty, in which case no
     * toast is shown.
     */
    public void showMessage(String msg) {
        dismissLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showToast(this, msg);
        }
    }

    /**
     * flag true shows the message through showTip, false through showToast.
     */
    public void showMessage(String msg, boolean flag) {
        dismissLoading();
        if (!TextUtils.isEmpty(msg)) {
            if (flag) {
                ToastHelper.showTip(this, msg);
            } else {
                ToastHelper.showToast(this, msg);
            }
        }
    }

    public void showToast(int resId) {
        dismissLoading();
        showToastRes(resId);
    }

    /**
     * Unlike showToast, this path leaves the loading dialog open.
     */
    protected void showMessageRes(int resId) {
        String sMsg = getString(resId);
        showMessageText(sMsg);
    }

    public void showMessageText(String msg) {
        ToastHelper.showToast(this, msg);
    }

    public void showToastRes(int resId) {
        String sMsg = getString(resId);
        showToastMessage(sMsg);
    }

    /**
     * Despite the name, this goes through showToastMessage and so uses ToastHelper.showTip.
     */
    public void showToast(String msg) {
        dismissLoading();
        showToastMessage(msg);
    }

    public void showToastMessage(String msg) {
        ToastHelper.showTip(this, msg);
    }
    public void showLoadingDialog() {
        showProgressDialog(R.string.loading_tip);
    }

    /**
     * The new dialog cannot be cancelled by the user; failures while building or showing are
     * printed, and a DismissDialogThread is started either way.
     */
    public void showProgressDialog(int resId) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setTipWord(this.getString(resId));
            builder.setIconType(1);
            loadingDialog = builder.create();
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        DismissDialogThread dialogThread=new DismissDialogThread(this);
        dialogThread.start();
    }

    /**
     * Builds the dialog the same way as showProgressDialog but starts a ProgressTimeoutThread
     * afterwards.
     */
    public void showWaitDialog(int resId) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setTipWord(this.getString(resId));
            builder.setIconType(1);
            loadingDialog = builder.create();
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        ProgressTimeoutThread dialogThread=new ProgressTimeoutThread(this);
        dialogThread.start();
    }

    public void dismissLoading() {
        // Posted with runOnUiThread, so it may be called from any thread; on the UI thread the
        // task runs at once.
        runOnUiThread(new DismissDialogTask(this));
    }

    protected void requestWith(TaskType taskType, CommonParams params, TaskCallback callback) {
        // The three-argument form goes to HttpUtils.execute3 and the form with a color goes to
        // execute2.
        HttpUtils.execute3(taskType, params, callback);
    }

    protected void requestWith(TaskType taskType, CommonParams params, TaskCallback callback, int color) {
        HttpUtils.execute2(taskType, params, callback, color);
    }


}
