/*
 * Index page of the notice screen: a list of push notices that can be opened or deleted.
 * NoticeFragment fills it through showItems, and the list swaps places with an empty-state view
 * whenever its count reaches zero. A tap sets the notice to state 2 on the server and locally,
 * then opens a screen chosen by pushType. A long press vibrates and opens an operation window; its
 * button leads to a confirm dialog, and the dialog's OK button removes the stored selectedItem on
 * the server and in the adapter. setSwipeRefreshLayout must be called before initViews.
 */
package com.evvitix.android.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.PushInfoAdapter;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.PushInfo;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.ui.love.birthday.MemorialBirthdayActivity;
import com.evvitix.android.ui.home.motionstep.MotionStepActivity;
import com.evvitix.android.ui.love.schedule.ScheduleReadyActivity;
import com.evvitix.android.ui.home.sleep.SleepConditionActivity;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.OperationWindow;
import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeIndexFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return 2131493233;
    }

    LoadMoreListView loadMoreListView;

    View nodataLayout;

    private PushInfoAdapter adapter;
    private OperationWindow operationWindow;
    private ConfirmDialog dialog;
    /**
     * Set on long press and read by the OK handler; it holds the item that the confirm dialog is
     * about to delete.
     */
    private PushInfo.PushInfoItem selectedItem;

    /**
     * Sends nothing when the item already has the target state, for example tapping an item
     * already at state 2. Otherwise it sends a single entry of recId and state, with operType 2.
     */
    private void updateItemState(PushInfo.PushInfoItem noticeItem, int state) {
        if (noticeItem.state == state) return;
        List<Map<String, Object>> operatorParams = new ArrayList<>();
        Map<String, Object> noticeParams = new HashMap<>();
        noticeParams.put("recId", noticeItem.recId);
        noticeParams.put("state", state);
        operatorParams.add(noticeParams);

        CommonParams requestParams = new CommonParams();
        requestParams.put("operType", 2);
        requestParams.put("pushInfoList", operatorParams);
        // A null listener means the response is not handled here.
        sendRequest(TaskType.TASK_TYPE_DealPushInfo, requestParams, null);
    }

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Must be set before initViews runs, because initViews passes it to the list view.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    private void updateEmptyState() {
        // Exactly one of the list and the empty view is visible after this runs.
        if (adapter.getCount() == 0) {
            loadMoreListView.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
        } else {
            loadMoreListView.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
        }
    }

    public void showItems(List<PushInfo.PushInfoItem> notices) {
        // Returns without storing the notices when the list view is not bound yet, so data given
        // before binding is lost.
        if (null == loadMoreListView) return;

        // All notices arrive in a single batch, so load-more is turned off.
        loadMoreListView.setHaveMoreData(false);
        adapter.setItems(notices);
        updateEmptyState();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PushInfo.PushInfoItem noticeItem = adapter.getItem(position);

        // Must run before the local assignment: updateItemState compares against the old state and
        // would skip the request once the state is already 2.
        updateItemState(noticeItem, 2);
        noticeItem.state = 2;
        adapter.notifyDataSetChanged();

        // pushType selects where to go; any other value only updates the item's state.
        switch (noticeItem.pushType) {
            case 3005:
                ActivityNavigator.startActivityWithCode(getActivity(), ScheduleReadyActivity.class, -1);
                break;
            // 3006 and 3007 open the same screen.
            case 3006:
            case 3007:
                ActivityNavigator.startActivityWithCode(getActivity(), MemorialBirthdayActivity.class, -1);
                break;
            case 3008:
                startActivity(new Intent(getActivity(), MotionStepActivity.class));
                break;
            case 3009:
                SleepConditionActivity.launcher.start(getActivity());
                break;
        }
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern starts at once and vibrates for 60 ms; a repeat index of -1 plays it only
        // once.
        long[] pattern = {0, 60};
        vibrator.vibrate(pattern, -1);

        selectedItem = adapter.getItem(position);
        operationWindow.show(selectedItem);

        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == com.evvitix.android.R.id.okButton) {
            dialog.dismiss();
            List<PushInfo.PushInfoItem> deleteParams = new ArrayList<>();
            // The request carries a fresh item with only recId copied, not the whole notice.
            PushInfo.PushInfoItem noticeItem = new PushInfo.PushInfoItem();
            noticeItem.recId = selectedItem.recId;
            deleteParams.add(noticeItem);

            CommonParams requestParams = new CommonParams();
            requestParams.put("operType", 3);
            requestParams.put("pushInfoList", deleteParams);
            // Sent with operType 3 and this fragment as the listener; the item is removed from the
            // adapter straight away, without waiting for the response.
            sendRequest(TaskType.TASK_TYPE_DealPushInfo, requestParams, this);

            adapter.removeItem(selectedItem);
            updateEmptyState();
        } else if (id == com.evvitix.android.R.id.normalMode) {
            operationWindow.dismiss();
            dialog.show("", getString(2131757060), getString(R.string.cancel), getString(2131756313));
        }
    }

    @Override
    protected void initViews() {
        adapter = new PushInfoAdapter(getContext());
        loadMoreListView.setAdapter(adapter);
        loadMoreListView.setSwipeRefreshLayout(swipeRefreshLayout);

        operationWindow = new OperationWindow(getContext());
        // The fragment handles both the window button and the dialog's OK button in onClick.
        operationWindow.findView(com.evvitix.android.R.id.normalMode).setOnClickListener(this);

        dialog = new ConfirmDialog(getContext(), false);
        dialog.findView(com.evvitix.android.R.id.okButton).setOnClickListener(this);
    }
}
