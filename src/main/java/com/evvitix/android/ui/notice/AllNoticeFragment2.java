/*
 * Shows the user's notice list in a pull-to-refresh recycler view. The list starts from the notice
 * data cached by AppDataCache, and a NoticeActivityListLoader pages it at 20 items per page.
 * onCreateView builds the views and dialogs and registers an IM message listener, which onDestroy
 * removes. Item, title and content clicks go to separate listener objects, which reach this
 * fragment's private fields and methods through its static bridge methods. EventBus events on the
 * main thread reload the first page or fetch the lover list. The list refreshes on resume or when
 * it becomes visible, but only if it is empty or has not been loaded yet.
 */
package com.evvitix.android.ui.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.evvitix.android.adapter.NoticeAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.databinding.ContentPageBinding;
import com.evvitix.android.model.AllNoticeBean;
import com.evvitix.android.model.PushInfo;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.love.sweetword.LoverAddMenuView;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.OperationWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;
import me.leefeng.lfrecyclerview.RecyclerLayoutHelper;

public final class AllNoticeFragment2 extends BaseFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion();

    private ContentPageBinding dataBinding;
    /**
     * Pages notices into the recycler view. Events and deletes call loadPage(1), and the
     * visibility checks call onRefresh.
     */
    private RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> callback;
    NoticeAdapter adapter;
    OperationWindow mOperationWindow;
    private ConfirmDialog deleteWindow;
    /**
     * Notice last chosen by an item listener through setClickBean. The delete confirm in onClick
     * acts on it, so it must be set before that button is tapped.
     */
    AllNoticeBean.DataListBean clickBean;
    /**
     * Adapter position stored through setClickPosition. OperationCallback marks the row at this
     * position as read.
     */
    int clickPosition;
    private LoverAddMenuView mConfirmWindow;
    private ConfirmDialog mAlertWindow;
    /**
     * Phone id that CallClickListener2 puts into the tel: URI it dials.
     */
    private String mLoverPhoneid;
    /**
     * Set through setLoverEvvitixId and read back through getLoverEvvitixId.
     */
    private String mLoverWenwenid;

    // set once the list has been refreshed after becoming visible
    private boolean hasLoaded;

    Context mContext;
    private HashMap viewCache;
    /**
     * Passed to the loader's setPageSize in initViews.
     */
    private final int pageSize = 20;
    final String systemRemindType = "systemRemind";
    /**
     * A single instance is kept so that onDestroy removes the same listener that addImListener
     * registered.
     */
    private TIMMessageListener messageListener = new ImMessageListener(this);

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * The static methods below let the listener and callback classes in this package read and
     * write this fragment's fields and call its private methods.
     */
    public static final NoticeAdapter getAdapter(AllNoticeFragment2 fragment) {
        return fragment.adapter;
    }

    public static final void setClickPosition(AllNoticeFragment2 fragment, int position) {
        fragment.clickPosition = position;
    }

    public static final void sendGenderMessage(AllNoticeFragment2 fragment, int userId, int gender) {
        fragment.sendGenderMessage(userId, gender);
    }

    public static final void setClickBean(AllNoticeFragment2 fragment, AllNoticeBean.DataListBean bean) {
        fragment.clickBean = bean;
    }

    public static final void submitPushOperation(AllNoticeFragment2 fragment, AllNoticeBean.DataListBean bean, int operType) {
        fragment.submitPushOperation(bean, operType);
    }

    public static final void setLoverEvvitixId(AllNoticeFragment2 fragment, String evvitixId) {
        fragment.mLoverWenwenid = evvitixId;
    }

    public static final RefreshablePageLoader getCallback(AllNoticeFragment2 fragment) {
        return fragment.callback;
    }

    public static final AllNoticeBean.DataListBean getClickBean(AllNoticeFragment2 fragment) {
        return fragment.clickBean;
    }

    public static final int getClickPosition(AllNoticeFragment2 fragment) {
        return fragment.clickPosition;
    }

    public static final ContentPageBinding getDataBinding(AllNoticeFragment2 fragment) {
        return fragment.dataBinding;
    }

    public static final ConfirmDialog getAlertWindow(AllNoticeFragment2 fragment) {
        return fragment.mAlertWindow;
    }

    public static final Context getHostContext(AllNoticeFragment2 fragment) {
        return fragment.mContext;
    }

    public static final String getLoverPhoneId(AllNoticeFragment2 fragment) {
        return fragment.mLoverPhoneid;
    }

    public static final String getLoverEvvitixId(AllNoticeFragment2 fragment) {
        return fragment.mLoverWenwenid;
    }

    public static final OperationWindow getOperationWindow(AllNoticeFragment2 fragment) {
        return fragment.mOperationWindow;
    }

    public static final UserInfo getUserInfo(AllNoticeFragment2 fragment) {
        return fragment.userInfo;
    }

    public static final int getPageSize(AllNoticeFragment2 fragment) {
        return fragment.pageSize;
    }

    public static final String getSystemRemindType(AllNoticeFragment2 fragment) {
        return fragment.systemRemindType;
    }

    /**
     * Builds a custom gender message and sends it in a one-to-one (C2C) conversation with the
     * user's IM peer. ImMessageCallback only logs the result.
     */
    private final void sendGenderMessage(int userId, int gender) {
        MessageInfo buildGenderCustomMessage = MessageInfoUtil.buildGenderCustomMessage(gender);
        // IM peer ids are the user id followed by "P"
        String peerId = String.valueOf(userId) + "P";
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        conversation.sendMessage(buildGenderCustomMessage.getTIMMessage(), new ImMessageCallback());
    }

    /**
     * Reports one notice's new state to the server through dealPushInfo, using a single {recId,
     * state} entry. The only skipped case is setting state 2 on a notice that is already in state
     * 2. For example, state 2 with operType 2 returns at once, while state 1 with operType 2, or
     * state 2 with operType 3, is sent.
     */
    private final void submitPushOperation(AllNoticeBean.DataListBean bean, int operType) {
        if (bean.getState() == operType && operType == 2) {
            return;
        }
        ArrayList list = new ArrayList<>();
        Map map = new HashMap<>();
        map.put("recId", bean.getRecId());
        map.put("state", operType);
        list.add(map);
        Map<String, Object> params = new CommonParams();
        params.put("operType", operType);
        params.put("pushInfoList", list);
        // The operType and entry list go to the request directly. PushInfoCallback2 only logs the
        // outcome, so the local list is not updated here.
        ApiRequests.instance.dealPushInfo(operType, list).enqueue(new PushInfoCallback2());
    }

    /**
     * Runs on the main thread for EventBus posts. A null type and any type not listed below are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EventMessage eventMessage) {
        EventType eventType = eventMessage.type;
        if (eventType != null) {
            switch (eventType) {
                case EVENT_TYPE_UPLOAD_SLEEP_DATA_SUCCEED:
                case EVENT_TYPE_LOVER_EVENT:
                case EVENT_TYPE_SEND_SUCCEED_TRIGGER:
                case EVENT_TYPE_RECEIVER_NOTIFICATION:
                    // Upload, lover, send and notification events all reload the first page.
                    callback.loadPage(1);
                    break;
                case EVENT_TYPE_CONFIRMBIND:
                    // A confirmed bind fetches the user's lovers through
                    // ActivityLoverInfoCallback.
                    ApiRequests.instance.getUserLovers().enqueue(new ActivityLoverInfoCallback(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Creates the call-confirm dialog, whose confirm button dials through CallClickListener2, and
     * the lover add menu. It needs the fragment to be attached, because a null activity throws
     * NullPointerException.
     */
    private final void initWindows() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        this.mContext = activity;
        this.mAlertWindow = new ConfirmDialog(this.mContext, false);
        this.mAlertWindow.setOnClickListener2(new CallClickListener2(this));
        this.mConfirmWindow = new LoverAddMenuView(this.mContext);
        this.mConfirmWindow.setOnClickListener2(new LoverButtonClickListener(this));
    }

    /**
     * Builds the list and its dialogs from the cached notice data. The order matters: the loader
     * is created before initWindows and setPageSize, and the loader and adapter must both exist
     * before RecyclerViewBinder.bind links them to the recycler view.
     */
    private final void initViews() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        this.mContext = activity;
        RecyclerLayoutHelper.setLayoutType(this.dataBinding.recyclerView, 1);
        // getDataList is called on this cached bean below without a null check. The same data list
        // seeds both the loader and the adapter.
        AllNoticeBean noticeData = AppDataCache.getNoticeData(this.mContext);
        Context windowContext = getContext();
        this.mOperationWindow = new OperationWindow(windowContext);
        // The operation window's delete item and the delete dialog's confirm button both route to
        // this fragment's onClick.
        View button = this.mOperationWindow.findViewById2(com.evvitix.android.R.id.operationwindow_btn_delete);
        button.setOnClickListener(this);
        windowContext = getContext();
        this.deleteWindow = new ConfirmDialog(windowContext, false);
        button = this.deleteWindow.findViewById2(com.evvitix.android.R.id.button_2);
        button.setOnClickListener(this);
        LFRecyclerView recyclerView = this.dataBinding.recyclerView;
        List dataList = noticeData.getDataList();
        this.callback = new NoticeActivityListLoader(this, noticeData, recyclerView, dataList);
        initWindows();
        this.callback.setPageSize(this.pageSize);
        this.dataBinding.recyclerView.setRefresh(true);
        List<AllNoticeBean.DataListBean> itemList = noticeData.getDataList();
        FragmentActivity adapterActivity = getActivity();
        if (adapterActivity == null) {
            throw new NullPointerException();
        }
        NoticeItemListener itemClickListener = new NoticeItemListener(this);
        this.adapter = new NoticeAdapter(itemList, adapterActivity, itemClickListener);
        RecyclerViewBinder recyclerViewBinder = RecyclerViewBinder.instance;
        recyclerView = this.dataBinding.recyclerView;
        recyclerViewBinder.bind(recyclerView, this.adapter, this.callback);
        this.dataBinding.titleBar.setOnClickListener(new ActivityBirthdayClickListener(this));
        this.dataBinding.contentLayout.setOnClickListener(new ActivityScheduleClickListener(this));
        // When the cache holds items, the footer is hidden and the cached bean is passed to the
        // loader's onSuccess, as if it had been fetched. With an empty cache the footer stays as
        // laid out.
        if (noticeData.getDataList().size() > 0) {
            LinearLayout emptyView = this.dataBinding.footerLayout;
            emptyView.setVisibility(View.GONE);
            this.callback.onSuccess(noticeData);
        }
    }

    /**
     * Called from onCreateView. The matching removal is in onDestroy.
     */
    private final void addImListener() {
        TIMManager.getInstance().addMessageListener(this.messageListener);
    }

    @Override
    public void onClick(View view) {
        // Deleting takes two taps. The delete item of the operation window opens the confirm
        // dialog, and its confirm button (button_2) sends operType 3.
        switch (view.getId()) {
            case com.evvitix.android.R.id.button_2:
                // Dismisses the dialog, then sends operType 3 for clickBean. loadPage(1) is called
                // right after the request is enqueued, not from its callback.
                this.deleteWindow.dismiss();
                List arrayList = new ArrayList();
                PushInfo.PushInfoItem pushInfoItem = new PushInfo.PushInfoItem();
                pushInfoItem.recId = this.clickBean.getRecId();
                arrayList.add(pushInfoItem);
                Map<String, Object> commonParams = new CommonParams();
                commonParams.put("operType", 3);
                commonParams.put("pushInfoList", arrayList);
                submitPushOperation(this.clickBean, 3);
                this.callback.loadPage(1);
                return;
            case com.evvitix.android.R.id.operationwindow_btn_delete:
                this.mOperationWindow.dismiss();
                // Fills the delete dialog with an empty title, the delete prompt and the cancel
                // and sure labels. The confirm button then comes back to the button_2 case.
                this.deleteWindow.setTextsWithButtonVisibility("", getString(com.evvitix.android.R.string.notice_delete_confirm), getString(R.string.cancel), getString(com.evvitix.android.R.string.ttest_sure), true);
                return;
            default:
                return;
        }
    }

    /**
     * dataBinding must be assigned before initViews, because initViews reads the recycler view,
     * title bar and footer from it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ContentPageBinding inflate = ContentPageBinding.inflate(layoutInflater);
        this.dataBinding = inflate;
        initViews();
        addImListener();
        return this.dataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TIMManager.getInstance().removeMessageListener(this.messageListener);
    }

    /**
     * Clears the cached view lookups when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tryLazyLoad();
    }

    /**
     * Refreshes only when the fragment is both visible to the user and marked resumed. It
     * refreshes when the adapter's list is empty or nothing has been loaded yet. For example, 5
     * items with hasLoaded true only redraws. A null list counts as non-empty, so it refreshes
     * only while hasLoaded is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.isVisibleToUser && this.hasResumed) {
            List items = this.adapter.getItems();
            if ((items != null && items.size() == 0) || !this.hasLoaded) {
                this.callback.onRefresh();
                this.hasLoaded = true;
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the same refresh rule as onResume when the fragment becomes visible. Hiding it, or a
     * call before it has resumed, returns without touching the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!visible || !this.hasResumed) {
            return;
        }
        List items = this.adapter.getItems();
        if ((items != null && items.size() == 0) || !this.hasLoaded) {
            this.callback.onRefresh();
            this.hasLoaded = true;
        }
        this.adapter.notifyDataSetChanged();
    }

    // clears the cached view lookups
    public void tryLazyLoad() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
