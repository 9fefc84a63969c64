/*
 * Shows the list of system notices handed in through setNoticeList, switches to an empty-state
 * layout when the list is empty, and reports item state changes to the server. A tap marks an item
 * read (state 1). For pushType 3 a tap reads actType from the item's extParameters JSON and either
 * opens the lover invite dialog (actType 1) or starts LoverRemoveActivity for a result (actType
 * 2). A long press on other push types vibrates and opens an operation window; its delete asks for
 * confirmation, then sends operType 3 and removes the item locally. Server replies arrive in
 * onTaskFinished, and selectedItem and longClickedItem carry the item from the click to the later
 * callback. setSwipeRefreshLayout should be called before initViews, which hands the layout to the
 * list.
 */
package com.evvitix.android.ui.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvitix.android.R;
import com.evvitix.android.adapter.NoticeAdapter;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.PushInfo;
import com.evvitix.android.ui.home.sweetword.LoverInviteDialog;
import com.evvitix.android.ui.home.sweetword.LoverRemoveActivity;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.UserSession;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.OperationWindow;
import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeSystemFragment extends BaseFragment {
    /**
     * Assigned by NoticeSystemFragment_ViewBinding; it is null before binding and after unbind,
     * which is why setNoticeList checks it.
     */
    LoadMoreListView loadMoreListView;

    /**
     * Shown in place of the list whenever the adapter holds no items.
     */
    View nodataLayout;
    ConfirmDialog confirmDialog;

    private SwipeRefreshLayout swipeRefreshLayout;
    private NoticeAdapter noticeAdapter;

    /**
     * Set on each accepted long press and read again when the delete is confirmed, so it must
     * still point at the pressed item when the dialog's positive button is clicked.
     */
    private PushInfo.PushInfoItem longClickedItem;
    private OperationWindow operationWindow;

    /**
     * Its positive button routes to this fragment's onClick, which sends the delete request.
     */
    private ConfirmDialog deleteDialog;
    private LoverInviteDialog loverInviteDialog;

    /**
     * Sends one item's new state as operType 2 with a one-entry pushInfoList of recId and state,
     * and passes no callback. It does not change item.state; callers update the local copy
     * themselves.
     */
    private void updateItemState(PushInfo.PushInfoItem item, int state) {
        // No request is sent when nothing would change; for example, an item already in state 1
        // asked for state 1 returns here.
        if (item.state == state) {
            return;
        }
        List<HashMap<String, Object>> pushInfoList = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> obj = new HashMap<String, Object>();
        obj.put("recId", item.recId);
        obj.put("state", state);
        pushInfoList.add(obj);
        CommonParams requestParams = new CommonParams();
        requestParams.put("operType", 2);
        requestParams.put("pushInfoList", pushInfoList);
        requestTask(TaskType.TASK_TYPE_DealPushInfo, requestParams, null);
    }

    /**
     * Called after new data arrives, after a local delete, and after any failed task, so the
     * visible view always follows the adapter count.
     */
    private void updateEmptyState() {
        if (noticeAdapter.getCount() == 0) {
            loadMoreListView.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
        } else {
            loadMoreListView.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
        }
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    protected void initViews() {
        noticeAdapter = new NoticeAdapter(getContext());
        loadMoreListView.setAdapter(noticeAdapter);
        confirmDialog = new ConfirmDialog(getContext(), false);
        confirmDialog.setListener(new ConfirmDialogListener(this));
        loadMoreListView.setSwipeRefreshLayout(swipeRefreshLayout);
        loverInviteDialog = new LoverInviteDialog(getContext());
        loverInviteDialog.setListener(new LoverInviteDialogListener(this));

        operationWindow = new OperationWindow(getContext());
        // The delete entry and the delete dialog's positive button both use this fragment as their
        // click listener, so onClick tells them apart by view id.
        operationWindow.getViewById(R.id.operation_delete).setOnClickListener(this);
        deleteDialog = new ConfirmDialog(getContext(), false);
        deleteDialog.getViewById(R.id.positive_button).setOnClickListener(this);
    }

    @Override
    public void onTaskFinished(TaskType taskType, Object result, boolean resultBoolean) {
        // Any failure only shows the throwable's message and refreshes the empty state; the switch
        // below is skipped, so no local state changes on error.
        if (result instanceof Throwable) {
            String errorMsg = ((Throwable) result).getMessage();
            showToast(errorMsg);
            updateEmptyState();
            return;
        }
        switch (taskType) {
            // Both state updates and deletes use this task type, so its reply only ends the
            // loading indicator.
            case TASK_TYPE_DealPushInfo:
                dismissLoading();
                break;
            // Accepting a lover invite sends state 2 to the server through updateItemState, then
            // marks the item as handled (state 2) locally, and the lover query refreshes the
            // cached lover info.
            case TASK_TYPE_ConfirmeBindLovers:
                updateItemState(selectedItem, 2);
                selectedItem.state = 2;
                requestTask(TaskType.TASK_TYPE_QryUserLovers, new CommonParams(), this);
                break;
            case TASK_TYPE_QryUserLovers:
                dismissLoading();
                // The raw lover query result replaces the cached lover info, and
                // EVENT_TYPE_ADDSUCCESS is then posted on the default EventBus for other
                // subscribers.
                AppDataCache.saveUserLovers(getContext(), result.toString());
                EventMessage eventMessage = new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS);
                EventBus.getDefault().post(eventMessage);
                break;
            default:
                break;
        }
    }

    public void setNoticeList(List<PushInfo.PushInfoItem> data) {
        if (loadMoreListView == null) {
            return;
        }
        // The whole list arrives in one call, so the list is told there is nothing more to load.
        loadMoreListView.setHaveMoreData(false);
        noticeAdapter.setData(data);
        updateEmptyState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK every item whose recId matches m_rec_id (default -1 when the extra is
        // absent) is marked handled, and the lover info is queried again. The request code is not
        // checked.
        if (resultCode == Activity.RESULT_OK) {
            int recId = data.getIntExtra("m_rec_id", -1);
            for (PushInfo.PushInfoItem pushInfoItem : noticeAdapter.getData()) {
                if (pushInfoItem.recId == recId) {
                    pushInfoItem.state = 2;
                }
            }
            requestTask(TaskType.TASK_TYPE_QryUserLovers, new CommonParams(), this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.operation_delete:
                operationWindow.close();
                deleteDialog.show("", getString(R.string.message_delete_confirm), getString(com.tencent.qcloud.tim.uikit.R.string.cancel), getString(R.string.determine));
                break;
            case R.id.positive_button: {
                deleteDialog.close();
                // The request carries a new item holding only the recId. The item is removed from
                // the adapter at once, without waiting for the server's reply.
                List<PushInfo.PushInfoItem> pushInfoItemList = new ArrayList<>();
                PushInfo.PushInfoItem pushInfoItem = new PushInfo.PushInfoItem();
                pushInfoItem.recId = longClickedItem.recId;
                pushInfoItemList.add(pushInfoItem);
                CommonParams requestParams = new CommonParams();
                requestParams.put("operType", 3);
                requestParams.put("pushInfoList", pushInfoItemList);
                requestTask(TaskType.TASK_TYPE_DealPushInfo, requestParams, this);
                noticeAdapter.remove(longClickedItem);
                updateEmptyState();
                break;
            }
        }
    }

    /**
     * Set when an actType 1 invite dialog is shown, and read in onTaskFinished when the bind
     * confirmation returns.
     */
    private PushInfo.PushInfoItem selectedItem;
    /**
     * Taken from the invite's extParameters alongside selectedItem; phoneId is also passed to the
     * dialog.
     */
    String evvitixId;
    String phoneId;

    /**
     * Reached through the item click listener installed by the view binding. Push types 1 and 2
     * only get the read mark; only type 3 acts on extParameters.
     */
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        PushInfo.PushInfoItem pushInfoItem = noticeAdapter.getItem(position);
        Logger.log("onItemClick = " + GsonUtils.toJson(pushInfoItem));
        // Any tap on an item not yet handled marks it read (state 1) on the server first. The local
        // state is updated at the end of the method, and only for state 0.
        if (pushInfoItem.state != 2) {
            updateItemState(pushInfoItem, 1);
        }
        switch (pushInfoItem.pushType) {
            case 1:
            case 2:
                break;
            case 3:
                // Handled items skip the read request above and return before the local read mark
                // at the end.
                if (pushInfoItem.state == 2) {
                    return;
                }
                if(!TextUtils.isEmpty(pushInfoItem.extParameters)){
                    try {
                        JSONObject jsonObject = new JSONObject(pushInfoItem.extParameters);
                        // Guests break out of the switch, so they still get the read mark but no
                        // action.
                        if (UserSession.getInstance().isGuest()) {
                            break;
                        }
                        // Without actType the method returns early. For example, a state 0 item
                        // sends state 1 to the server, but its local state stays 0 until the list
                        // is reloaded.
                        if (!jsonObject.has("actType")) {
                            return;
                        }
                        if ("2".equalsIgnoreCase(jsonObject.optString("actType"))) {
                            // A removal needs cached lover info; when there is none, only a toast
                            // is shown.
                            if (AppDataCache.getUserLovers(getContext()).loversUserInfo == null) {
                                showToastRes(R.string.have_not_lovers);
                                return;
                            }
                            Intent intent = new Intent(getContext(), LoverRemoveActivity.class);
                            intent.putExtra("remove_type", 2);
                            intent.putExtra("rec_id", pushInfoItem.recId);
                            // The result comes back in onActivityResult, which acts on resultCode
                            // alone.
                            launchForResult(intent, 10001);
                        } else if ("1".equalsIgnoreCase(jsonObject.optString("actType"))) {
                            selectedItem = pushInfoItem;
                            evvitixId = jsonObject.optString("evvitixId");
                            phoneId = jsonObject.optString("phoneId");
                            loverInviteDialog.show(jsonObject.optString("nick"), jsonObject.optString("headImage"), phoneId);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON only prints the stack trace; control falls through to the
                        // local read mark below.
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
        // Only unread items change locally: state 0 becomes 1 and the list redraws, while state 1
        // and 2 items are left as they are.
        if (pushInfoItem.state == 0) {
            pushInfoItem.state = 1;
            noticeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true in every case, consuming the long press. Types 1 and 2 stop there with no
     * action; any other type stores the item, vibrates once for 60 ms (pattern {0, 60}, no repeat)
     * and opens the operation window for it.
     */
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        longClickedItem = noticeAdapter.getItem(position);
        switch (longClickedItem.pushType) {
            case 1:
            case 2:
                return true;
            default:
                break;
        }
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(new long[]{0, 60}, -1);
        operationWindow.show(longClickedItem);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_notice;
    }
}
