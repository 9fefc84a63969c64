/*
 * Lists the user's memorial days and shows holiday entries beside them. Cached items from
 * AppDataCache appear first, then initTask is posted 100 ms later; the request comes from
 * buildRequestModel, and the overridden onSuccess, parseResponse and onRequestResult take the
 * results. Swipe refresh and load-more listeners drive further loads. Tapping an item opens the
 * display window, long-pressing a user memorial opens the delete menu, and the menu button leads
 * to the friend birthday chooser or the schedule memorial screen. The adapter list is written back
 * to the cache in onDestroy.
 */
package com.evvitix.android.ui.love.birthday;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvitix.android.R;
import com.evvitix.android.adapter.MemorialAdapter;
import com.evvitix.android.base.BaseListActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.HolidayModel;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.model.NetworkModel;
import com.evvitix.android.ui.love.birthday.presenter.MemorialSavePresenter;
import com.evvitix.android.ui.love.birthday.view.CardActionListener;
import com.evvitix.android.ui.love.birthday.view.MemorialListView;
import com.evvitix.android.ui.love.birthday.weight.MemorialBirthdayDisplayWindow;
import com.evvitix.android.ui.love.birthday.weight.MemorialChoiceWindow;
import com.evvitix.android.ui.love.schedule.ScheduleMemorialAddActivity;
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
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class MemorialBirthdayActivity extends BaseListActivity<MemorialModel> {

    SwipeRefreshLayout refreshLayout;

    LoadMoreListView listView;

    MemorialAdapter memorialAdapter;

    /**
     * Last tapped or long-pressed item; the display window, the share screen, the delete flow and
     * button_2 all act on it.
     */
    protected MemorialModel selectedMemorial;

    MemorialBirthdayDisplayWindow displayWindow;

    /**
     * Used only for the friends and others launches in onClick.
     */
    private final int requestCode = 101;

    private MemorialSavePresenter presenter;

    private ConfirmDialog confirmDialog;

    private OperationWindow operationWindow;

    private MemorialChoiceWindow choiceWindow;

    private MemorialListView dataCallback = new MemorialDataListener(this);

    private CardActionListener displayCallback = new MemorialCardActionListener(this);

    /**
     * Posted from initListView with a 100 ms delay, after the cached list is shown.
     */
    private Runnable initTask = new MemorialRefreshRunnable(this);

    SwipeRefreshLayout.OnRefreshListener refreshListener = new MemorialRefreshListener(this);

    private LoadMoreListView.OnLoadMoreListener loadMoreListener = new MemorialLoadMoreListener(this);

    /**
     * Runs after initWindows in onCreate and wires the refresh and load-more listeners, the
     * adapter, the confirm dialog and the display window. Every click target here points back at
     * onClick.
     */
    private void initListView() {
        RefreshHelper.init(this, this.refreshLayout);
        this.listView.setSwipeRefreshLayout(this.refreshLayout);
        this.refreshLayout.setOnRefreshListener(this.refreshListener);
        this.listView.setOnLoadMoreListener(this.loadMoreListener);
        findViewById(R.id.base_light_img).setVisibility(View.VISIBLE);
        this.presenter = new MemorialSavePresenter(this.dataCallback);
        this.memorialAdapter = new MemorialAdapter(this);
        this.listView.setAdapter(this.memorialAdapter);
        this.confirmDialog = new ConfirmDialog(this, false);
        this.confirmDialog.setOnClickListener2(this);
        this.displayWindow = new MemorialBirthdayDisplayWindow(this, this.displayCallback);
        this.displayWindow.findViewById2(R.id.background).setOnClickListener(this);
        // The JSON cached in onDestroy is parsed with the same parser used for network responses,
        // so the previous list shows before any new data arrives.
        List<MemorialModel> cachedMemorials = parseResponse(null, AppDataCache.getValue(this, "memorial_models", null));
        this.memorialAdapter.setItems(cachedMemorials);
        new Handler(getMainLooper()).postDelayed(this.initTask, 100);
    }

    /**
     * Builds the choice and operation windows and points their buttons at onClick. The menu case
     * calls it again, so each menu tap gets freshly built windows.
     */
    private void initWindows() {
        this.choiceWindow = new MemorialChoiceWindow(this);
        this.choiceWindow.findViewById2(R.id.friends).setOnClickListener(this);
        this.choiceWindow.findViewById2(R.id.others).setOnClickListener(this);
        this.operationWindow = new OperationWindow(this);
        this.operationWindow.findViewById2(R.id.operationwindow_btn_delete).setOnClickListener(this);
    }

    @Override
    protected String getRecordsKey() {
        return "memorialDayList";
    }

    @Override
    public void onComplete() {
        // Ends both the swipe spinner and the load-more footer, because either one may have
        // started the request.
        this.refreshLayout.setRefreshing(false);
        this.listView.onLoadFinished();
    }

    @Override
    public void onError2(int errorCode, String message) {
        showToast(message);
    }

    @Override
    public void onSuccess(List<MemorialModel> list, boolean isLoadMore, boolean isLastPage) {
        // A last page turns off load-more, so the listener stops asking for further pages.
        this.listView.setHaveMoreData(!isLastPage);
        // Each batch is sorted on its own by MemorialModel's natural order. When loading more, the
        // new page is sorted and then appended, so order holds within a page but not across pages.
        Collections.sort(list);
        if (isLoadMore) {
            this.memorialAdapter.addItems(list);
        } else {
            this.memorialAdapter.setItems(list);
        }
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onClick(View view) {
        Class<?> targetClass;
        Serializable params;
        switch (view.getId()) {
            case R.id.button_2:
                // Sends the selected memorial with the value 3 to saveMemorial; the outcome comes
                // back through dataCallback.
                this.presenter.saveMemorial(this.selectedMemorial, 3);
                return;
            case R.id.operationwindow_btn_delete:
                // The delete button only closes the operation window and fills in the confirm
                // dialog's texts. The dialog's own buttons come back to this method, since it was
                // given this activity as listener.
                this.operationWindow.dismiss();
                this.confirmDialog.setAllTexts("", getString(R.string.setting_delete_memorial_confirm), getString(R.string.cancel), getString(R.string.confirm));
                return;
            case R.id.friends: {
                this.choiceWindow.dismiss();
                List<MemorialModel> items = this.memorialAdapter.getItems();
                // Collects the names of user-created memorials of type 0. For example, two such
                // items "Ann" and "Bo" give ["Ann", "Bo"], while holiday entries with user type 1
                // are skipped. The chooser uses this list to pre-check contacts.
                ArrayList friendNames = new ArrayList();
                params = friendNames;
                for (MemorialModel memorialModel : items) {
                    if (memorialModel.getUserType() == 0 && memorialModel.getType() == 0) {
                        friendNames.add(memorialModel.getContent());
                    }
                }
                targetClass = FriendBirthdayChoiceActivity.class;
                break;
            }
            case R.id.menu:
                // The windows are rebuilt before showing, replacing the ones built in onCreate.
                initWindows();
                this.choiceWindow.show2();
                return;
            case R.id.others:
                this.choiceWindow.dismiss();
                targetClass = ScheduleMemorialAddActivity.class;
                // This passes the Integer 1 as params to ScheduleMemorialAddActivity.
                params = 1;
                break;
            case R.id.protectButton:
                // Opens ProtectWindow with a bottom-enter animation and returns before the shared
                // launch below.
                startActivityDirect(new Intent(this, ProtectWindow.class));
                overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_fade_exit);
                return;
            case R.id.background:
                // Tapping the display window's background opens the share screen for the selected
                // memorial, using request code -1.
                ActivityNavigator.startActivityWithParams(this, MemorialBirthdayShareActivity.class, this.selectedMemorial, -1);
                return;
            default:
                return;
        }
        // Only the friends and others cases break out of the switch, so only they reach this
        // launch with requestCode 101.
        ActivityNavigator.startActivityWithParams((Activity) this, targetClass, params, this.requestCode);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(R.layout.activity_memorial_birthday, R.string.setting_memorial);
        initWindows();
        initListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The JSON is saved after super.onDestroy, and it is what initListView reads back on the
        // next start.
        AppDataCache.putValue(this, "memorial_models", GsonUtils.toJson(this.memorialAdapter.getItems()));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.type == EventType.EVENT_TYPE_MEMORIALMODEL_SUBMIT_SUCCESS) {
            MemorialModel memorialModel = (MemorialModel) eventMessage.data;
            // A memorial submitted from another screen arrives as the event data and replaces the
            // matching adapter item.
            this.memorialAdapter.updateItem(memorialModel);
        }
    }

    @Override
    protected NetworkModel buildRequestModel() {
        // Every load uses this same request: the TASK_TYPE_QRY_MEMORIAL_DAY task with a fresh
        // CommonParams.
        return new NetworkModel(TaskType.TASK_TYPE_QRY_MEMORIAL_DAY, new CommonParams());
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Remembers the tapped item and binds it to the display window, which then feeds the share
        // and display actions.
        this.selectedMemorial = this.memorialAdapter.getItem(position);
        this.displayWindow.bindModel(this.selectedMemorial);
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.selectedMemorial = this.memorialAdapter.getItem(position);
        // Holiday entries with user type 1 return true before the vibration and delete menu, so a
        // long press on them is consumed and does nothing.
        if (this.selectedMemorial.getUserType() == 1) {
            return true;
        }
        ((Vibrator) getSystemService("vibrator")).vibrate(new long[]{0, 60}, -1);
        // Shown after a single short vibration, and only for user memorials; the menu's delete
        // button leads to the confirm dialog.
        this.operationWindow.showMemorial(this.selectedMemorial);
        return true;
    }

    @Override
    protected List<MemorialModel> parseResponse(TaskType taskType, String response) {
        // If the string cannot be read as the list type, the result falls back to a new empty
        // list.
        return GsonUtils.fromJsonListOrDefault(response, new MemorialListTypeToken(this).getType(), new ArrayList());
    }

    @Override
    protected void onRequestResult(TaskType taskType, Object responseObj) {
        // Reads holidayDefList as a JSON string and turns each holiday into a MemorialModel with
        // user type 1 and the holiday's name, date and icon. These are appended unsorted to the
        // adapter's current items.
        List holidays = GsonUtils.fromJsonListOrDefault(((JSONObject) responseObj).optString("holidayDefList"), new HolidayListTypeToken(this).getType(), new ArrayList());
        List<MemorialModel> holidayMemorials = new ArrayList<>();
        for (HolidayModel holidayModel : (List<HolidayModel>) holidays) {
            MemorialModel memorialModel = new MemorialModel(holidayModel.getHolidayName());
            memorialModel.setMemorialDate(holidayModel.getHolidayTime());
            memorialModel.setUserType(1);
            memorialModel.setIcon(holidayModel.getIcon());
            holidayMemorials.add(memorialModel);
        }
        this.memorialAdapter.addItems(holidayMemorials);
    }
}
