/*
 * Hosts a two-page notice view, an index page and a system page, under one shared pull-to-refresh
 * layout and a pair of tab buttons. initViews gives the refresh layout to both child fragments,
 * places them in a ViewPager in a fixed order, and keeps the tabs and pages in step in both
 * directions. Results of the QryPushInfo request are parsed here: onDataLoaded sends the
 * noticeList part to the index page, and showSystemNotices passes notices to the system page. A
 * receiver-notification event starts a refresh and shows the spinner.
 */
package com.evvitix.android.ui.notice;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.evvitix.android.R;
import com.evvitix.android.adapter.FragmentListAdapter;
import com.evvitix.android.base.BaseNetworkListFragment;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.NetworkModel;
import com.evvitix.android.model.PushInfo;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.widget.RefreshLayoutUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NoticeFragment extends BaseNetworkListFragment<PushInfo.PushInfoItem> {

    @Override
    protected NetworkModel createNetworkModel() {
        // Each load uses the QryPushInfo task with a new CommonParams to which nothing is added
        // here.
        return new NetworkModel(TaskType.TASK_TYPE_QryPushInfo, new CommonParams());
    }

    @Override
    public int getLayoutId() {
        return 2131493240;
    }

    SwipeRefreshLayout refreshLayout;

    ViewPager viewPager;

    RadioGroup radioGroup;

    /**
     * Created along with the fragment and holding a reference to it; initViews posts it to run
     * once on the main thread.
     */
    private Runnable pendingInit = new NoticeDelayedTask(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding fields must already be filled when this runs, or initViews fails at
        // refreshLayout.
        initViews();
    }

    @Override
    public void onClick(View view) {
        // Tab ids map to page indexes that follow the order in which initViews adds the fragments.
        switch (view.getId()) {
            case R.id.indexTab:
                viewPager.setCurrentItem(0);
                break;
            case R.id.systemTab:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        switch (eventMessage.eventType) {
            case EVENT_TYPE_RECEIVER_NOTIFICATION:
                // Starts the reload through the same listener that pull-to-refresh uses, then
                // shows the spinner because no swipe gesture started it.
                refreshListener.onRefresh();
                refreshLayout.setRefreshing(true);
                break;
        }
    }

    private List<Fragment> fragments;

    /**
     * The swipe gesture and the notification event share this single listener instance.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new NoticeRefreshListener(this);

    @Override
    protected void initViews() {
        RefreshLayoutUtils.applyStyle(getContext(), refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        NoticeIndexFragment noticeFragment1 = new NoticeIndexFragment();
        // Both pages share one refresh layout, so stopRefreshing hides the spinner whichever page
        // started the refresh.
        noticeFragment1.setSwipeRefreshLayout(refreshLayout);
        NoticeSystemFragment noticeFragment2 = new NoticeSystemFragment();
        noticeFragment2.setSwipeRefreshLayout(refreshLayout);

        // Order matters: index 0 must be NoticeIndexFragment and index 1 NoticeSystemFragment,
        // because onDataLoaded and showSystemNotices cast by position.
        fragments = new ArrayList<>();
        fragments.add(noticeFragment1);
        fragments.add(noticeFragment2);

        FragmentListAdapter fragmentAdapter = new FragmentListAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab selection when the user swipes between pages; onClick handles the
                // reverse direction.
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.indexTab);
                        break;
                    case 1:
                        radioGroup.check(R.id.systemTab);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs pendingInit 100 ms later on the main looper, after this method has returned.
        new Handler(getContext().getMainLooper()).postDelayed(pendingInit, 100);
    }

    @Override
    protected List<PushInfo.PushInfoItem> parseNoticeList(TaskType taskType, String data) {
        // The anonymous TypeToken subclass keeps the List element type available to Gson.
        Type type = new com.google.gson.reflect.TypeToken<List<PushInfo.PushInfoItem>>() {
        }.getType();
        // An empty ArrayList is passed as the third argument to GsonUtils.fromJson.
        return GsonUtils.fromJson(data, type, new ArrayList<PushInfo.PushInfoItem>());
    }

    @Override
    protected String getDataKey() {
        // Hands the key "pushInfoList" to the base list fragment.
        return "pushInfoList";
    }

    @Override
    protected void onDataLoaded(TaskType taskType, Object result) {
        // Casts the result to JSONObject; optString returns an empty string instead of throwing
        // when "noticeList" is absent, and that string is parsed like any other.
        List<PushInfo.PushInfoItem> indexNotices = parseNoticeList(taskType, ((JSONObject) result).optString("noticeList"));
        NoticeIndexFragment indexFragment = (NoticeIndexFragment) fragments.get(0);
        indexFragment.showItems(indexNotices);
    }

    @Override
    public void showSystemNotices(List<PushInfo.PushInfoItem> notices, boolean last, boolean success) {
        NoticeSystemFragment systemFragment = (NoticeSystemFragment) fragments.get(1);
        // Only the list reaches the system page; the last and success flags are not used here.
        systemFragment.setNoticeList(notices);
    }

    @Override
    public void onLoadError(int code, String message) {
    }

    @Override
    public void stopRefreshing() {
        // Hides the shared spinner, whichever page started the refresh.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadComplete() {

    }
}
