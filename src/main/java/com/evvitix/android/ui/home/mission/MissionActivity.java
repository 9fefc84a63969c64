/*
 * Mission list screen that is opened for result and reports RESULT_OK whenever it finishes.
 * initData sets up the RecyclerView, tab view and buttons, then issues the mission requests.
 * loadMissions sends two of them and runs again on every restart, so returning to the screen
 * reloads that data. Umeng MobclickAgent records page start, page end and a list event as the
 * activity resumes and pauses. Static accessors expose the adapter, selectedTab and
 * requestMissionList to code outside the instance.
 */
package com.evvitix.android.ui.home.mission;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.evvitix.android.R;
import com.evvitix.android.adapter.MissionAdapter;
import com.evvitix.android.api.ApiManager;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ActivityMissionBinding;

public final class MissionActivity extends AndiosBaseActivity<ActivityMissionBinding> {

    public static final Companion Companion = new Companion();
    private MissionAdapter adapter;
    /**
     * Only read or written through getSelectedTab and setSelectedTab.
     */
    private int selectedTab;

    public static final class Companion {
        private Companion() {
        }

        public final void start(Activity context) {
            // 3002 is the request code the launching activity receives in onActivityResult.
            context.startActivityForResult(new Intent(context, MissionActivity.class), 3002);
        }
    }

    @Override
    public void finish() {
        // -1 is Activity.RESULT_OK. Setting it in finish makes every finish call, back press
        // included, report OK.
        setResult(-1);
        super.finish();
    }

    private final void requestMissionList() {
        // getMissions results go to MissionInfoCallback; this request runs once, from initData.
        ApiManager.INSTANCE.getMissions().subscribe(new MissionInfoCallback(this));
    }

    public static final MissionAdapter getAdapter(MissionActivity activity) {
        return activity.adapter;
    }

    public static final void setSelectedTab(MissionActivity activity, int selectedTab) {
        activity.selectedTab = selectedTab;
    }

    public static final void callRequestMissionList(MissionActivity activity) {
        activity.requestMissionList();
    }

    public static final int getSelectedTab(MissionActivity activity) {
        return activity.selectedTab;
    }

    @Override
    public void initData() {
        setupToolbar();
        com.qmuiteam.qmui.a.i_2.b(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.dataBinding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView2 = this.dataBinding.recyclerView;
        // The RecyclerView stops dispatching nested scroll events to a scrolling parent.
        recyclerView2.setNestedScrollingEnabled(false);
        this.dataBinding.back.setOnClickListener(new OnMissionBackClickListener(this));
        // The adapter is built with a MissionItemClickListener bound to this activity and attached
        // before any request is sent.
        this.adapter = new MissionAdapter(this, new MissionItemClickListener(this));
        this.dataBinding.reservedBtn.setOnClickListener(new OnReservedClickListener(this));
        this.dataBinding.ruleBtn.setOnClickListener(new OnRuleClickListener(this));
        RecyclerView recyclerView3 = this.dataBinding.recyclerView;
        recyclerView3.setAdapter(this.adapter);
        this.dataBinding.tabView.setOnClickListener(new OnTabClickListener(this));
        this.dataBinding.tabView.a(com.qmuiteam.qmui.a.c_2.a(this, 20), 24, 0.7f);
        this.dataBinding.tabView.a(com.qmuiteam.qmui.a.c_2.a(this, 20), 2);
        // loadMissions sends the list and detail requests, and requestMissionList adds the
        // getMissions request.
        loadMissions();
        requestMissionList();
        initReserved();
    }

    private final void initReserved() {
    }

    public final void loadMissions() {
        ApiManager.INSTANCE.getMissionList().subscribe(new MissionListCallback(this));
        // getMissionDetail takes a MissionMapper bound to this activity, and its result is
        // delivered to MissionSubscriber.
        ApiManager.INSTANCE.getMissionDetail(new MissionMapper(this)).subscribe(new MissionSubscriber(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mission;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onResume calls so Umeng can measure time on this page under the class
        // name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(MissionActivity.class.getName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the two loadMissions requests repeat on restart; requestMissionList does not.
        loadMissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(MissionActivity.class.getName());
        // Logs dailytasks_list on every resume, not only the first.
        MobclickAgent.onEvent(this, "dailytasks_list");
    }
}
