/*
 * Shows the system notice list with a swipe menu, filling it first from the cached QryPushInfo
 * payload and then from the server. All server replies come through onTaskResult, which switches
 * on the task type and updates the shared pushInfo, the adapter and the empty-state view.
 * Accepting a pairing request runs a fixed chain: ConfirmeBindLovers marks the pending notice as
 * state 2, which starts both QryUserLovers and DealPushInfo. QryUserLovers then saves the lovers
 * payload and posts an add-success event. Incoming notification events trigger a fresh query.
 */
package com.evvitix.android.ui.home.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvitix.android.R;
import com.evvitix.android.adapter.NoticeAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.PushInfo;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuListView;
import com.evvitix.android.ui.home.sweetword.LoverInviteDialog;
import com.evvitix.android.widget.custom.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    NoticeAdapter adapter;
    private SwipeMenuListView menuListView;
    ConfirmDialog loadingDialog;
    String pendingText;
    /**
     * Notice being acted on. The TASK_TYPE_ConfirmeBindLovers case writes to it without a null
     * check, so it must be set before that task is sent.
     */
    PushInfo.PushInfoItem pendingItem;
    /**
     * Latest parsed notice payload, taken from the cache first and replaced by each server reply.
     * It becomes null when the server payload fails to parse.
     */
    private PushInfo pushInfo;
    String pendingTag;
    LoverInviteDialog sweetWordDialog;

    private void initViews() {
        menuListView = findViewById(R.id.lvList);

        MessageMenuCreator creator = new MessageMenuCreator(this);

        loadingDialog = new ConfirmDialog(this, false);
        loadingDialog.setListener(new DialogConfirmListener(this));

        sweetWordDialog = new LoverInviteDialog(this);
        sweetWordDialog.setListener(new InviteDialogListener(this));

        menuListView.setOnItemClickListener(new MessageItemClickListener(this));


        //创建MenuItem
        menuListView.setMenuCreator(creator);
        adapter = new NoticeAdapter(this);
        menuListView.setAdapter(adapter);
        //点击事件
        menuListView.setOnMenuItemClickListener(new MessageMenuItemClickListener(this));

        //侧滑监听
        menuListView.setOnMenuItemIsShowListener(new MessageMenuShowListener(this));
        //有缓存
        String notice = LanguageUtils.getString(this, "TASK_TYPE_QryPushInfo", null);
        // The cache key is the QryPushInfo task name. A missing or unparseable cache falls back to
        // an empty PushInfo, so the code below always has an object to read.
        if (!TextUtils.isEmpty(notice)) {
            try {
                pushInfo = JsonUtils.fromJson(notice, PushInfo.class);
            } catch (Exception e) {
                pushInfo = new PushInfo();
            }
        } else {
            pushInfo = new PushInfo();
        }
        // The list of an empty PushInfo may be null, in which case the adapter is left untouched
        // until the server answers.
        List<PushInfo.PushInfoItem> list = pushInfo.pushInfoList;
        if (list != null) {
            adapter.setData(list);
        }
        // The loading shown here is dismissed in onTaskResult by the QryPushInfo reply or by a
        // failure.
        showLoading(R.string.mes_loading);
        onRefresh();
    }

    /**
     * With a count of 0, the list is hidden and the no_notice placeholder is shown; with 1 or more
     * items, the reverse happens.
     */
    final void updateEmptyView() {
        if (adapter.getCount() == 0) {
            menuListView.setVisibility(View.GONE);
            findViewById(R.id.no_notice).setVisibility(View.VISIBLE);
        } else {
            menuListView.setVisibility(View.VISIBLE);
            findViewById(R.id.no_notice).setVisibility(View.GONE);
        }
    }

    /**
     * @param state 状态区分
     */
    private void sendDealPushInfo(PushInfo.PushInfoItem item, int state) {
        // Always builds exactly one {recId, state} entry, so the count check passes and the
        // request is always sent with operType 2.
        List<Map<String, Object>> pushInfoList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("recId", item.recId);
        map.put("state", state);
        pushInfoList.add(map);
        int count = pushInfoList.size();
        if (count > 0) {
            RequestParams params = new RequestParams();
            params.put("operType", 2);
            params.put("pushInfoList", pushInfoList);
            sendTask(TaskType.TASK_TYPE_DealPushInfo, params, this);
        }
    }

    /**
     * Static entry point that lets other code in the package reach the private sendDealPushInfo.
     */
    static void callSendDealPushInfo(SettingsMessageActivity activity, PushInfo.PushInfoItem item, int state) {
        activity.sendDealPushInfo(item, state);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object obj, boolean isFromCache) {
        // Any task's failure arrives as a Throwable. Loading is dismissed, the message is toasted
        // and the empty view is recomputed, whatever the task was.
        if (obj instanceof Throwable) {
            dismissLoading();
            showToast(((Throwable) obj).getMessage());
            updateEmptyView();
            return;
        }
        switch (taskType) {
            case TASK_TYPE_QryPushInfo:
                dismissLoading();
                try {
                    // If parsing fails, pushInfo becomes null and the adapter keeps showing its
                    // previous rows.
                    pushInfo = JsonUtils.fromJson(obj.toString(), PushInfo.class);
                } catch (Exception e) {
                    pushInfo = null;
                }
                List<PushInfo.PushInfoItem> list = pushInfo != null ? pushInfo.pushInfoList : null;
                if (list != null) {
                    adapter.setData(list);
                    updateEmptyView();
                }

                break;
            case TASK_TYPE_ConfirmeBindLovers:
                // The notice is marked state 2 locally before both follow-up requests go out.
                // Loading stays up until QryUserLovers or DealPushInfo returns.
                pendingItem.state = 2;
                sendTask(TaskType.TASK_TYPE_QryUserLovers, new RequestParams(), SettingsMessageActivity.this);
                sendDealPushInfo(pendingItem, 2);
                break;
            case TASK_TYPE_QryUserLovers:
                dismissLoading();
                // Stores the fresh lovers payload, then broadcasts EVENT_TYPE_ADDSUCCESS to
                // EventBus subscribers.
                LanguageUtils.saveUserLovers(SettingsMessageActivity.this, obj.toString());
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS));
                break;
            case TASK_TYPE_DealPushInfo:
                dismissLoading();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned m_rec_id picks which listed notice becomes state 2. A missing extra yields
        // -1, which matches only an item whose recId is -1. Lovers are re-fetched afterwards.
        if (resultCode == Activity.RESULT_OK) {
            int recId = data.getIntExtra("m_rec_id", -1);
            List<PushInfo.PushInfoItem> data1 = adapter.getData();
            for (PushInfo.PushInfoItem item : data1) {
                if (item.recId == recId) {
                    item.state = 2;
                }
            }
            sendTask(TaskType.TASK_TYPE_QryUserLovers, new RequestParams(), this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.common_toolbar, R.string.opic_system_notify);
        initViews();
        LanguageUtils.putString(this, "notify_status", "-1");
    }

    @Override
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        switch (msg.type) {
            // The refresh runs without a loading indicator, unlike the first load.
            case EVENT_TYPE_RECEIVER_NOTIFICATION:
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Implements SwipeRefreshLayout.OnRefreshListener and is also called from initViews and
        // the notification event. The reply is handled in the TASK_TYPE_QryPushInfo case.
        sendTask(TaskType.TASK_TYPE_QryPushInfo, new RequestParams(), SettingsMessageActivity.this);
    }
}
