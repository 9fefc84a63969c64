/*
 * Daily mission screen. initViews sets immersive status bar styling and a vertical mission list
 * with a MissionAdapter, adds click listeners for the icon, sign button, intro image and card, and
 * then requests the mission list, diamond data and sign-in info. refreshMissions repeats the list
 * and diamond requests on every onRestart. onResume and onPause report page starts and ends to
 * MobclickAgent. Static helpers give other classes in the package the adapter, the tab index and
 * the sign-in reload.
 */
package com.evvitix.android.ui.mountain;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.umeng.analytics.MobclickAgent;
import com.evvitix.android.adapter.MissionAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ExpandedDetailBaseBinding;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MissionBean;

import java.util.List;

public final class MissionActivity extends AndiosBaseActivity<ExpandedDetailBaseBinding> {
    public static final MissionLauncher launcher = new MissionLauncher(null);
    private MissionAdapter adapter;
    private int tabIndex;

    public static final class MissionLauncher {
        private MissionLauncher() {
        }

        public MissionLauncher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Activity activity) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "context");
            // Request code 3002 lets the calling activity match this screen's result in
            // onActivityResult.
            activity.startActivityForResult(new Intent(activity, MissionActivity.class), 3002);
        }
    }

    private final void loadDailyTasks() {
        // Loads sign-in info; MissionSignCallback handles the reply.
        ApiRequests.instance.getSignInfo().enqueue(new MissionSignCallback(this));
    }

    private final void initPlaceholder() {
    }

    public static final MissionAdapter getAdapter(MissionActivity activity) {
        MissionAdapter missionAdapter = activity.adapter;
        if (missionAdapter == null) {
            // Throws UninitializedPropertyAccessException if called before initViews creates the
            // adapter.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return missionAdapter;
    }

    public static final void setTabIndex(MissionActivity activity, int tabIndex) {
        activity.tabIndex = tabIndex;
    }

    public static final void callLoadDailyTasks(MissionActivity activity) {
        activity.loadDailyTasks();
    }

    public static final int getTabIndex(MissionActivity activity) {
        return activity.tabIndex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mission;
    }

    @Override
    protected void initViews() {
        setupImmersiveLayout();
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = dataBinding.itemList;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "dataBinding.recyclerView");
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = dataBinding.itemList;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "dataBinding.recyclerView");
        // With nested scrolling off, the list does not pass its scrolling to a nested-scrolling
        // parent.
        recyclerView2.setNestedScrollingEnabled(false);
        dataBinding.icon.setOnClickListener(new MissionFinishListener(this));
        this.adapter = new MissionAdapter(this, new MissionRefreshListener(this));
        // The sign button is the one the sign-in state enables and labels (signTv).
        dataBinding.signTv.setOnClickListener(new MissionSignClickListener(this));
        dataBinding.thumbImage.setOnClickListener(new MissionSignIntroClickListener(this));
        RecyclerView recyclerView3 = dataBinding.itemList;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "dataBinding.recyclerView");
        MissionAdapter missionAdapter = this.adapter;
        if (missionAdapter != null) {
            recyclerView3.setAdapter(missionAdapter);
            dataBinding.cardLayout.setOnClickListener(new MissionClickListener(this));
            dataBinding.cardLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 20), 24, 0.7f);
            dataBinding.cardLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 20), 2);
            // The requests start only after the adapter is attached: refreshMissions covers the
            // list and diamond data, and loadDailyTasks covers the sign-in info.
            refreshMissions();
            loadDailyTasks();
            initPlaceholder();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final void refreshMissions() {
        ApiRequests.instance.getMissions().enqueue(new MissionListCallback(this));
        // The two requests are enqueued one after the other without waiting, so their replies may
        // arrive in either order.
        ApiRequests.instance.preloadDiamond(new MissionDiamondNumberListener(this)).enqueue(new MissionDiamondCallback(this));
    }

    @Override
    public void finish() {
        // Every close through finish() reports RESULT_OK with no data, and the launcher's caller
        // receives it for request 3002.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent.onPause and onPageEnd pair with the onResume and onPageStart calls below,
        // keyed by the same class name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(MissionActivity.class.getName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the screen comes back after being stopped, so missions and diamond
        // data are reloaded after another screen closes; sign-in info is not reloaded here.
        refreshMissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(MissionActivity.class.getName());
        // Logs the dailytasks_list analytics event each time the screen resumes.
        MobclickAgent.onEvent(this, "dailytasks_list");
    }
}
