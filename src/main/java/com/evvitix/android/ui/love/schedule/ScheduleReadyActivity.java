/*
 * Shows the list of pending schedule items, using BaseListActivity's paging with a
 * today's-schedule query. Startup fills the adapter from a JSON cache, then after 100 ms runs a
 * refresh that reloads page one; onDestroy writes the adapter's items back under the same cache
 * key. A long-press stores the row in selectedModel and opens an operation window whose finish and
 * delete buttons lead to confirm dialogs, and those dialogs hand selectedModel to
 * SchedulePresenter. Results come back through ReadyScheduleCallback, and items saved in the
 * editor arrive as events that add or update rows.
 */
package com.evvitix.android.ui.love.schedule;

import com.evvitix.android.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvitix.android.adapter.ScheduleAdapter;
import com.evvitix.android.base.BaseListActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.NetworkModel;
import com.evvitix.android.model.ScheduleModel;
import com.evvitix.android.ui.love.schedule.presenter.SchedulePresenter;
import com.evvitix.android.ui.love.schedule.view.ScheduleView;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.scroll.RefreshHelper;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.OperationWindow;
import com.evvitix.android.widget.custom.ProtectWindow;
import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待办事项列表
 */
public class ScheduleReadyActivity extends BaseListActivity<ScheduleModel> {
    /**
     * Request code passed when this activity starts the add screen and the edit screen.
     */
    private final int requestCode = 100;
    /**
     * listView and refreshLayout are assigned by ScheduleReadyActivity_ViewBinding and set to null
     * by its unbind, so they are usable only between those two calls.
     */
    LoadMoreListView listView;
    SwipeRefreshLayout refreshLayout;
    ScheduleAdapter adapter;
    SchedulePresenter callbackModel;
    ConfirmDialog deleteWindow;
    ConfirmDialog finishWindow;
    /**
     * Row chosen by the last long-press. The delete and finish confirm listeners act on it and
     * ReadyScheduleCallback may replace it, so it must be set before either dialog is confirmed.
     */
    protected ScheduleModel selectedModel;
    /**
     * Created during field initialisation, before onCreate, so it exists when initViews passes it
     * to the presenter.
     */
    private ScheduleView callback = new ReadyScheduleCallback(this);
    private OperationWindow operationWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_schedule_ready, R.string.schedule_title);
        initOperationWindow();
        initViews();
    }

    private void initViews() {
        RefreshHelper.init(this, refreshLayout);
        listView.setSwipeRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        listView.setOnLoadMoreListener(loadMoreListener);
        adapter = new ScheduleAdapter(this);
        listView.setAdapter(adapter);
        callbackModel = new SchedulePresenter(callback);
        findViewById(R.id.base_light_img).setVisibility(View.VISIBLE);
        // With a null task type, the JSON cached under this key is parsed the same way as a server
        // reply; parseResponse supplies a fresh empty ArrayList as the fallback list.
        List<ScheduleModel> cachedSchedules = parseResponse(null, AppDataCache.getValue(this, "scheduele_models", null));
        adapter.setItems(cachedSchedules);
        deleteWindow = new ConfirmDialog(this, false);
        // button_2 is each dialog's confirm action. Its listener dismisses that dialog and sends
        // selectedModel to the presenter with code 3 for delete or 4 for finish.
        deleteWindow.findViewById2(R.id.button_2).setOnClickListener(new ReadyCancelClickListener(this));
        finishWindow = new ConfirmDialog(this, false);
        finishWindow.findViewById2(R.id.button_2).setOnClickListener(new ReadyConfirmClickListener(this));
        // The first network refresh is posted 100 ms later on the main looper instead of running
        // here; ReadyRefreshRunnable calls the refresh listener and then shows the spinner.
        new Handler(getMainLooper()).postDelayed(refreshTask, 100);
    }

    private void initOperationWindow() {
        operationWindow = new OperationWindow(this);
        operationWindow.findViewById2(R.id.operationwindow_btn_finish).setOnClickListener(this);
        operationWindow.findViewById2(R.id.operationwindow_btn_delete).setOnClickListener(this);
    }

    /**
     * These fields are initialised when the instance is constructed, before onCreate runs, even
     * though they are declared after the methods that use them.
     */
    private Runnable refreshTask = new ReadyRefreshRunnable(this);
    SwipeRefreshLayout.OnRefreshListener refreshListener = new ReadyRefreshListener(this);
    private LoadMoreListView.OnLoadMoreListener loadMoreListener = new ReadyLoadMoreListener(this);

    /**
     * Ends both loading indicators: it stops the pull-to-refresh spinner and tells the list its
     * load has finished.
     */
    @Override
    public void onStart2() {
        refreshLayout.setRefreshing(false);
        listView.onLoadFinished();
    }

    @Override
    public void onError2(int errCode, String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected NetworkModel buildRequestModel() {
        // Every request uses the today's-schedule task type with a new CommonParams.
        return new NetworkModel(TaskType.TASK_TYPE_QRY_SCHEDULE_TODAY, new CommonParams());
    }

    @Override
    protected List<ScheduleModel> parseResponse(TaskType taskType, String response) {
        // Serves both network replies and the cache. The taskType argument is not read, and a new
        // empty ArrayList is the fallback passed to GsonUtils.
        return GsonUtils.fromJsonListOrDefault(response, new ReadyModelTypeToken(this).getType(), new ArrayList());
    }

    @Override
    public void onSuccess(List<ScheduleModel> dataList, boolean append, boolean allLoaded) {
        // When allLoaded is true, load-more is disabled, so after the last page the list stops
        // asking for more. With append the page goes after the current rows; otherwise it replaces
        // them, as on a refresh.
        listView.setHaveMoreData(!allLoaded);
        if (append) {
            adapter.addItems(dataList);
        } else {
            adapter.setItems(dataList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the adapter's items under the same key that initViews reads, so the next launch
        // shows them before the delayed refresh completes.
        AppDataCache.putValue(this, "scheduele_models", GsonUtils.toJson(adapter.getItems()));
    }

    @Override
    public void onClick(View v) {
        // Only the delete and finish cases pick a dialog. The other cases act directly and leave
        // dialog null, which skips the text setup at the end.
        ConfirmDialog dialog = null;
        int resMessage = 0;
        switch (v.getId()) {
            case R.id.schedule_btn_add:
                // Starts the add screen with Integer 0 as its serial parameter and request code
                // 100.
                ActivityNavigator.startActivityWithParams((Activity) this, ScheduleMemorialAddActivity.class, (Serializable) Integer.valueOf(0), requestCode);
                break;
            case R.id.base_fm_btn_right:
                startActivityDirect(new Intent(ScheduleReadyActivity.this, ProtectWindow.class));
                overridePendingTransition(R.anim.activity_bottom_enter, R.anim.anim_enter_fade_in_centre);
                break;
            case R.id.operationwindow_btn_delete:
                // The operation window is dismissed before the dialog texts are set; selectedModel
                // keeps the row from the long-press that opened the window.
                operationWindow.dismiss();
                dialog = deleteWindow;
                resMessage = R.string.memorial_delete_confirm;
                break;
            case R.id.operationwindow_btn_finish:
                operationWindow.dismiss();
                dialog = finishWindow;
                resMessage = R.string.schedule_finish_confirm;
                break;
        }
        if (dialog != null) {
            // The title is empty, and the message and the cancel and OK labels come from
            // resources; for example, the delete case passes memorial_delete_confirm as the
            // message.
            dialog.setAllTexts("", getString(resMessage), getString(R.string.cancel), getString(R.string.ok));
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // Other event types are ignored. ScheduleReadyEditActivity posts this type after a save,
        // and the model it carries is added or updated in place.
        if (event.type == EventType.EVENT_TYPE_SCHEDULEMODEL_SUBMIT_SUCCESS) {
            ScheduleModel model = (ScheduleModel) event.data;
            adapter.addOrUpdateSchedule(model);
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScheduleModel model = adapter.getItem(position);
        // Only rows in state 0 open the editor; any other state, such as the 3 set after a null
        // presenter result, ignores the tap.
        if (model.getState() == 0) {
            ActivityNavigator.startActivityWithParams((Activity) this, ScheduleReadyEditActivity.class, (Serializable) model, requestCode);
        }
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern {0, 60} with repeat -1 vibrates for 60 ms at once and does not repeat.
        vibrator.vibrate(new long[]{0, 60}, -1);
        selectedModel = adapter.getItem(position);
        operationWindow.showSchedule(selectedModel);
        // Returning true consumes the long-press, so an item click does not also fire.
        return true;
    }
}
