/*
 * Base fragment that loads the cached user and language in onCreate and builds one non-cancelable
 * loading dialog per instance. onResume, onPause and setUserVisibleHint update the resumed and
 * visible flags, and each path calls tryLazyLoad, which fires onLazyLoad once when the conditions
 * meet. onDestroyView resets that guard unless the subclass retains state. The fragment registers
 * with EventBus on attach and unregisters on detach, debounces clicks before onViewClicked, and
 * adds a fade transition to activity starts.
 */
package com.evvitix.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evvitix.android.R;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Unlike BaseActivity, the click debounce here ignores which view was clicked.
 */
public class BaseFragment extends Fragment implements Tagged, View.OnClickListener {
    private long lastClickTime;
    protected QMUITipDialog loadingDialog;
    /**
     * Set only through setUserVisibleHint; it stays false if the host never calls it.
     */
    protected boolean isVisibleToUser;
    private boolean lazyLoaded;
    protected boolean isResumed;
    protected UserInfo userInfo;
    /**
     * Set on the first resume and never cleared, unlike isResumed.
     */
    protected boolean hasResumed = false;

    /**
     * onLazyLoad runs once per view: after the fragment is resumed and, for a lazy fragment, also
     * visible, in either order. A fragment that retains its state loads only once per instance.
     */
    private void tryLazyLoad()
    {
        if (isResumed && (isVisibleToUser || !isLazyLoad()) && !lazyLoaded)
        {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    protected void onLazyLoad()
    {
    }

    /** True: the data is loaded when the page first becomes visible, not when it is resumed. */
    public boolean isLazyLoad() {
        return false;
    }

    /** True: what was loaded is kept when the view is re-created, so it is not loaded again. */
    public boolean isRetainState() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!isRetainState()) {
            // Clearing the guard lets onLazyLoad run again for the next view.
            lazyLoaded = false;
        }
    }

    /**
     * 单击的View点击事件
     */
    protected void onViewClicked(int viewId) {
    }

    protected void dispatchClick(View v) {
        onViewClicked(v.getId());
    }

    public void showLongToast(int msgId) {
        Toast.makeText(getActivity(), msgId, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(int msgId) {
        Toast.makeText(getActivity(), msgId, Toast.LENGTH_SHORT).show();
    }

    public void showShortToastText(String info) {
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * 附加到宿主
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // EventBus throws when the class has no @Subscribe methods or is already registered;
            // the exception is ignored so such fragments still attach.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
        }
    }

    @Override
    public void onClick(View v) {

        // Any two clicks within 800 ms drop the second, even on different views; the time comes
        // from the last accepted click.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            LogUtils.a("已停止点击，连续两次点击事件小于800ms");
            return;
        }
        lastClickTime = System.currentTimeMillis();

        dispatchClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads from getActivity(), which is available in onCreate because the fragment is
        // attached by then.
        userInfo = AppDataCache.getCurrentUserInfo(getActivity());
        String language = AppDataCache.getLanguage(getActivity());
        AppUtils.setAppLanguage(getActivity(), language);

        // The dialog has an empty tip word and cannot be cancelled by the user; showLoading and
        // dismissLoading reuse it.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(
                getActivity());
        builder.setTipWord("");
        builder.setIconType(1);
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
    }

    /**
     * 创建试图的方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The language is applied again before each view is created.
        String language = AppDataCache.getLanguage(getActivity());
        AppUtils.setAppLanguage(getActivity(), language);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 销毁附加的宿主
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            EventBus.getDefault().unregister(this);
        } catch (EventBusException e) {
            Log.e("kzm", "onDetach: "+e.getMessage() );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hasResumed = true;
        isResumed = true;
        // Covers the order where visibility came first.
        tryLazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    public void dismissLoading() {
        if (getActivity() != null) {
            // Posted to the UI thread; when the fragment is detached nothing happens.
            getActivity().runOnUiThread(new DismissLoadingTask(this));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A false hint only records the flag; loading waits for the next true hint or resume.
        if (isVisibleToUser)
            tryLazyLoad();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Needs an attached activity, since getActivity() is called without a check.
        getActivity().overridePendingTransition(R.anim.anim_enter_fade_in,
                R.anim.anim_enter_fade_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.anim_enter_fade_in,
                R.anim.anim_enter_fade_out);
    }

    public void showLoading() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ProgressTask starts even if showing the dialog failed.
        new ProgressTask(this).start();
    }
}
