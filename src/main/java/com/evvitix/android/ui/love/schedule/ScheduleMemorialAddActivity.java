/*
 * Screen listing common reminders for either tasks (type 0) or memorial days (any other type),
 * chosen by the serializable parameter it was started with. The overrides below supply the list
 * request (buildRequestModel), parse the reply (parseResponse) and take the results (onStart2,
 * onSuccess, onError2), with loads started by a delayed auto-refresh, a swipe or scrolling to the
 * end. Tapping a reminder or the add button opens the matching editor; for memorials the add
 * button first asks for a name in a popup. The screen finishes on a schedule or memorial
 * submit-success event.
 */
package com.evvitix.android.ui.love.schedule;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.R;
import com.evvitix.android.adapter.RemindAdapter;
import com.evvitix.android.base.BaseListActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.CommonRemindModel;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.model.NetworkModel;
import com.evvitix.android.model.ScheduleModel;
import com.evvitix.android.ui.love.birthday.MemorialBitrhdayEditActivity;
import com.evvitix.android.ui.love.birthday.weight.NameInputWindow;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.common.lang.text.StringUtils;
import com.evvitix.android.utils.scroll.RefreshHelper;
import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleMemorialAddActivity extends BaseListActivity<CommonRemindModel> {

    /**
     * 0 selects task mode and every other value memorial mode in each branch below; it is set once
     * in initView and also sent as the record request parameter.
     */
    int type;

    SwipeRefreshLayout refreshLayout;

    LoadMoreListView listView;

    TextView btnAdd;

    /**
     * Created in initView; item clicks read rows from it by position.
     */
    RemindAdapter adapter;
    /**
     * Popup asking for a new memorial's name, built in initView; its btn_settings button is routed
     * to onClick in this class.
     */
    private NameInputWindow nameInputWindow;

    //自动刷新
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Unlike a swipe, nothing has shown the spinner yet, so it is turned on here before
            // the same reset and load the swipe listener does.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
            setHasMore(false);
            loadPage();
        }
    };

    //刷新的listener
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // On a user swipe the layout already shows its own spinner, so only the reset and load
            // happen here.
            setHasMore(false);
            loadPage();
        }
    };

    //上拉加载的listener
    private LoadMoreListView.OnLoadMoreListener loadMoreListener = new LoadMoreListView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            //设置下拉刷新不可点击
            refreshLayout.setEnabled(false);
            // Pull-down is disabled first so a swipe cannot start a second load while this page is
            // loading.
            loadPage();
        }
    };

    //设置编辑监听
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommonRemindModel data = adapter.getItem(position);
            // A common reminder starts a new entry of the screen's kind, named by the reminder:
            // a task (type 0) or a memorial day, each in its own editor.
            if (type == 0) {
                // The item path passes 0 as the last argument, while the add button passes -1.
                ActivityNavigator.startActivityWithParams(ScheduleMemorialAddActivity.this, ScheduleReadyEditActivity.class, new ScheduleModel(data.getRemindDesc()), 0);
            } else {
                ActivityNavigator.startActivityWithParams(ScheduleMemorialAddActivity.this, MemorialBitrhdayEditActivity.class, new MemorialModel(data.getRemindDesc()), 0);
            }
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_add:
                // Task mode opens the task editor straight away with an empty ScheduleModel;
                // memorial mode needs a name first, so it shows the popup.
                if (type == 0) {
                    ActivityNavigator.startActivityWithParams((Activity) this, ScheduleReadyEditActivity.class, (Serializable) new ScheduleModel(), -1);
                } else {
                    //创建纪念日弹窗
                    nameInputWindow.show2();
                }
                break;
            // This is the popup's confirm button, wired in initView; a name that is empty after
            // AppUtils.getTrimmedText shows the field's hint as a toast and leaves the popup open.
            case R.id.btn_settings:
                //确定事件
                EditText nameView = (EditText) nameInputWindow.findViewById2(R.id.et_nick_name);
                String memorialName = AppUtils.getTrimmedText(nameView);
                if (StringUtils.isEmpty(memorialName)) {
                    showToast(nameView.getHint().toString());
                } else {
                    ActivityNavigator.startActivityWithParams((Activity) this, MemorialBitrhdayEditActivity.class, (Serializable) new MemorialModel(memorialName), -1);
                    //关闭弹窗
                    nameInputWindow.dismiss();
                }
                break;
        }
    }

    /**
     * refreshLayout, listView and btnAdd are dereferenced directly here, so view binding must have
     * filled them before this runs.
     */
    private void initView() {
        // The parameter is cast to Integer and unboxed, so it must be present and an Integer or
        // this line throws.
        type = (Integer) ActivityNavigator.getSerialParams(ScheduleMemorialAddActivity.this);
        // Each line here picks the task or memorial variant of title, icon, texts, colour and
        // background from the same type test.
        setTitle((type == 0) ? R.string.task_list_title : R.string.memorial_list_title);
        ((ImageView) findViewById(R.id.icon_type)).setImageResource((type == 0) ? R.drawable.shape_circle_completed : R.drawable.balloon_calendar);
        btnAdd.setText((type == 0) ? R.string.task_list_add : R.string.memorial_list_add);
        ((TextView) findViewById(R.id.tv_title)).setText((type == 0) ? R.string.ready_for_others_title1 : R.string.memorial_list_title2);
        btnAdd.setTextColor(Color.parseColor((type == 0) ? "#FF4A90E2" : "#FF9013FE"));
        btnAdd.setBackgroundResource((type == 0) ? R.drawable.shape_rectangle_addplan : R.drawable.shape_rectangle_addmemorial);

        RefreshHelper.init(ScheduleMemorialAddActivity.this, refreshLayout);
        listView.setSwipeRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        listView.setOnLoadMoreListener(loadMoreListener);
        //设置适配器
        adapter = new RemindAdapter(ScheduleMemorialAddActivity.this);
        adapter.setOnItemClickListener(itemClickListener);
        listView.setAdapter(adapter);

        //创建纪念日弹窗
        nameInputWindow = new NameInputWindow(this, 2);
        nameInputWindow.findViewById2(R.id.btn_settings).setOnClickListener(this);

        //启动自动刷新
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(refreshTask, 100);
    }

    @Override
    protected NetworkModel buildRequestModel() {
        CommonParams params = new CommonParams();
        // The screen type goes out as the record parameter of the common-remind list query.
        params.put("record", type);
        return new NetworkModel(TaskType.TASK_TYPE_QRY_COMMON_REMIND_LIST, params);
    }

    @Override
    protected List<CommonRemindModel> parseResponse(TaskType taskType, String dataString) {
        // An empty ArrayList is passed as the fallback value for the parse.
        return GsonUtils.fromJsonListOrDefault(dataString, new TypeToken<List<CommonRemindModel>>() {}.getType(), new ArrayList<>());
    }

    @Override
    public void onStart2() {
        // Ends the list's load-more state and stops the pull-down spinner.
        listView.onLoadFinished();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError2(int code, String message) {
        showToast(message);
    }

    @Override
    public void onSuccess(List<CommonRemindModel> items, boolean isRefresh, boolean hasMoreData) {
        listView.setHaveMoreData(!hasMoreData);
        if(isRefresh) {
            adapter.addItems(items);
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public void onComplete() {
        //预留
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_memorial_add);
        initView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // This local holds the event type and shadows the screen-type field within this method.
        EventType type = event.type;

        // Either submit-success event closes this screen, whichever mode it is in.
        if (type == EventType.EVENT_TYPE_SCHEDULEMODEL_SUBMIT_SUCCESS
                || type == EventType.EVENT_TYPE_MEMORIALMODEL_SUBMIT_SUCCESS) {
            finish();
        }
    }
}
